/*
 * Protobuf-lite builder for NotificationFriendRequestsPending whose fields start at their
 * defaults.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationFriendRequestsPending;

/**
 * Builder of NotificationFriendRequestsPending, starting from its default instance.
 */
public final class NotificationFriendRequestsPendingBuilder extends GeneratedMessageLite.Builder<NotificationFriendRequestsPending, NotificationFriendRequestsPendingBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRequestsPendingBuilder() {
        // The base builder makes its working message from this default instance, so a build with
        // no setters gives an equal message.
        super(NotificationFriendRequestsPending.DEFAULT_INSTANCE);
    }
}
