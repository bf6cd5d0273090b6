package app.friends.proto;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCreated;

/**
 * Builder of NotificationFriendRequestCreated, starting from its default instance.
 */
public final class NotificationFriendRequestCreatedBuilder extends g1_2<NotificationFriendRequestCreated, NotificationFriendRequestCreatedBuilder> implements b3_2 {
    public NotificationFriendRequestCreatedBuilder() {
        super(NotificationFriendRequestCreated.DEFAULT_INSTANCE);
    }
}
