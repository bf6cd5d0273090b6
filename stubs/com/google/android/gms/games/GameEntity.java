// Stand-in for Play Games services (play-services-games, not served): a game copied out of its
// data holder. No member of a game is read here, so the copy holds none.
package com.google.android.gms.games;

public final class GameEntity implements Game {
    public GameEntity(Game game) {
    }
}
