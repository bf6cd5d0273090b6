/*
 * Creates FriendRequestSender builders that start from the message's default instance.
 * Implementing FriendRequestSenderOrBuilder lets the builder go wherever that read-side interface
 * is expected.
 */
package promotion;

import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.FriendRequestSender;

/**
 * Builder of FriendRequestSender, starting from its default instance.
 */
public final class FriendRequestSenderBuilder extends GeneratedMessageLite.Builder<FriendRequestSender, FriendRequestSenderBuilder> implements FriendRequestSenderOrBuilder {
    public FriendRequestSenderBuilder() {
        super(FriendRequestSender.DEFAULT_INSTANCE);
    }
}
