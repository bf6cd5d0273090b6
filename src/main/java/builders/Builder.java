/*
 * Protobuf-lite builder for NotificationPromotion whose fields start at their defaults.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationPromotion;

/**
 * Builder of NotificationPromotion, starting from its default instance.
 */
public final class Builder extends GeneratedMessageLite.Builder<NotificationPromotion, Builder> implements MessageLiteOrBuilder {
    public Builder() {
        // An untouched builder therefore builds a message equal to this default instance.
        super(NotificationPromotion.DEFAULT_INSTANCE);
    }
}
