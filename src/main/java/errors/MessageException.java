/*
 * Exception whose message is produced by formatting a caller's status text into a fixed format
 * string. The constructor hands that text to buildMessage, which builds the format from
 * decodeChars and applies String.format with the text as its one argument.
 */
package errors;

import androidx.annotation.NonNull;

public final class MessageException extends Exception {
    /**
     *
     * @param message Status description
     */
    public MessageException(@NonNull String message) {
        // buildMessage runs as the argument to super, before the superclass constructor, so it
        // must stay static and cannot touch instance state.
        super(buildMessage(message));
    }
    /**
     * Formats the given text into the exception message.
     *
     * @param message Status description
     *
     * @return the formatted message
     */
    private static String buildMessage(@NonNull String message) {
        Object[] args = new Object[]{ message };

        // intern returns the pooled String with equal contents, so every construction shares the
        // same format instance.
        String format = new String(MessageException.decodeChars()).intern();

        // String.format substitutes the single argument into the format, so the message length
        // grows with the status text passed in.
        return String.format(format, args);
    }
    /**
     * Decodes the message format.
     *
     * @return the decoded characters
     */
    private static char[] decodeChars() {
        char[] array = new char[33];
        // Slot 16 is seeded from two constants and each later slot XORs an already-set slot with a
        // constant, so the 33 assignments must keep this order.
        array[16] = (char)(0xFFFF92AE ^ 0xFFFF928E);
        array[7] = (char)(array[16] ^ 0x4C);
        array[12] = (char)(array[7] ^ 0x1F);
        array[21] = (char)(array[7] ^ 3);
        array[32] = (char)(array[7] ^ 8);
        array[22] = (char)(array[32] ^ 0x10);
        array[13] = (char)(array[22] ^ 0x1D);
        array[3] = (char)(array[7] ^ 0x18);
        array[9] = (char)(array[7] ^ 0x1A);
        array[14] = (char)(array[7] ^ 3);
        array[20] = (char)(array[14] ^ 1);
        array[29] = (char)(array[14] ^ 0x1D);
        array[10] = (char)(array[32] ^ 1);
        array[11] = (char)(array[13] ^ 0x1B);
        array[0] = (char)(array[12] ^ 0x23);
        array[26] = (char)(array[11] ^ 2);
        array[5] = (char)(array[21] ^ 0xC);
        array[23] = (char)(array[11] ^ 0x52);
        array[28] = (char)(array[12] ^ 0x1C);
        array[1] = (char)(array[32] ^ 0x16);
        array[17] = (char)(array[12] ^ 0x56);
        array[25] = (char)(array[13] ^ 0x1C);
        array[6] = (char)(array[22] ^ 0x1B);
        array[15] = (char)(array[5] ^ 0xD);
        array[4] = (char)(array[14] ^ 0);
        array[30] = (char)(array[6] ^ 0x1B);
        array[19] = (char)(array[7] ^ 0x4C);
        array[2] = (char)(array[13] ^ 6);
        array[8] = (char)(array[14] ^ 0x4F);
        array[18] = (char)(array[17] ^ 0x56);
        array[24] = (char)(array[26] ^ 3);
        array[27] = (char)(array[15] ^ 0x1E);
        array[31] = (char)(array[30] ^ 0x11);

        return array;
    }
}
