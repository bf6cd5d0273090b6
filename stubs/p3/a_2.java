/*
 * Stands for Play services' Instant Apps API keys (play-services-instantapps, not served): a is the
 * key the Instant Apps calls look their client up by.
 */
package p3;

import com.google.android.gms.common.api.Api;

public final class a_2 {
    public static final Api.ClientKey<Api.Client> a = new Api.ClientKey<>();

    private a_2() {
    }
}
