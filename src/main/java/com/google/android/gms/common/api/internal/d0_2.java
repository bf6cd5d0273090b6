package com.google.android.gms.common.api.internal;

import android.content.DialogInterface;

/** The listener the code's error dialogs report a cancel to (Play services' connection helper). */
public interface d0_2 extends DialogInterface.OnCancelListener {
}
