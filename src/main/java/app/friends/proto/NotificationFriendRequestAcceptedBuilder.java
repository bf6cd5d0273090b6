package app.friends.proto;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestAccepted;

/**
 * Builder of NotificationFriendRequestAccepted, starting from its default instance.
 */
public final class NotificationFriendRequestAcceptedBuilder extends g1_2<NotificationFriendRequestAccepted, NotificationFriendRequestAcceptedBuilder> implements b3_2 {
    public NotificationFriendRequestAcceptedBuilder() {
        super(NotificationFriendRequestAccepted.DEFAULT_INSTANCE);
    }
}
