package app.nativebridge;

import android.app.Application;

/**
 * The application's base. The subclass named in the manifest loads the engine through
 * {@link NativeLoader} in its static initialiser, before any class that reads the string table.
 */
public class LaunchConfig extends Application {
}
