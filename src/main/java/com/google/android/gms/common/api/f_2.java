package com.google.android.gms.common.api;

/** Play services' API options as the code names them: options an API does not require. */
public interface f_2 extends Api.ApiOptions.NotRequiredOptions {
}
