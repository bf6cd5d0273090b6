/*
 * Checked exception whose message formats a string argument into a 35-character pattern built at
 * runtime. The message is fixed at construction.
 */
package fido.exceptions;

import androidx.annotation.NonNull;

public final class StringArgumentException
        extends
        Exception
{

    public StringArgumentException(@NonNull String argument)
    {
        super
                (
                        buildMessage(argument)
                );
    }

    private static String buildMessage
            (
                    String argument
            )
    {
        // the format string is assembled character by character
        char[] chars = new char[35];
        // Both literals share their upper bits, which cancel under XOR. The cast to char then
        // keeps the low 16 bits, and these seed every other entry.
        chars[0] = (char) (0xffffbde5 ^ 0xffffbdb1);
        // Each entry from here on XORs one entry already assigned, for example chars[10] from
        // chars[17] and chars[22] from chars[10]. Reordering lines would read a still-zero entry
        // and change the text.
        chars[23] = (char) (chars[0] ^ 0x3b);
        chars[17] = (char) (chars[0] ^ 0x27);
        chars[10] = (char) (chars[17] ^ 0x1d);
        chars[22] = (char) (chars[10] ^ 0);
        chars[5] = (char) (chars[0] ^ 0x16);
        chars[28] = (char) (chars[5] ^ 0x32);
        chars[32] = (char) (chars[10] ^ 0x1a);
        chars[16] = (char) (chars[32] ^ 1);
        chars[14] = (char) (chars[0] ^ 0x35);
        chars[19] = (char) (chars[17] ^ 0x56);
        chars[2] = (char) (chars[23] ^ 4);
        chars[1] = (char) (chars[23] ^ 0);
        chars[29] = (char) (chars[16] ^ 5);
        chars[31] = (char) (chars[32] ^ 6);
        chars[34] = (char) (chars[19] ^ 0x41);
        chars[20] = (char) (chars[29] ^ 3);
        chars[25] = (char) (chars[29] ^ 0x50);
        chars[9] = (char) (chars[17] ^ 0x1a);
        chars[21] = (char) (chars[17] ^ 0x53);
        chars[27] = (char) (chars[31] ^ 7);
        chars[26] = (char) (chars[9] ^ 0x1a);
        chars[12] = (char) (chars[23] ^ 0x3c);
        chars[11] = (char) (chars[29] ^ 0x17);
        chars[7] = (char) (chars[19] ^ 0x4b);
        chars[30] = (char) (chars[32] ^ 0x1b);
        chars[18] = (char) (chars[27] ^ 0x55);
        chars[8] = (char) (chars[0] ^ 0x30);
        chars[4] = (char) (chars[21] ^ 0x4e);
        chars[33] = (char) (chars[2] ^ 0xe);
        chars[24] = (char) (chars[0] ^ 0x20);
        chars[3] = (char) (chars[9] ^ 0xc);
        chars[13] = (char) (chars[17] ^ 7);
        chars[6] = (char) (chars[18] ^ 0x49);
        chars[15] = (char) (chars[26] ^ 7);
        // The interned pattern is formatted under the default locale with the argument string as
        // its only value.
        return String.format
                (
                        new String(chars).intern(),

                        argument
                );
    }

}
