package builders;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationPromotion;

/**
 * Builder of NotificationPromotion, starting from its default instance.
 */
public final class Builder extends g1_2<NotificationPromotion, Builder> implements b3_2 {
    public Builder() {
        super(NotificationPromotion.DEFAULT_INSTANCE);
    }
}
