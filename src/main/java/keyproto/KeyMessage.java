package keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.j0_2;

import java.util.function.Supplier;

/**
 * What the key and key-format messages of this package share: they are Tink's key protos (same
 * fields and numbers, so their bytes are Tink's), on the protobuf runtime Tink carries.
 */
abstract class KeyMessage<M extends KeyMessage<M, B>, B extends j0_2<M, B>> extends GeneratedMessageLite<M, B>
        implements MessageLite {

    /** Reads a message from its bytes; malformed bytes fail with InvalidProtocolBufferException, as the key managers declare. */
    static <M extends KeyMessage<M, ?>> M parse(M defaultInstance, ByteString bytes, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance, bytes, registry);
    }

    /**
     * The runtime's questions about a message type: its schema (info and fields in the runtime's
     * encoding), a new instance, a new builder, the default instance and a parser.
     */
    static <M extends KeyMessage<M, ?>> Object answer(MethodToInvoke method, M defaultInstance, String info,
            Object[] fields, Supplier<M> newMessage, Supplier<?> newBuilder) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, info, fields);
            case NEW_MUTABLE_INSTANCE:
                return newMessage.get();
            case NEW_BUILDER:
                return newBuilder.get();
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                return new DefaultInstanceBasedParser<>(defaultInstance);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
