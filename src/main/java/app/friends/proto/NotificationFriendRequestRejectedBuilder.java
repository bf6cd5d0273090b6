/*
 * Offers a builder for the NotificationFriendRequestRejected protobuf-lite message, used to set
 * the notification's fields before building a finished instance.
 */
package app.friends.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestRejected;

/**
 * Builder of NotificationFriendRequestRejected, starting from its default instance.
 */
public final class NotificationFriendRequestRejectedBuilder extends GeneratedMessageLite.Builder<NotificationFriendRequestRejected, NotificationFriendRequestRejectedBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRequestRejectedBuilder() {
        // Because the builder starts from the default instance, each field not assigned keeps its
        // protobuf default in the built message.
        super(NotificationFriendRequestRejected.DEFAULT_INSTANCE);
    }
}
