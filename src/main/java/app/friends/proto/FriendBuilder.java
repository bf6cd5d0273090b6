/*
 * Gives the Friend protobuf-lite message a builder type whose new instances start from the
 * message's default values.
 */
package app.friends.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.friends.Friend;

/**
 * Builder of Friend, starting from its default instance.
 */
public final class FriendBuilder extends GeneratedMessageLite.Builder<Friend, FriendBuilder> implements MessageLiteOrBuilder {
    public FriendBuilder() {
        // With nothing set yet, every field reads as its default.
        super(Friend.DEFAULT_INSTANCE);
    }
}
