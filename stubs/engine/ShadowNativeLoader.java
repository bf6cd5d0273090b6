/*
 * Stands for loading the engine's native library (the one app/nativebridge/engine.properties names):
 * nothing is loaded from disk; the stand-in's shadows answer the natives instead.
 */
package engine;

import app.nativebridge.NativeLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeLoader.class)
public class ShadowNativeLoader {
    private static boolean loaded;

    @Implementation
    protected static void init() {
        Engine.record("NativeLoader.init");
        loaded = true;
    }

    @Implementation
    protected static boolean isLoaded() {
        return loaded;
    }
}
