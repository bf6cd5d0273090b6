package app.notifications.invite;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayReceived;

/**
 * Builder for NotificationInviteToPlayReceived, starting from the message's default instance.
 */
public final class InviteReceivedBuilder extends g1_2<NotificationInviteToPlayReceived, InviteReceivedBuilder> implements b3_2 {
    public InviteReceivedBuilder() {
        super(NotificationInviteToPlayReceived.DEFAULT_INSTANCE);
    }

}
