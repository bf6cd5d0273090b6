package com.google.android.play.core.appupdate;

/** The holder of the app-update component: a is made once and shared. */
public final class d_2 {
    public static r_2 a;
}
