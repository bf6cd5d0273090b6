/*
 * Defines the protobuf-lite builder for NotificationFriendRequestCreated, through which callers
 * assign the notification's fields and then build the message.
 */
package app.friends.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCreated;

/**
 * Builder of NotificationFriendRequestCreated, starting from its default instance.
 */
public final class NotificationFriendRequestCreatedBuilder extends GeneratedMessageLite.Builder<NotificationFriendRequestCreated, NotificationFriendRequestCreatedBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRequestCreatedBuilder() {
        // The builder starts at the default instance; fields never set come out with their default
        // values when built.
        super(NotificationFriendRequestCreated.DEFAULT_INSTANCE);
    }
}
