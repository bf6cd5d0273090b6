package com.google.android.play.integrity.internal;

/** The integrity service's binding class: the code reads a only to have it loaded. */
public final class g_2 {
    public static final int a = 0;

    private g_2() {
    }
}
