// Stand-in for Play Games services (play-services-games, not served): a player's statistics. No
// member of them is read by the copies in this tree.
package com.google.android.gms.games.stats;

public interface PlayerStats {
}
