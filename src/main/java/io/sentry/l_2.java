package io.sentry;

import java.util.Date;

/** Sentry's DateUtils under the name the NDK observer formats times by. */
public final class l_2 {
    private l_2() {
    }

    /** The ISO 8601 timestamp of the date. */
    public static String d(Date date) {
        return DateUtils.getTimestamp(date);
    }
}
