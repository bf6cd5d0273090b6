// Stand-in for Play Games services (play-services-games, not served): a game, as a leaderboard
// names it. No member of a game is read by the copies in this tree.
package com.google.android.gms.games;

public interface Game {
}
