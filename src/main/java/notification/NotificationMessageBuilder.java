/*
 * Creates NotificationMessage builders that begin from the message's default instance, so each
 * field starts at its default; as MessageLiteOrBuilder the builder can be read while it is being
 * filled.
 */
package notification;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.NotificationMessage;

/**
 * Builder of NotificationMessage, starting from its default instance.
 */
public final class NotificationMessageBuilder extends GeneratedMessageLite.Builder<NotificationMessage, NotificationMessageBuilder> implements MessageLiteOrBuilder {
    public NotificationMessageBuilder() {
        super(NotificationMessage.DEFAULT_INSTANCE);
    }
}
