/*
 * Checked exception whose message formats an int argument into a 30-character pattern built at
 * runtime. The message is fixed when the object is constructed, and no other state is kept.
 */
package fido.exceptions;

import java.util.Locale;

public final class IntArgumentException
        extends
        Exception
{

    public IntArgumentException(int argument)
    {
        super
                (
                        buildMessage(argument)
                );
    }

    private static String buildMessage
            (
                    int argument
            )
    {
        // the format string is assembled character by character
        char[] chars = new char[30];
        // The seed at index 14 comes from two literals. Each later entry XORs one already
        // assigned, so these assignments must keep their order. For example, chars[19] needs
        // chars[22], which needs chars[14].
        chars[14] = (char) (0x3a6d ^ 0x3a04);
        chars[22] = (char) (chars[14] ^ 0x1c);
        chars[19] = (char) (chars[22] ^ 1);
        chars[1] = (char) (chars[22] ^ 7);
        chars[12] = (char) (chars[19] ^ 0x10);
        chars[23] = (char) (chars[19] ^ 4);
        chars[16] = (char) (chars[19] ^ 0x54);
        chars[6] = (char) (chars[23] ^ 0x13);
        chars[25] = (char) (chars[12] ^ 0xb);
        chars[10] = (char) (chars[25] ^ 0x4f);
        chars[3] = (char) (chars[23] ^ 0x1f);
        chars[21] = (char) (chars[6] ^ 0x10);
        chars[7] = (char) (chars[21] ^ 0x1c);
        chars[20] = (char) (chars[14] ^ 0x49);
        chars[13] = (char) (chars[23] ^ 0x50);
        chars[28] = (char) (chars[6] ^ 6);
        chars[11] = (char) (chars[20] ^ 5);
        chars[5] = (char) (chars[7] ^ 0x4f);
        chars[29] = (char) (chars[20] ^ 0x44);
        chars[15] = (char) (chars[29] ^ 0x17);
        chars[2] = (char) (chars[22] ^ 7);
        chars[27] = (char) (chars[23] ^ 4);
        chars[26] = (char) (chars[19] ^ 6);
        chars[0] = (char) (chars[7] ^ 0x2a);
        chars[8] = (char) (chars[21] ^ 0x17);
        chars[18] = (char) (chars[25] ^ 0);
        chars[9] = (char) (chars[6] ^ 6);
        chars[4] = (char) (chars[3] ^ 0x1d);
        chars[24] = (char) (chars[26] ^ 2);
        chars[17] = (char) (chars[25] ^ 1);
        // Locale.US keeps numeric conversions from picking up the device's default-locale digits
        // or separators. The int is the only format argument.
        return String.format
                (
                        Locale.US,

                        new String(chars).intern(),

                        argument
                );
    }

}
