/*
 * Protobuf-lite builder for NotificationInviteToPlayRejected messages. It starts from the
 * message's DEFAULT_INSTANCE, so each field keeps its default until set.
 */
package app.notifications.invite;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayRejected;

public final class InviteRejectedBuilder extends GeneratedMessageLite.Builder<NotificationInviteToPlayRejected, InviteRejectedBuilder> implements MessageLiteOrBuilder {
    public InviteRejectedBuilder() {
        super(NotificationInviteToPlayRejected.DEFAULT_INSTANCE);
    }

}
