package builders;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationFriendRequestsPending;

/**
 * Builder of NotificationFriendRequestsPending, starting from its default instance.
 */
public final class NotificationFriendRequestsPendingBuilder extends g1_2<NotificationFriendRequestsPending, NotificationFriendRequestsPendingBuilder> implements b3_2 {
    public NotificationFriendRequestsPendingBuilder() {
        super(NotificationFriendRequestsPending.DEFAULT_INSTANCE);
    }
}
