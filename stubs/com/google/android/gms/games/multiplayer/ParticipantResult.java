// Stand-in for Play Games services (play-services-games, not served): one participant's result of a
// match, by participant id, with the result code and the placing.
package com.google.android.gms.games.multiplayer;

public final class ParticipantResult {
    public final String participantId;
    public final int result;
    public final int placing;

    public ParticipantResult(String participantId, int result, int placing) {
        this.participantId = participantId;
        this.result = result;
        this.placing = placing;
    }
}
