// Stand-in for Play Games services (play-services-games, not served): zza records a second failure
// on the first, as a suppressed exception, so the first can be rethrown with both.
package com.google.android.gms.internal.games;

public final class zzfq {
    private zzfq() {
    }

    public static void zza(Throwable first, Throwable second) {
        if (first != second) {
            first.addSuppressed(second);
        }
    }
}
