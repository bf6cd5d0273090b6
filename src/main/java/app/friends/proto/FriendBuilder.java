package app.friends.proto;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.friends.Friend;

/**
 * Builder of Friend, starting from its default instance.
 */
public final class FriendBuilder extends g1_2<Friend, FriendBuilder> implements b3_2 {
    public FriendBuilder() {
        super(Friend.DEFAULT_INSTANCE);
    }
}
