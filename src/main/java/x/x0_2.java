package x;

import android.content.Intent;

/**
 * ShareCompat's clip-data removal under the name the code calls: c drops the clip data of a share
 * intent and the read grant that went with it.
 */
public final class x0_2 {
    private x0_2() {
    }

    public static void c(Intent intent) {
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
