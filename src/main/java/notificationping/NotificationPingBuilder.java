/*
 * Creates NotificationPing builders that begin from the ping's default instance, so each field
 * starts at its default; as MessageLiteOrBuilder the builder can be read while being filled.
 */
package notificationping;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.system.NotificationPing;

/**
 * Builder of NotificationPing, starting from its default instance.
 */
public final class NotificationPingBuilder extends GeneratedMessageLite.Builder<NotificationPing, NotificationPingBuilder> implements MessageLiteOrBuilder {
    public NotificationPingBuilder() {
        super(NotificationPing.DEFAULT_INSTANCE);
    }
}
