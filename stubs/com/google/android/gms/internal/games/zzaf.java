// Stand-in for Play Games services (play-services-games, not served): the base of the games API
// clients, a GoogleApi over the games API with the given games options.
package com.google.android.gms.internal.games;

import android.app.Activity;
import android.content.Context;

import app.strings.GamesApiKeys;
import app.strings.GamesOptions;

import com.google.android.gms.common.api.GoogleApi;

public abstract class zzaf extends GoogleApi<GamesOptions> {
    protected zzaf(Context context, GamesOptions options) {
        super(context, GamesApiKeys.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    protected zzaf(Activity activity, GamesOptions options) {
        super(activity, GamesApiKeys.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
