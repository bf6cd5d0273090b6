package builders;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationCustom;

/**
 * Builder of NotificationCustom, starting from its default instance.
 */
public final class NotificationCustomBuilder extends g1_2<NotificationCustom, NotificationCustomBuilder> implements b3_2 {
    public NotificationCustomBuilder() {
        super(NotificationCustom.DEFAULT_INSTANCE);
    }
}
