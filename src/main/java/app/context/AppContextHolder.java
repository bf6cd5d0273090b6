/*
 * Two public, mutable static slots shared by all callers: an application Context and a nullable
 * cached Boolean.
 */
package app.context;

import android.content.Context;

import androidx.annotation.Nullable;

public final class AppContextHolder {
    public static Context appContext;
    public static @Nullable Boolean cachedEnabled;
}
