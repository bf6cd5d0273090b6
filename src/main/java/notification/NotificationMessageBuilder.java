package notification;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.NotificationMessage;

/**
 * Builder of NotificationMessage, starting from its default instance.
 */
public final class NotificationMessageBuilder extends g1_2<NotificationMessage, NotificationMessageBuilder> implements b3_2 {
    public NotificationMessageBuilder() {
        super(NotificationMessage.DEFAULT_INSTANCE);
    }
}
