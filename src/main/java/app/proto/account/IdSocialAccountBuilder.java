package app.proto.account;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

/**
 * Builder over IdSocialAccount.DEFAULT_INSTANCE. It adds no state of its own.
 */
public final class IdSocialAccountBuilder extends g1_2<IdSocialAccount, IdSocialAccountBuilder> implements b3_2 {
    public IdSocialAccountBuilder() {
        super(IdSocialAccount.DEFAULT_INSTANCE);
    }
}
