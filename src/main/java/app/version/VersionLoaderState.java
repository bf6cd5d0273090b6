package app.version;

import android.content.Context;

/**
 * Answers which version of a play-services module this app holds locally.
 */
public final class VersionLoaderState {
    public int localVersion(Context context) {
        return VersionLoader.loadModuleVersion(context);
    }
}
