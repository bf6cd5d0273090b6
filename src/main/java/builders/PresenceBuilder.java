package builders;

import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.presence.Presence;

/**
 * Builder of Presence, starting from its default instance.
 */
public final class PresenceBuilder extends g1_2<Presence, PresenceBuilder> implements PresenceOrBuilder {
    public PresenceBuilder() {
        super(Presence.DEFAULT_INSTANCE);
    }
}
