// Stand-in for Play Games services (play-services-games, not served): a player level, the span
// of experience points from minXp to maxXp.
package com.google.android.gms.games;

public final class PlayerLevel {
    public final int levelNumber;
    public final long minXp;
    public final long maxXp;

    public PlayerLevel(int levelNumber, long minXp, long maxXp) {
        this.levelNumber = levelNumber;
        this.minXp = minXp;
        this.maxXp = maxXp;
    }
}
