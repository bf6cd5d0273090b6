package keyproto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.j0_2;
import com.google.crypto.tink.shaded.protobuf.p_2;
import com.google.crypto.tink.shaded.protobuf.t1_2;
import com.google.crypto.tink.shaded.protobuf.w0_2;

import java.util.function.Supplier;

/**
 * What the key and key-format messages of this package share: they are Tink's key protos (same
 * fields and numbers, so their bytes are Tink's), on the protobuf runtime Tink carries.
 */
abstract class KeyMessage<M extends KeyMessage<M, B>, B extends j0_2<M, B>> extends GeneratedMessageLite<M, B>
        implements t1_2 {

    /** Reads a message from its bytes; malformed bytes fail with w0_2, as the key managers declare. */
    static <M extends KeyMessage<M, ?>> M parse(M defaultInstance, p_2 bytes, ExtensionRegistryLite registry)
            throws w0_2 {
        try {
            return GeneratedMessageLite.parseFrom(defaultInstance, bytes.value, registry);
        } catch (InvalidProtocolBufferException e) {
            w0_2 failure = new w0_2(e.getMessage());
            failure.initCause(e);
            throw failure;
        }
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
