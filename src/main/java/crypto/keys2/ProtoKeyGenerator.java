/*
 * Creates and checks keys described by an AcceptCancelCallback format. parseKeyFormat turns
 * serialized bytes into a format. validateKeyFormat rejects a format whose key size is below 16 or
 * whose params fail ChildWindowTab.validateParams. createKey fills a new AcceptTimeoutRunnable key
 * with random bytes of the requested length, the format's params and the default version. The held
 * ChildWindowTab is only touched by a getClass call during key creation.
 */
package crypto.keys2;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.j0_2;

import keymanager.KeyCreator;

import keyproto.AcceptTimeoutRunnable;
import keyproto.AcceptCancelCallback;
import keyproto.AcceptSuccessCallback;

import java.security.GeneralSecurityException;

import app.security.RandomBytes;

public final class ProtoKeyGenerator extends KeyCreator
{
    public final ChildWindowTab keyFactory;
    public ProtoKeyGenerator(ChildWindowTab factory)
    {
        // createKey and validateKeyFormat cast their argument to AcceptCancelCallback, so any
        // other message type fails with ClassCastException.
        super(AcceptCancelCallback.class);
        keyFactory = factory;
    }

    @Override public final Object createKey(MessageLite format) throws GeneralSecurityException
    {
        final AcceptCancelCallback keyFormat = (AcceptCancelCallback) format;
        j0_2 builder = AcceptTimeoutRunnable.newBuilder();
        // The key length comes straight from the format, so a key size of 32 gives 32 random
        // bytes; this method does not itself enforce the minimum of 16.
        final byte[] keyValue = RandomBytes.generate(keyFormat.getKeySize());
        ByteString keyBytes = ByteString.copyFrom(keyValue, 0, keyValue.length);
        // Each setter is preceded by builder.h() and writes into builder.d; keep that pairing when
        // adding fields.
        builder.h();
        AcceptTimeoutRunnable.setKeyValue((AcceptTimeoutRunnable) builder.d, keyBytes);
        AcceptSuccessCallback params = keyFormat.getParams();
        builder.h();
        AcceptTimeoutRunnable.setParams((AcceptTimeoutRunnable) builder.d, params);
        // The only use of keyFactory, so a null factory fails here with NullPointerException
        // before the version is set.
        keyFactory.getClass();
        builder.h(); AcceptTimeoutRunnable.setDefaultVersion((AcceptTimeoutRunnable) builder.d);
        // f() yields the built message, which is cast back to the key type.
        return (AcceptTimeoutRunnable) builder.f();
    }

    @Override
    public final MessageLite parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
        // Malformed bytes surface as InvalidProtocolBufferException rather than GeneralSecurityException.
        return AcceptCancelCallback.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override public final void validateKeyFormat(MessageLite params) throws GeneralSecurityException
    {
        AcceptCancelCallback format = (AcceptCancelCallback) params;
        // Sizes 0 through 15 are rejected; a size of 16 or more goes on to the params check.
        if (format.getKeySize() < 16) {
            // The 34-character message is built by XOR from one seed, each entry derived from one
            // set earlier, so the assignment order must be kept.
            char[] cs = new char[34];
            cs[30] = (char) (0xffffb646 ^ 0xffffb63f);
            cs[10] = (char) (cs[30] ^ 0xc);
            cs[0] = (char) (cs[30] ^ 0x12);
            cs[21] = (char) (cs[30] ^ 0x1c);
            cs[14] = (char) (cs[10] ^ 0x17);
            cs[1] = (char) (cs[0] ^ 0xe);
            cs[16] = (char) (cs[1] ^ 0x45);
            cs[15] = (char) (cs[30] ^ 0x1c);
            cs[18] = (char) (cs[30] ^ 0xd);
            cs[31] = (char) (cs[16] ^ 0x54);
            cs[9] = (char) (cs[15] ^ 8);
            cs[3] = (char) (cs[21] ^ 0x3a);
            cs[2] = (char) (cs[14] ^ 0x1b);
            cs[19] = (char) (cs[3] ^ 0x7f);
            cs[25] = (char) (cs[1] ^ 0x45);
            cs[22] = (char) (cs[9] ^ 0xc);
            cs[7] = (char) (cs[25] ^ 0x45);
            cs[20] = (char) (cs[9] ^ 1);
            cs[29] = (char) (cs[15] ^ 7);
            cs[33] = (char) (cs[10] ^ 6);
            cs[24] = (char) (cs[10] ^ 1);
            cs[28] = (char) (cs[33] ^ 0x53);
            cs[26] = (char) (cs[0] ^ 0x5a);
            cs[27] = (char) (cs[7] ^ 0x53);
            cs[12] = (char) (cs[16] ^ 0x54);
            cs[23] = (char) (cs[31] ^ 7);
            cs[4] = (char) (cs[23] ^ 0);
            cs[6] = (char) (cs[10] ^ 0xf);
            cs[5] = (char) (cs[29] ^ 0xb);
            cs[32] = (char) (cs[22] ^ 4);
            cs[11] = (char) (cs[32] ^ 0x16);
            cs[17] = (char) (cs[31] ^ 0x15);
            cs[8] = (char) (cs[25] ^ 0);
            cs[13] = (char) (cs[23] ^ 0x53);
            throw new GeneralSecurityException(new String(cs).intern());
        }
        // Runs only after the size check passes, so a short key reports the size error even when
        // its params are also invalid.
        ChildWindowTab.validateParams(format.getParams());
    }
}
