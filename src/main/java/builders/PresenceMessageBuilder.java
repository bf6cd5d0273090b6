/*
 * Protobuf-lite builder for PresenceMessage whose fields start at their defaults.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.presence.PresenceMessage;

/**
 * Builder of PresenceMessage, starting from its default instance.
 */
public final class PresenceMessageBuilder extends GeneratedMessageLite.Builder<PresenceMessage, PresenceMessageBuilder> implements MessageLiteOrBuilder {
    public PresenceMessageBuilder() {
        // Unless a setter runs first, build returns a message equal to this default instance.
        super(PresenceMessage.DEFAULT_INSTANCE);
    }
}
