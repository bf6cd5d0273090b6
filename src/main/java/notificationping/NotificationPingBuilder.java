package notificationping;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.system.NotificationPing;

/**
 * Builder of NotificationPing, starting from its default instance.
 */
public final class NotificationPingBuilder extends g1_2<NotificationPing, NotificationPingBuilder> implements b3_2 {
    public NotificationPingBuilder() {
        super(NotificationPing.DEFAULT_INSTANCE);
    }
}
