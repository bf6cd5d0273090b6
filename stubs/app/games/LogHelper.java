// Stand-in for Play Games services (play-services-games, not served): the games library's logger
// and the tag a part of it logs under. The tag prefix is this stand-in's own.
package app.games;

import com.google.android.gms.common.internal.m_2;

public final class LogHelper {
    private static final String TAG = "Games";
    public static final m_2 logger = new m_2(TAG, null);

    private LogHelper() {
    }

    public static String makeTag(String part) {
        return TAG + ":" + part;
    }
}
