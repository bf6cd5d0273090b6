// Stand-in for Play Games services (play-services-games, not served): the Status a games status
// code stands for, with the code's text.
package app.strings;

import com.google.android.gms.common.api.Status;

public final class StringTable {
    private StringTable() {
    }

    public static Status createStatus(int statusCode) {
        return new Status(statusCode, StringDecoder.decrypt(statusCode));
    }
}
