package androidx.viewpager2.widget;

import app.prefs2.JsonPrefs;

/**
 * What the weekly sweep of cached help-centre files needs: the store holding the time of the
 * last sweep (a), the app's cache directory (b) and the name of the cache folder (c).
 */
public final class CacheSweepConfig {
    public final Object a;
    public final Object b;
    public final Object c;

    public CacheSweepConfig(JsonPrefs prefs, String cacheDir, String dirName) {
        this.a = prefs;
        this.b = cacheDir;
        this.c = dirName;
    }
}
