package com.google.android.gms.common.internal;

/**
 * Play services' dialog redirect under the name the code's error dialogs take: clicking the
 * dialog's button runs the redirect (starts the resolution) and dismisses the dialog.
 */
public abstract class c0_2 extends zag {
}
