package com.google.android.gms.common.internal;

/** Play services' Objects.equal under the name the code calls. */
public final class o_2 {
    private o_2() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equal(first, second);
    }
}
