package app.events;

/**
 * Delivers the app's component events to their listeners.
 */
public interface ChildWindowTab {
}
