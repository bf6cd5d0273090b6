package app.config;

/**
 * A listener for the data-collection setting of the app's components.
 */
public interface CachedBitmap {
}
