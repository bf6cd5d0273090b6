package promotion;

import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.FriendRequestSender;

/**
 * Builder of FriendRequestSender, starting from its default instance.
 */
public final class FriendRequestSenderBuilder extends g1_2<FriendRequestSender, FriendRequestSenderBuilder> implements FriendRequestSenderOrBuilder {
    public FriendRequestSenderBuilder() {
        super(FriendRequestSender.DEFAULT_INSTANCE);
    }
}
