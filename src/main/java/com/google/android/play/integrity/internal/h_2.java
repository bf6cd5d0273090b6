package com.google.android.play.integrity.internal;

import android.os.IInterface;

/** The Play Integrity service interface, as the code holds a connection to it. */
public interface h_2 extends IInterface {
}
