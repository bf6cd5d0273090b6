package app.nativebridge;

/**
 * Loads the engine's native library once per process. The library's name is read from the system
 * property {@link #LIBRARY_PROPERTY}; without it, or when loading fails, the engine stays unloaded and
 * {@link #isLoaded()} says so (GameApp then shows the reinstall prompt instead of starting).
 */
public final class NativeLoader {
    public static final String LIBRARY_PROPERTY = "titan.engine.library";

    private static boolean loaded;

    private NativeLoader() {}

    public static synchronized void init() {
        if (loaded) {
            return;
        }
        String library = System.getProperty(LIBRARY_PROPERTY);
        if (library == null) {
            return;
        }
        try {
            System.loadLibrary(library);
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            // Left unloaded: GameApp reports it.
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
