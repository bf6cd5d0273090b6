/*
 * Builder for the ApplicationAccount protocol buffer lite message, starting from
 * ApplicationAccount.DEFAULT_INSTANCE and its default field values.
 */
package app.proto.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.common.ApplicationAccount;

public final class ApplicationAccountBuilder extends GeneratedMessageLite.Builder<ApplicationAccount, ApplicationAccountBuilder> implements MessageLiteOrBuilder {
    public ApplicationAccountBuilder() {
        super(ApplicationAccount.DEFAULT_INSTANCE);
    }
}
