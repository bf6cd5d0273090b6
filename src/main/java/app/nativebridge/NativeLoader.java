package app.nativebridge;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads the engine's native library once per process. The library's name is the app's setting
 * {@link #LIBRARY_PROPERTY} in {@link #CONFIGURATION}, a resource beside this class (it is read before
 * the application has a context); when loading fails, the engine stays unloaded and
 * {@link #isLoaded()} says so (GameApp then shows the reinstall prompt instead of starting).
 */
public final class NativeLoader {
    public static final String CONFIGURATION = "engine.properties";
    public static final String LIBRARY_PROPERTY = "library";

    private static boolean loaded;

    private NativeLoader() {}

    public static synchronized void init() {
        if (loaded) {
            return;
        }
        Properties configuration = new Properties();
        try (InputStream in = NativeLoader.class.getResourceAsStream(CONFIGURATION)) {
            configuration.load(in);
        } catch (IOException e) {
            return;
        }
        String library = configuration.getProperty(LIBRARY_PROPERTY);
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
