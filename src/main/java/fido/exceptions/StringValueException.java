/*
 * Checked exception whose message formats a string value into a 50-character pattern built at
 * runtime. Only the message is kept.
 */
package fido.exceptions;

import androidx.annotation.NonNull;

public final class StringValueException
        extends
        Exception
{

    public StringValueException(@NonNull String value)
    {
        super
                (
                        buildMessage(value)
                );
    }

    private static String buildMessage
            (
                    String value
            )
    {
        // the format string is assembled character by character
        char[] chars = new char[50];
        // The seed at index 6 comes from two literals. Indices 37, 39 and 26 derive from it
        // directly, and the rest follow chains through those, so each line depends on lines above
        // it.
        chars[6] = (char) (0x5e4d ^ 0x5e2c);
        chars[37] = (char) (chars[6] ^ 0xf);
        chars[39] = (char) (chars[6] ^ 0x15);
        chars[26] = (char) (chars[6] ^ 7);
        chars[45] = (char) (chars[37] ^ 1);
        chars[17] = (char) (chars[39] ^ 0xd);
        chars[44] = (char) (chars[37] ^ 0x1e);
        chars[18] = (char) (chars[44] ^ 0x11);
        chars[8] = (char) (chars[44] ^ 0x19);
        chars[42] = (char) (chars[44] ^ 5);
        chars[5] = (char) (chars[44] ^ 4);
        chars[16] = (char) (chars[42] ^ 0x10);
        chars[12] = (char) (chars[42] ^ 0x16);
        chars[1] = (char) (chars[37] ^ 0x1a);
        chars[2] = (char) (chars[45] ^ 0x1b);
        chars[7] = (char) (chars[18] ^ 0x15);
        chars[29] = (char) (chars[18] ^ 4);
        chars[32] = (char) (chars[39] ^ 0x11);
        chars[13] = (char) (chars[42] ^ 0x1a);
        chars[28] = (char) (chars[26] ^ 0x14);
        chars[22] = (char) (chars[6] ^ 0x41);
        chars[27] = (char) (chars[18] ^ 4);
        chars[20] = (char) (chars[27] ^ 6);
        chars[24] = (char) (chars[2] ^ 6);
        chars[3] = (char) (chars[20] ^ 6);
        chars[14] = (char) (chars[16] ^ 0xb);
        chars[36] = (char) (chars[39] ^ 0x54);
        chars[4] = (char) (chars[8] ^ 0x1a);
        chars[19] = (char) (chars[42] ^ 0x1b);
        chars[43] = (char) (chars[24] ^ 2);
        chars[30] = (char) (chars[44] ^ 0x1e);
        chars[34] = (char) (chars[7] ^ 0x51);
        chars[10] = (char) (chars[43] ^ 0x1e);
        chars[35] = (char) (chars[5] ^ 7);
        chars[0] = (char) (chars[29] ^ 0x24);
        chars[9] = (char) (chars[37] ^ 1);
        // XOR with 0 is a copy, so chars[38] always equals chars[13], just as chars[23] equals
        // chars[44] a few lines below.
        chars[38] = (char) (chars[13] ^ 0);
        chars[48] = (char) (chars[5] ^ 0x11);
        chars[47] = (char) (chars[34] ^ 0x51);
        chars[11] = (char) (chars[5] ^ 0x54);
        chars[41] = (char) (chars[3] ^ 0x16);
        chars[31] = (char) (chars[45] ^ 0xc);
        chars[21] = (char) (chars[24] ^ 0x17);
        chars[33] = (char) (chars[29] ^ 0x45);
        chars[23] = (char) (chars[44] ^ 0);
        chars[49] = (char) (chars[8] ^ 0xd);
        chars[46] = (char) (chars[31] ^ 0x11);
        chars[15] = (char) (chars[6] ^ 0x17);
        chars[40] = (char) (chars[23] ^ 0x50);
        chars[25] = (char) (chars[11] ^ 0x45);
        // The interned pattern is formatted under the default locale with the value as its only
        // argument. The result becomes the exception message.
        return String.format
                (
                        new String(chars).intern(),

                        value
                );
    }

}
