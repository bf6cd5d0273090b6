// Stand-in for Play Games services (play-services-games, not served): one player row of a games
// data holder. The column names are this stand-in's own; no games service here fills them.
package com.google.android.gms.games;

import android.net.Uri;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class PlayerRef extends DataBufferRef implements Player {
    public PlayerRef(DataHolder holder, int row) {
        super(holder, row);
    }

    @Override
    public Uri a() {
        return parseUri("player_hi_res_image_uri");
    }

    @Override
    public Uri f() {
        return parseUri("player_icon_image_uri");
    }

    @Override
    public String c() {
        return getString("player_display_name");
    }

    @Override
    public String getHiResImageUrl() {
        return getString("player_hi_res_image_url");
    }

    @Override
    public String getIconImageUrl() {
        return getString("player_icon_image_url");
    }
}
