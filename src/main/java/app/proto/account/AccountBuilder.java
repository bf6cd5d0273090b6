package app.proto.account;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.common.Account;

/**
 * Builder over Account.DEFAULT_INSTANCE. It adds no state of its own.
 */
public final class AccountBuilder extends g1_2<Account, AccountBuilder> implements b3_2 {
    public AccountBuilder() {
        super(Account.DEFAULT_INSTANCE);
    }
}
