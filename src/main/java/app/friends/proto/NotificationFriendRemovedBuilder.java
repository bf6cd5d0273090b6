package app.friends.proto;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRemoved;

/**
 * Builder of NotificationFriendRemoved, starting from its default instance.
 */
public final class NotificationFriendRemovedBuilder extends g1_2<NotificationFriendRemoved, NotificationFriendRemovedBuilder> implements b3_2 {
    public NotificationFriendRemovedBuilder() {
        super(NotificationFriendRemoved.DEFAULT_INSTANCE);
    }
}
