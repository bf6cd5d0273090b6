package com.google.android.gms.common.api;

/** Play services' Api.ApiOptions.Optional under the name the code's API options implement. */
public interface g_2 extends Api.ApiOptions.Optional {
}
