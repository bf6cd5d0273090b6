package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.presence.StatusEntry;

/**
 * Builder of StatusEntry, starting from its default instance.
 */
public final class StatusEntryBuilder extends GeneratedMessageLite.Builder<StatusEntry, StatusEntryBuilder> implements StatusEntryOrBuilder {
    public StatusEntryBuilder() {
        super(StatusEntry.DEFAULT_INSTANCE);
    }
}
