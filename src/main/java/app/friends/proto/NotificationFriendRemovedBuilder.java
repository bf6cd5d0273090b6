/*
 * Provides a builder for the NotificationFriendRemoved protobuf-lite message, so callers can fill
 * in the notification's fields step by step before building it.
 */
package app.friends.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRemoved;

/**
 * Builder of NotificationFriendRemoved, starting from its default instance.
 */
public final class NotificationFriendRemovedBuilder extends GeneratedMessageLite.Builder<NotificationFriendRemoved, NotificationFriendRemovedBuilder> implements MessageLiteOrBuilder {
    public NotificationFriendRemovedBuilder() {
        // Each new builder begins at the message's default instance, so any field left unset keeps
        // its default.
        super(NotificationFriendRemoved.DEFAULT_INSTANCE);
    }
}
