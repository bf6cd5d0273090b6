package com.google.android.gms.common.internal;

/** Play services' state check under the name the code calls: b fails on a false state. */
public final class b_2 {
    private b_2() {
    }

    public static void b(boolean expression) {
        Preconditions.checkState(expression);
    }
}
