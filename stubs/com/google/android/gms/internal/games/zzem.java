// Stand-in for Play Games services (play-services-games, not served): zzr gives the text form of a
// games type code for toString output. The stand-in has no names for the codes, so the text is the
// code's number.
package com.google.android.gms.internal.games;

public final class zzem {
    private zzem() {
    }

    public static String zzr(int code) {
        return String.valueOf(code);
    }
}
