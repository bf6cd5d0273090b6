// Stand-in for Play Games services (play-services-games, not served): a real-time multiplayer
// message, read from a parcel as the sender's participant id, the payload and the reliability flag.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;

public final class RealTimeMessage {
    public final String senderParticipantId;
    public final byte[] messageData;
    public final int isReliable;

    public RealTimeMessage(Parcel parcel) {
        this.senderParticipantId = parcel.readString();
        this.messageData = parcel.createByteArray();
        this.isReliable = parcel.readInt();
    }
}
