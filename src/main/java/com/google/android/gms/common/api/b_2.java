package com.google.android.gms.common.api;

/** Play services' Api.AnyClient under the name the code's API calls run against (e_2.doExecute). */
public interface b_2 extends Api.AnyClient {
}
