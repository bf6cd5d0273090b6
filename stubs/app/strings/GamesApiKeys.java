// Stand-in for Play Games services (play-services-games, not served): the games API, built by
// GamesClientBuilder, and the key its client is found under. The API name is this stand-in's own.
package app.strings;

import com.google.android.gms.common.api.Api;

import app.games.GamesClient;

public final class GamesApiKeys {
    public static final Api.ClientKey<GamesClient> CLIENT_KEY = new Api.ClientKey<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Api<GamesOptions> API = new Api("Games.API", new GamesClientBuilder(0), CLIENT_KEY);

    private GamesApiKeys() {
    }
}
