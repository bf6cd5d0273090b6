package app.proto.account;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.common.ApplicationAccount;

/**
 * Builder over ApplicationAccount.DEFAULT_INSTANCE. It adds no state of its own.
 */
public final class ApplicationAccountBuilder extends g1_2<ApplicationAccount, ApplicationAccountBuilder> implements b3_2 {
    public ApplicationAccountBuilder() {
        super(ApplicationAccount.DEFAULT_INSTANCE);
    }
}
