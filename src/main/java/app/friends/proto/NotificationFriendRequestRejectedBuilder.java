package app.friends.proto;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestRejected;

/**
 * Builder of NotificationFriendRequestRejected, starting from its default instance.
 */
public final class NotificationFriendRequestRejectedBuilder extends g1_2<NotificationFriendRequestRejected, NotificationFriendRequestRejectedBuilder> implements b3_2 {
    public NotificationFriendRequestRejectedBuilder() {
        super(NotificationFriendRequestRejected.DEFAULT_INSTANCE);
    }
}
