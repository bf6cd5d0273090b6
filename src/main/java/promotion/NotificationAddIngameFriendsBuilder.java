/*
 * Creates NotificationAddIngameFriends builders. The superclass constructor takes the default
 * instance, so a new builder holds every field at its default until it is set, and the builder can
 * be read through MessageLiteOrBuilder.
 */
package promotion;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationAddIngameFriends;

/**
 * Builder of NotificationAddIngameFriends, starting from its default instance.
 */
public final class NotificationAddIngameFriendsBuilder extends GeneratedMessageLite.Builder<NotificationAddIngameFriends, NotificationAddIngameFriendsBuilder> implements MessageLiteOrBuilder {
    public NotificationAddIngameFriendsBuilder() {
        super(NotificationAddIngameFriends.DEFAULT_INSTANCE);
    }
}
