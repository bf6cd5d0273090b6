package app.updater;

/**
 * The process's one foreground tracker, chosen by AppInitializer the first time it runs.
 */
public final class UpdaterHolder {
    public static UpdaterHolder instance;
    public ImmediateUpdater updater;
}
