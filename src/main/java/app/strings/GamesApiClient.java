/*
 * Base for games API calls that run against a GamesClient. It binds every subclass to
 * GamesApiKeys.CLIENT_KEY, which the GoogleApiClient uses to pick the connected client.
 */
package app.strings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import app.games.GamesClient;

public abstract class GamesApiClient<T extends Result> extends BaseImplementation.ApiMethodImpl<T, GamesClient> {
    public GamesApiClient(GoogleApiClient q) {
        super(GamesApiKeys.CLIENT_KEY, q);
    }
}
