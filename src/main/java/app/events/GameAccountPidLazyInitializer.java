package app.events;

/**
 * A listener for component events, run on the executor it was registered with.
 */
public interface GameAccountPidLazyInitializer {
    void handle();
}
