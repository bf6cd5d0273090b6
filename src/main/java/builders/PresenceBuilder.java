package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.presence.Presence;

/**
 * Builder of Presence, starting from its default instance.
 */
public final class PresenceBuilder extends GeneratedMessageLite.Builder<Presence, PresenceBuilder> implements PresenceOrBuilder {
    public PresenceBuilder() {
        super(Presence.DEFAULT_INSTANCE);
    }
}
