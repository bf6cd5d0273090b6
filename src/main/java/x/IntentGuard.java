package x;

import android.content.Intent;

/** ShareCompat's clip-data removal under the name the share menu calls. */
public final class IntentGuard {
    private IntentGuard() {
    }

    public static void prepare(Intent intent) {
        x0_2.c(intent);
    }
}
