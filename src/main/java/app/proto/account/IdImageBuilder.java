/*
 * Builder for the IdImage protocol buffer lite message, starting from IdImage.DEFAULT_INSTANCE and
 * its default field values.
 */
package app.proto.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.common.IdImage;

public final class IdImageBuilder extends GeneratedMessageLite.Builder<IdImage, IdImageBuilder> implements MessageLiteOrBuilder {
    public IdImageBuilder() {
        super(IdImage.DEFAULT_INSTANCE);
    }
}
