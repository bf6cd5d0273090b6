package app.strings;

import com.google.android.gms.common.api.Result;

import app.games.GamesClient;

/**
 * Base for calls bound to the client registered under GamesApiKeys.CLIENT_KEY.
 */
public abstract class GamesApiClient<T extends Result> extends com.google.android.gms.common.api.internal.e_2<T, GamesClient> {
    public GamesApiClient(com.google.android.gms.common.api.q_2 q) {
        super(GamesApiKeys.CLIENT_KEY, q);
    }
}
