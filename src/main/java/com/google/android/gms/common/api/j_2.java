package com.google.android.gms.common.api;

/**
 * Play services' Api.ClientKey under the name the code creates its API keys with. The served key
 * is final, so this holds one: key is the key its API (k_2) registers its client under and its
 * calls (internal.e_2) look the client up by.
 */
public final class j_2 {
    public final Api.ClientKey<Api.Client> key = new Api.ClientKey<>();
}
