package builders;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.presence.PresenceMessage;

/**
 * Builder of PresenceMessage, starting from its default instance.
 */
public final class PresenceMessageBuilder extends g1_2<PresenceMessage, PresenceMessageBuilder> implements b3_2 {
    public PresenceMessageBuilder() {
        super(PresenceMessage.DEFAULT_INSTANCE);
    }
}
