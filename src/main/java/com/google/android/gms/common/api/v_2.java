package com.google.android.gms.common.api;

/** Play services' Result under the name the code's API results implement. */
public interface v_2 extends Result {
}
