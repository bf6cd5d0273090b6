// Stand-in for Play Games services (play-services-games, not served): a player's statistics copied
// out of their data holder. No member of them is read here, so the copy holds none.
package com.google.android.gms.games.stats;

public final class PlayerStatsEntity implements PlayerStats {
    public PlayerStatsEntity(PlayerStats stats) {
    }
}
