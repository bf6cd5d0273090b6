/*
 * Creates, parses and checks key formats for one key type. createKey fills a new Key with the
 * default version, random bytes of the format's key size and the format's params. parseKeyFormat
 * reads a KeyFormat from bytes with no extensions. validateKeyFormat checks the params and accepts
 * only a key size of 32. createKey does not check the size itself, so a format should pass
 * validateKeyFormat before keys are created from it.
 */
package crypto.keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.j0_2;

import java.security.GeneralSecurityException;

import app.security.RandomBytes;
import keyproto.Key;
import keyproto.KeyFormat;
import keytype.KeyFactory;

public final class KeyFormatManager extends KeyFactory {
    public KeyFormatManager() {
        super(KeyFormat.class);
    }

    @Override
    public final Object createKey(MessageLite message) throws GeneralSecurityException {
        KeyFormat keyFormat = (KeyFormat) message;
        j0_2 builder = Key.newBuilder();
        builder.h();
        Key.setDefaultVersion((Key) builder.d);
        byte[] aesKeyBytes = RandomBytes.generate(keyFormat.getKeySize());
        // copyFrom with offset 0 and the full length copies the whole random array into an
        // immutable ByteString.
        ByteString aesKey = ByteString.copyFrom(aesKeyBytes, 0, aesKeyBytes.length);
        builder.h();
        Key.setKeyValue((Key) builder.d, aesKey);
        builder.h();
        Key.setParams((Key) builder.d, keyFormat.getParams());
        return (Key) builder.f();
    }

    @Override
    public final MessageLite parseKeyFormat(ByteString bytes) throws InvalidProtocolBufferException {
        // The empty registry means no protobuf extensions are recognised while parsing; malformed
        // bytes raise InvalidProtocolBufferException.
        return KeyFormat.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final void validateKeyFormat(MessageLite message) throws GeneralSecurityException {
        KeyFormat keyFormat = (KeyFormat) message;
        // Params are checked first, and then the size: for example, 16 or 24 are rejected below
        // and only 32 passes.
        ChildWindowTab.validateParams(keyFormat.getParams());
        int keyLength = keyFormat.getKeySize();
        if (keyLength != 32) {
            // The error message is rebuilt on each failure. Each of the 39 slots is set exactly
            // once, by XOR with a constant or with a slot filled on an earlier line, so these
            // lines must keep their order.
            char[] chars = new char[39];
            chars[25] = (char) (7215 ^ 7260);
            chars[30] = (char) (chars[25] ^ 83);
            chars[33] = (char) (chars[30] ^ 0);
            chars[3] = (char) (chars[25] ^ 48);
            chars[20] = (char) (chars[25] ^ 20);
            chars[35] = (char) (chars[30] ^ 89);
            chars[2] = (char) (chars[35] ^ 10);
            chars[7] = (char) (chars[33] ^ 107);
            chars[8] = (char) (chars[3] ^ 38);
            chars[4] = (char) (chars[20] ^ 10);
            chars[32] = (char) (chars[30] ^ 22);
            chars[26] = (char) (chars[35] ^ 13);
            chars[15] = (char) (chars[2] ^ 83);
            chars[24] = (char) (chars[35] ^ 12);
            chars[38] = (char) (chars[26] ^ 7);
            chars[0] = (char) (chars[3] ^ 2);
            chars[16] = (char) (chars[38] ^ 4);
            chars[31] = (char) (chars[15] ^ 17);
            chars[14] = (char) (chars[26] ^ 17);
            chars[6] = (char) (chars[7] ^ 40);
            chars[12] = (char) (chars[7] ^ 34);
            chars[27] = (char) (chars[20] ^ 71);
            chars[11] = (char) (chars[30] ^ 83);
            chars[5] = (char) (chars[7] ^ 42);
            chars[9] = (char) (chars[5] ^ 24);
            chars[1] = (char) (chars[7] ^ 46);
            chars[37] = (char) (chars[3] ^ 38);
            chars[28] = (char) (chars[4] ^ 15);
            chars[21] = (char) (chars[16] ^ 91);
            chars[34] = (char) (chars[11] ^ 17);
            chars[13] = (char) (chars[0] ^ 59);
            chars[10] = (char) (chars[28] ^ 66);
            chars[23] = (char) (chars[5] ^ 12);
            chars[17] = (char) (chars[4] ^ 31);
            chars[29] = (char) (chars[37] ^ 0);
            chars[22] = (char) (chars[30] ^ 0);
            chars[19] = (char) (chars[32] ^ 88);
            chars[36] = (char) (chars[32] ^ 66);
            chars[18] = (char) (chars[2] ^ 28);
            // intern returns the pooled instance, so repeated failures share one String.
            throw new GeneralSecurityException(new String(chars).intern());
        }
    }
}
