package app.events;

import app.config.CachedBitmap;

/**
 * Takes listeners for the app's component events.
 */
public interface Listenable {
    void addListener(CachedBitmap listener);
}
