package builders;

import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.presence.StatusEntry;

/**
 * Builder of StatusEntry, starting from its default instance.
 */
public final class StatusEntryBuilder extends g1_2<StatusEntry, StatusEntryBuilder> implements StatusEntryOrBuilder {
    public StatusEntryBuilder() {
        super(StatusEntry.DEFAULT_INSTANCE);
    }
}
