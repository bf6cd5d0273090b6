/*
 * Supplies a builder for the NotificationFriendRequestAccepted protobuf-lite message, letting
 * callers set the notification's fields in turn and then build an instance of it.
 */
package app.friends.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestAccepted;

/**
 * Builder of NotificationFriendRequestAccepted, starting from its default instance.
 */
public final class NotificationFriendRequestAcceptedBuilder extends GeneratedMessageLite.Builder<NotificationFriendRequestAccepted, NotificationFriendRequestAcceptedBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRequestAcceptedBuilder() {
        // A fresh builder holds the default instance's values until a setter changes them; unset
        // fields keep those defaults.
        super(NotificationFriendRequestAccepted.DEFAULT_INSTANCE);
    }
}
