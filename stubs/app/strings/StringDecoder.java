// Stand-in for Play Games services (play-services-games, not served): the text of a games status
// code. The stand-in has no texts of its own for games codes, so it gives Play services' text for
// the code (CommonStatusCodes), which names codes it does not know by their number.
package app.strings;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decrypt(int statusCode) {
        return CommonStatusCodes.getStatusCodeString(statusCode);
    }
}
