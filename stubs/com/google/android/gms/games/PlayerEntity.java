// Stand-in for Play Games services (play-services-games, not served): a player copied out of its
// data holder, so it outlives the holder.
package com.google.android.gms.games;

import android.net.Uri;

public final class PlayerEntity implements Player {
    private final Uri hiResImageUri;
    private final Uri iconImageUri;
    private final String displayName;
    private final String hiResImageUrl;
    private final String iconImageUrl;

    public PlayerEntity(Player player) {
        this.hiResImageUri = player.a();
        this.iconImageUri = player.f();
        this.displayName = player.c();
        this.hiResImageUrl = player.getHiResImageUrl();
        this.iconImageUrl = player.getIconImageUrl();
    }

    @Override
    public Uri a() {
        return hiResImageUri;
    }

    @Override
    public Uri f() {
        return iconImageUri;
    }

    @Override
    public String c() {
        return displayName;
    }

    @Override
    public String getHiResImageUrl() {
        return hiResImageUrl;
    }

    @Override
    public String getIconImageUrl() {
        return iconImageUrl;
    }
}
