/*
 * Exception whose message embeds an integer status code. The constructor passes the code to
 * buildMessage, which boxes it as the only format argument and formats it into a string built by
 * decodeChars.
 */
package errors;

public final class StatusException extends Exception {
    /**
     *
     * @param statusCode Status code
     */
    public StatusException(int statusCode) {
        // buildMessage runs as the argument to super, before the superclass constructor, so it
        // must stay static and cannot use instance state.
        super(buildMessage(statusCode));
    }
    /**
     * Formats the status code into the exception message.
     *
     * @param statusCode Status code
     *
     * @return the formatted message
     */
    private static String buildMessage(int statusCode) {
        // The int is autoboxed to Integer so String.format can take it as an Object argument.
        Object[] args = new Object[]{ statusCode };

        String format = new String(StatusException.decodeChars()).intern();

        // The returned text becomes the exception message through the super call.
        return String.format(format, args);
    }
    /**
     * Decodes the message format.
     *
     * @return the decoded characters
     */
    private static char[] decodeChars() {
        char[] array = new char[35];
        // Slot 4 is seeded from two constants; every other of the 35 slots XORs a slot assigned on
        // an earlier line with a constant, so the order must hold.
        array[4] = (char)(0x2EA ^ 0x284);
        array[1] = (char)(array[4] ^ 6);
        array[15] = (char)(array[1] ^ 0x11);
        array[6] = (char)(array[1] ^ 4);
        array[10] = (char)(array[15] ^ 0x18);
        array[26] = (char)(array[4] ^ 0x1D);
        array[27] = (char)(array[15] ^ 0xC);
        array[8] = (char)(array[26] ^ 0x17);
        array[34] = (char)(array[8] ^ 0);
        array[0] = (char)(array[27] ^ 0x36);
        array[3] = (char)(array[6] ^ 2);
        array[25] = (char)(array[4] ^ 0x4E);
        array[14] = (char)(array[1] ^ 0x3C);
        array[18] = (char)(array[3] ^ 0x4E);
        array[16] = (char)(array[6] ^ 0x1C);
        array[21] = (char)(array[4] ^ 0x4E);
        array[24] = (char)(array[6] ^ 0x18);
        array[2] = (char)(array[8] ^ 5);
        array[33] = (char)(array[25] ^ 0x45);
        array[12] = (char)(array[1] ^ 0x1D);
        array[28] = (char)(array[26] ^ 3);
        array[11] = (char)(array[26] ^ 0x1F);
        array[31] = (char)(array[25] ^ 0x52);
        array[5] = (char)(array[4] ^ 0xB);
        array[7] = (char)(array[3] ^ 0x27);
        array[13] = (char)(array[21] ^ 0x45);
        array[17] = (char)(array[6] ^ 9);
        array[29] = (char)(array[15] ^ 9);
        array[19] = (char)(array[14] ^ 0x71);
        array[20] = (char)(array[0] ^ 0x30);
        array[32] = (char)(array[26] ^ 7);
        array[9] = (char)(array[18] ^ 0x76);
        array[22] = (char)(array[3] ^ 0);
        array[30] = (char)(array[19] ^ 0x4A);
        array[23] = (char)(array[25] ^ 0x4F);

        return array;
    }
}
