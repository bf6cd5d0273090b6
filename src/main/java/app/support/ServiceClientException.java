/*
 * Unchecked exception whose fixed message is assembled by a private static helper each time one is
 * constructed.
 */
package app.support;

public final class ServiceClientException extends RuntimeException {
    
    public ServiceClientException() {
        // A call to super must be the first statement, so the message comes from a static method
        // and not from instance state.
        super(message());
    }
    
    /**
     * Fills a 30-character array in which every entry after chars[18] is an XOR of a constant or
     * of an entry already set, so the order matters; each call returns the same interned string.
     */
    private static String message() {
        char[] chars = new char[30];
        chars[18] = (char) (0xffffe4d3 ^ 0xffffe4a7);
        chars[16] = (char) (chars[18] ^ 0x1b);
        chars[10] = (char) (chars[18] ^ 0x16);
        chars[2] = (char) (chars[18] ^ 0x1d);
        chars[12] = (char) (chars[10] ^ 0xc);
        chars[8] = (char) (chars[2] ^ 6);
        chars[7] = (char) (chars[10] ^ 0x16);
        chars[28] = (char) (chars[10] ^ 7);
        chars[29] = (char) (chars[7] ^ 0x5a);
        chars[26] = (char) (chars[7] ^ 0x1d);
        chars[4] = (char) (chars[28] ^ 0);
        chars[21] = (char) (chars[8] ^ 0x4f);
        chars[6] = (char) (chars[12] ^ 0x4e);
        chars[17] = (char) (chars[12] ^ 0x4e);
        chars[24] = (char) (chars[2] ^ 0x1b);
        chars[15] = (char) (chars[12] ^ 0x1a);
        chars[22] = (char) (chars[6] ^ 0x53);
        chars[3] = (char) (chars[2] ^ 5);
        chars[1] = (char) (chars[12] ^ 0xf);
        chars[25] = (char) (chars[6] ^ 0x56);
        chars[9] = (char) (chars[2] ^ 0x49);
        chars[19] = (char) (chars[21] ^ 0x48);
        chars[11] = (char) (chars[29] ^ 0x47);
        chars[13] = (char) (chars[18] ^ 0x10);
        chars[27] = (char) (chars[10] ^ 1);
        chars[0] = (char) (chars[17] ^ 0x66);
        chars[23] = (char) (chars[19] ^ 0xd);
        chars[5] = (char) (chars[24] ^ 0x16);
        chars[20] = (char) (chars[17] ^ 0x45);
        chars[14] = (char) (chars[10] ^ 0x42);
        return new String(chars).intern();
    }
    
}
