/*
 * Creates and checks keys described by a CipherKeyFormat. parseKeyFormat turns serialized bytes
 * into a format. validateKeyFormat rejects a format whose key size is below 16 or whose params
 * fail LocaleLazyInitializer.validateParams. createKey fills a new CipherKey with random bytes of
 * the requested length, the format's params and the default version. The held
 * LocaleLazyInitializer is only touched by a getClass call during key creation.
 */
package crypto.keys2;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.j0_2;

import keymanager.KeyCreator;

import keyproto.CipherKey;
import keyproto.CipherKeyFormat;
import keyproto.TypefaceApplier;

import java.security.GeneralSecurityException;

import app.security.RandomBytes;

public final class KeyGeneratorFactory extends KeyCreator
{
    public final LocaleLazyInitializer keyFactory;
    public KeyGeneratorFactory(LocaleLazyInitializer factory)
    {
        // createKey and validateKeyFormat cast their argument to CipherKeyFormat, so any other
        // message type fails with ClassCastException.
        super(CipherKeyFormat.class);
        keyFactory = factory;
    }

    @Override public final Object createKey(MessageLite format) throws GeneralSecurityException
    {
        final CipherKeyFormat keyFormat = (CipherKeyFormat) format;
        j0_2 builder = CipherKey.newBuilder();
        // The key length comes straight from the format, so a key size of 32 gives 32 random
        // bytes; this method does not itself enforce the minimum of 16.
        final byte[] keyValue = RandomBytes.generate(keyFormat.getKeySize());
        ByteString keyBytes = ByteString.copyFrom(keyValue, 0, keyValue.length);
        // Each setter is preceded by builder.h() and writes into builder.d; keep that pairing when
        // adding fields.
        builder.h();
        CipherKey.setKeyValue((CipherKey) builder.d, keyBytes);
        TypefaceApplier params = keyFormat.getParams();
        builder.h();
        CipherKey.setParams((CipherKey) builder.d, params);
        // The only use of keyFactory, so a null factory fails here with NullPointerException
        // before the version is set.
        keyFactory.getClass();
        builder.h(); CipherKey.setDefaultVersion((CipherKey) builder.d);
        return (CipherKey) builder.f();
    }

    @Override
    public final MessageLite parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
        // Malformed bytes surface as InvalidProtocolBufferException rather than GeneralSecurityException.
        return CipherKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override public final void validateKeyFormat(MessageLite params) throws GeneralSecurityException
    {
        CipherKeyFormat format = (CipherKeyFormat) params;
        // Sizes 0 through 15 are rejected; a size of 16 or more goes on to the params check.
        if (format.getKeySize() < 16) {
            // The 34-character message is built by XOR from one seed, each entry derived from one
            // set earlier, so the assignment order must be kept.
            char[] cs = new char[34];
            cs[3] = (char) (0x61da ^ 0x6185);
            cs[27] = (char) (cs[3] ^ 0x69);
            cs[26] = (char) (cs[3] ^ 0x6e);
            cs[4] = (char) (cs[27] ^ 0x45);
            cs[8] = (char) (cs[3] ^ 0x7f);
            cs[19] = (char) (cs[26] ^ 0x11);
            cs[29] = (char) (cs[3] ^ 0x3d);
            cs[21] = (char) (cs[3] ^ 0x3a);
            cs[17] = (char) (cs[4] ^ 0x12);
            cs[7] = (char) (cs[27] ^ 0x53);
            cs[13] = (char) (cs[3] ^ 0x7f);
            cs[25] = (char) (cs[29] ^ 0x42);
            cs[18] = (char) (cs[27] ^ 0x42);
            cs[22] = (char) (cs[26] ^ 0x50);
            cs[28] = (char) (cs[7] ^ 0x45);
            cs[1] = (char) (cs[26] ^ 0x54);
            cs[30] = (char) (cs[19] ^ 0x59);
            cs[33] = (char) (cs[7] ^ 0x16);
            cs[0] = (char) (cs[13] ^ 0x4b);
            cs[31] = (char) (cs[22] ^ 0x15);
            cs[2] = (char) (cs[18] ^ 0xd);
            cs[23] = (char) (cs[22] ^ 0x12);
            cs[10] = (char) (cs[27] ^ 0x43);
            cs[9] = (char) (cs[2] ^ 0x14);
            cs[32] = (char) (cs[7] ^ 0);
            cs[11] = (char) (cs[26] ^ 0x42);
            cs[15] = (char) (cs[32] ^ 0);
            cs[6] = (char) (cs[1] ^ 0x1f);
            cs[20] = (char) (cs[15] ^ 9);
            cs[12] = (char) (cs[30] ^ 0xd);
            cs[16] = (char) (cs[21] ^ 0x45);
            cs[5] = (char) (cs[10] ^ 0x1c);
            cs[24] = (char) (cs[20] ^ 0x18);
            cs[14] = (char) (cs[25] ^ 0x42);
            throw new GeneralSecurityException(new String(cs).intern());
        }
        // Runs only after the size check passes, so a short key reports the size error even when
        // its params are also invalid.
        LocaleLazyInitializer.validateParams(format.getParams());
    }
}
