// Stand-in for Play Games services (play-services-games, not served): a player, with the members
// the leaderboard score copies read: a (hi-res image Uri), f (icon image Uri), c (display name)
// and the two image URLs.
package com.google.android.gms.games;

import android.net.Uri;

public interface Player {
    Uri a();

    Uri f();

    String c();

    String getHiResImageUrl();

    String getIconImageUrl();
}
