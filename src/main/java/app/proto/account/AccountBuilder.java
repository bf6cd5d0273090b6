/*
 * Builder for the Account protocol buffer lite message, starting from Account.DEFAULT_INSTANCE and
 * its default field values.
 */
package app.proto.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.common.Account;

public final class AccountBuilder extends GeneratedMessageLite.Builder<Account, AccountBuilder> implements MessageLiteOrBuilder {
    public AccountBuilder() {
        super(Account.DEFAULT_INSTANCE);
    }
}
