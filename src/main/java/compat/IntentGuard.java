package compat;

import android.content.Intent;

import x.x0_2;

/** ShareCompat's clip-data removal under the name the invite screen calls. */
public final class IntentGuard {
    private IntentGuard() {
    }

    public static void sanitize(Intent intent) {
        x0_2.c(intent);
    }
}
