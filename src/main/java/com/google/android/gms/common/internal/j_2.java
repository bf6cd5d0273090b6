package com.google.android.gms.common.internal;

/**
 * Play services' ClientSettings as the code's client builders receive it. ClientSettings is final,
 * so this holds it (settings) for the clients they build.
 */
public final class j_2 {
    public final ClientSettings settings;

    public j_2(ClientSettings settings) {
        this.settings = settings;
    }
}
