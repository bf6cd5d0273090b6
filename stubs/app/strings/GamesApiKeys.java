// Stand-in for Play Games services (play-services-games, not served): the games API, built by
// GamesClientBuilder, and the key its client is found under. The API name is this stand-in's own.
package app.strings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.common.api.k_2;

public final class GamesApiKeys {
    public static final j_2 CLIENT_KEY = new j_2();

    public static final Api<GamesOptions> API = new k_2<GamesOptions>("Games.API", new GamesClientBuilder(0), CLIENT_KEY).api;

    private GamesApiKeys() {
    }
}
