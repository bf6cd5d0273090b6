// Stand-in for Play Games services (play-services-games, not served): a participant of a
// multiplayer match. No member of a participant is read by the copies in this tree.
package com.google.android.gms.games.multiplayer;

public interface Participant {
}
