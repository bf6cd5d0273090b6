package presence;

import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.presence.AppStatus;

/**
 * Builder of AppStatus, starting from its default instance.
 */
public final class AppStatusBuilder extends g1_2<AppStatus, AppStatusBuilder> implements AppStatusOrBuilder {
    public AppStatusBuilder() {
        super(AppStatus.DEFAULT_INSTANCE);
    }
}
