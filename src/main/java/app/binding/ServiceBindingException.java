/*
 * Unchecked exception whose message is the same fixed text on every instance, assembled at
 * construction by buildMessage from a 30-slot character array. Because it extends
 * RuntimeException, callers can throw it without declaring it.
 */
package app.binding;

public final class ServiceBindingException extends RuntimeException {

    public ServiceBindingException() {
        super(buildMessage());
    }

    /**
     * Slot 22 is seeded from an XOR of two constants, and every other slot is derived from a slot
     * set earlier, so the order of assignments matters. Because the result is interned, all
     * instances share one message String.
     */
    private static String buildMessage() {
        char[] chars = new char[30];
        chars[22] = (char) (0x4443 ^ 0x4430);
        chars[27] = (char) (chars[22] ^ 0x10);
        chars[17] = (char) (chars[27] ^ 0x43);
        chars[14] = (char) (chars[27] ^ 0x43);
        chars[18] = (char) (chars[14] ^ 0x54);
        chars[2] = (char) (chars[14] ^ 0x49);
        chars[0] = (char) (chars[17] ^ 0x66);
        chars[19] = (char) (chars[0] ^ 0x2e);
        chars[13] = (char) (chars[2] ^ 0xd);
        chars[9] = (char) (chars[17] ^ 0x00);
        chars[21] = (char) (chars[27] ^ 0x43);
        chars[1] = (char) (chars[0] ^ 0x27);
        chars[24] = (char) (chars[22] ^ 0x01);
        chars[20] = (char) (chars[17] ^ 0x45);
        chars[5] = (char) (chars[18] ^ 0x10);
        chars[6] = (char) (chars[17] ^ 0x00);
        chars[7] = (char) (chars[13] ^ 0x10);
        chars[16] = (char) (chars[20] ^ 0xa);
        chars[3] = (char) (chars[20] ^ 0x9);
        chars[4] = (char) (chars[1] ^ 0x4);
        chars[8] = (char) (chars[5] ^ 0xb);
        chars[15] = (char) (chars[13] ^ 0x10);
        chars[28] = (char) (chars[19] ^ 0xd);
        chars[11] = (char) (chars[17] ^ 0x49);
        chars[10] = (char) (chars[24] ^ 0x10);
        chars[29] = (char) (chars[13] ^ 0x4a);
        chars[25] = (char) (chars[14] ^ 0x56);
        chars[23] = (char) (chars[6] ^ 0x45);
        chars[12] = (char) (chars[11] ^ 0x07);
        chars[26] = (char) (chars[11] ^ 0x00);
        return new String(chars).intern();
    }
}
