package app.proto.account;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.common.IdImage;

/**
 * Builder over IdImage.DEFAULT_INSTANCE. It adds no state of its own.
 */
public final class IdImageBuilder extends g1_2<IdImage, IdImageBuilder> implements b3_2 {
    public IdImageBuilder() {
        super(IdImage.DEFAULT_INSTANCE);
    }
}
