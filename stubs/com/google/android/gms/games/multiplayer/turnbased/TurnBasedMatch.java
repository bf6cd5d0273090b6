// Stand-in for Play Games services (play-services-games, not served): a turn-based match. freeze
// gives a copy that outlives the data holder.
package com.google.android.gms.games.multiplayer.turnbased;

public interface TurnBasedMatch {
    TurnBasedMatch freeze();
}
