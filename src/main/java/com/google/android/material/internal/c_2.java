package com.google.android.material.internal;

import app.prefs2.JsonPrefs;

/**
 * Holds the support core's preference store for the parts that read its platform settings: the
 * key mapping ConfigStore.filterKeys applies and the domain NativeInitTask stores at start.
 */
public final class c_2 {
    public final JsonPrefs a;

    public c_2(JsonPrefs prefs) {
        this.a = prefs;
    }

    /**
     * The support domain given to Telemetry.init, as NativeInitTask stores it ("" before that).
     * The key is built as NativeInitTask builds it.
     */
    public final String domain() {
        int seed = -88 - 55670563 ^ 0xc2fad740;
        char[] chars = new char[11];
        chars[8] = (char) (seed ^ 24474);
        chars[4] = (char) (chars[8] ^ 57);
        chars[0] = (char) (chars[4] ^ 22);
        chars[10] = (char) (chars[8] ^ 59);
        chars[7] = (char) (chars[4] ^ 11);
        chars[2] = (char) (chars[10] ^ 5);
        chars[9] = (char) (chars[0] ^ 25);
        chars[6] = (char) (chars[7] ^ 31);
        chars[3] = (char) (chars[7] ^ 25);
        chars[5] = (char) (chars[6] ^ 29);
        chars[1] = (char) (chars[3] ^ 24);
        return a.getString(new String(chars).intern());
    }
}
