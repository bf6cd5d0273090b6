/*
 * Builder for the IdSocialAccount protocol buffer lite message, starting from
 * IdSocialAccount.DEFAULT_INSTANCE and its default field values.
 */
package app.proto.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

public final class IdSocialAccountBuilder extends GeneratedMessageLite.Builder<IdSocialAccount, IdSocialAccountBuilder> implements MessageLiteOrBuilder {
    public IdSocialAccountBuilder() {
        super(IdSocialAccount.DEFAULT_INSTANCE);
    }
}
