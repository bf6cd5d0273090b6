/*
 * Protobuf-lite builder for NotificationCustom whose fields start at their defaults.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationCustom;

/**
 * Builder of NotificationCustom, starting from its default instance.
 */
public final class NotificationCustomBuilder extends GeneratedMessageLite.Builder<NotificationCustom, NotificationCustomBuilder> implements MessageLiteOrBuilder {
    public NotificationCustomBuilder() {
        // Unless a setter runs, build returns a message equal to this default instance.
        super(NotificationCustom.DEFAULT_INSTANCE);
    }
}
