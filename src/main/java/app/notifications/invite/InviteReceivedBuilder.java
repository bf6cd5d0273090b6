/*
 * Protobuf-lite builder for NotificationInviteToPlayReceived messages. It starts from the
 * message's DEFAULT_INSTANCE, so each field keeps its default until set.
 */
package app.notifications.invite;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayReceived;

public final class InviteReceivedBuilder extends GeneratedMessageLite.Builder<NotificationInviteToPlayReceived, InviteReceivedBuilder> implements MessageLiteOrBuilder {
    public InviteReceivedBuilder() {
        super(NotificationInviteToPlayReceived.DEFAULT_INSTANCE);
    }

}
