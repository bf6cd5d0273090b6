package app.notifications.invite;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayRejected;

/**
 * Builder for NotificationInviteToPlayRejected, starting from the message's default instance.
 */
public final class InviteRejectedBuilder extends g1_2<NotificationInviteToPlayRejected, InviteRejectedBuilder> implements b3_2 {
    public InviteRejectedBuilder() {
        super(NotificationInviteToPlayRejected.DEFAULT_INSTANCE);
    }

}
