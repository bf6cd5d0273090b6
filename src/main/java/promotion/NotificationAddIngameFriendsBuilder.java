package promotion;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationAddIngameFriends;

/**
 * Builder of NotificationAddIngameFriends, starting from its default instance.
 */
public final class NotificationAddIngameFriendsBuilder extends g1_2<NotificationAddIngameFriends, NotificationAddIngameFriendsBuilder> implements b3_2 {
    public NotificationAddIngameFriendsBuilder() {
        super(NotificationAddIngameFriends.DEFAULT_INSTANCE);
    }
}
