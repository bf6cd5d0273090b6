package com.google.android.gms.common.api.internal;

/** Play services' LifecycleFragment under the name the code's error dialogs start resolutions from. */
public interface k_2 extends LifecycleFragment {
}
