package com.google.android.gms.common.api;

/** Play services' Api.Client under the name the code's clients and client builders use. */
public interface i_2 extends Api.Client, b_2 {
}
