package app.friends.proto;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCancelled;

/**
 * Builder of NotificationFriendRequestCancelled, starting from its default instance.
 */
public final class NotificationFriendRequestCancelledBuilder extends g1_2<NotificationFriendRequestCancelled, NotificationFriendRequestCancelledBuilder> implements b3_2 {
    public NotificationFriendRequestCancelledBuilder() {
        super(NotificationFriendRequestCancelled.DEFAULT_INSTANCE);
    }
}
