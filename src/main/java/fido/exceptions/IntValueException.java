/*
 * Checked exception whose message combines an int with two strings built at runtime. The leading
 * and trailing parts are handed separately to MessageFormatter.format rather than joined into one
 * pattern here.
 */
package fido.exceptions;

import util.MessageFormatter;

public final class IntValueException
        extends
        Exception
{

    public IntValueException(int value)
    {
        super
                (
                        buildMessage(value)
                );
    }

    private static String buildMessage
            (
                    int value
            )
    {
        // both message parts are assembled character by character
        char[] leadingChars = new char[26];
        // Leading part, 26 entries: the seed at index 12 comes from two literals, and every other
        // entry XORs an entry assigned earlier. Reordering therefore changes the text. For
        // example, leadingChars[17] and leadingChars[23] both read index 12 before anything else
        // reads them.
        leadingChars[12] = (char) (0x4e32 ^ 0x4e46);
        leadingChars[17] = (char) (leadingChars[12] ^ 0x27);
        leadingChars[23] = (char) (leadingChars[12] ^ 1);
        leadingChars[21] = (char) (leadingChars[23] ^ 0x14);
        leadingChars[19] = (char) (leadingChars[17] ^ 0x73);
        leadingChars[3] = (char) (leadingChars[12] ^ 0x1b);
        leadingChars[25] = (char) (leadingChars[21] ^ 0x41);
        leadingChars[6] = (char) (leadingChars[23] ^ 1);
        leadingChars[10] = (char) (leadingChars[3] ^ 0x18);
        leadingChars[8] = (char) (leadingChars[10] ^ 0x1a);
        leadingChars[18] = (char) (leadingChars[19] ^ 0x65);
        leadingChars[13] = (char) (leadingChars[18] ^ 0x2d);
        leadingChars[16] = (char) (leadingChars[25] ^ 0x6f);
        leadingChars[0] = (char) (leadingChars[6] ^ 0x35);
        leadingChars[4] = (char) (leadingChars[6] ^ 6);
        leadingChars[24] = (char) (leadingChars[23] ^ 0x10);
        leadingChars[2] = (char) (leadingChars[25] ^ 0x47);
        leadingChars[9] = (char) (leadingChars[3] ^ 0x4f);
        leadingChars[14] = (char) (leadingChars[23] ^ 0x55);
        leadingChars[15] = (char) (leadingChars[8] ^ 0x2e);
        leadingChars[20] = (char) (leadingChars[23] ^ 3);
        leadingChars[11] = (char) (leadingChars[15] ^ 0x2a);
        leadingChars[7] = (char) (leadingChars[2] ^ 0xf);
        leadingChars[1] = (char) (leadingChars[16] ^ 0x23);
        leadingChars[22] = (char) (leadingChars[18] ^ 0x29);
        leadingChars[5] = (char) (leadingChars[4] ^ 0x1b);
        // Interning makes each construction reuse one canonical String for this part instead of a
        // fresh copy.
        String leading = new String(leadingChars).intern();
        char[] trailingChars = new char[14];
        // The trailing part, 14 entries, is built the same way from its own seed at index 13 and
        // does not depend on the leading array. trailingChars[11] copies trailingChars[3] through
        // an XOR with 0.
        trailingChars[13] = (char) (0x6dc9 ^ 0x6dad);
        trailingChars[3] = (char) (trailingChars[13] ^ 0x10);
        trailingChars[5] = (char) (trailingChars[3] ^ 7);
        trailingChars[9] = (char) (trailingChars[3] ^ 0x1b);
        trailingChars[8] = (char) (trailingChars[5] ^ 3);
        trailingChars[11] = (char) (trailingChars[3] ^ 0);
        trailingChars[10] = (char) (trailingChars[3] ^ 6);
        trailingChars[1] = (char) (trailingChars[11] ^ 0x1a);
        trailingChars[6] = (char) (trailingChars[1] ^ 0x1b);
        trailingChars[12] = (char) (trailingChars[1] ^ 0xb);
        trailingChars[2] = (char) (trailingChars[3] ^ 0x1b);
        trailingChars[0] = (char) (trailingChars[12] ^ 0x45);
        trailingChars[7] = (char) (trailingChars[2] ^ 0x1f);
        trailingChars[4] = (char) (trailingChars[5] ^ 0x53);
        // The int sits between the two parts in the call. How they are joined is decided by
        // MessageFormatter.format, and its result becomes the exception message.
        return MessageFormatter.format
                (
                        leading,

                        value,

                        new String(trailingChars).intern()
                );
    }

}
