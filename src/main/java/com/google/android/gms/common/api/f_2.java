package com.google.android.gms.common.api;

/** The options of the code's APIs that take none (Play services' Api.ApiOptions.NoOptions). */
public interface f_2 extends Api.ApiOptions.NotRequiredOptions {
}
