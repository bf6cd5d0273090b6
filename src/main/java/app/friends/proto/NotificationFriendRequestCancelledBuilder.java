/*
 * Declares the builder for the NotificationFriendRequestCancelled protobuf-lite message, through
 * which callers set the notification's fields one at a time before building it.
 */
package app.friends.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCancelled;

/**
 * Builder of NotificationFriendRequestCancelled, starting from its default instance.
 */
public final class NotificationFriendRequestCancelledBuilder extends GeneratedMessageLite.Builder<NotificationFriendRequestCancelled, NotificationFriendRequestCancelledBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRequestCancelledBuilder() {
        // Construction starts from the message's default instance, so a builder that is built at
        // once yields an all-default message.
        super(NotificationFriendRequestCancelled.DEFAULT_INSTANCE);
    }
}
