package com.google.android.gms.common.api;

/** A Play services API (Api) as the code names it, known by its name; O is the options it takes. */
public final class k_2<O extends Api.ApiOptions> {
    public final String name;

    public k_2(String name) {
        this.name = name;
    }
}
