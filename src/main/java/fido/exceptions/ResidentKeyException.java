/*
 * Checked exception thrown by ResidentKeyRequirementCreator when a parcelled string matches no
 * ResidentKeyRequirement constant. Its message formats that string into a 41-character pattern
 * built at runtime.
 */
package fido.exceptions;

import androidx.annotation.NonNull;

public final class ResidentKeyException
        extends
        Exception
{

    public ResidentKeyException(@NonNull String requirement)
    {
        super
                (
                        buildMessage(requirement)
                );
    }

    /**
     * This is static because it must run before super is called, while the constructor argument is
     * evaluated.
     */
    private static String buildMessage
            (
                    String requirement
            )
    {
        // the format string is assembled character by character
        char[] chars = new char[41];
        // The seed at index 21 comes from two literals, and every other entry XORs an entry set on
        // an earlier line. An XOR with 0 is a plain copy: indices 39, 14 and 1 all equal index 21,
        // and index 23 equals index 30, so assignment order matters.
        chars[21] = (char) (0x60bd ^ 0x60d8);
        chars[39] = (char) (chars[21] ^ 0);
        chars[30] = (char) (chars[21] ^ 0x11);
        chars[14] = (char) (chars[39] ^ 0);
        chars[35] = (char) (chars[39] ^ 0x15);
        chars[23] = (char) (chars[30] ^ 0);
        chars[13] = (char) (chars[39] ^ 0x17);
        chars[6] = (char) (chars[30] ^ 0x1a);
        chars[19] = (char) (chars[30] ^ 0x11);
        chars[11] = (char) (chars[13] ^ 0xb);
        chars[7] = (char) (chars[14] ^ 0x11);
        chars[34] = (char) (chars[13] ^ 2);
        chars[26] = (char) (chars[14] ^ 0x16);
        chars[22] = (char) (chars[30] ^ 0x1a);
        chars[2] = (char) (chars[19] ^ 0x16);
        chars[3] = (char) (chars[13] ^ 0x1b);
        chars[17] = (char) (chars[30] ^ 0x1d);
        chars[25] = (char) (chars[39] ^ 0x40);
        chars[33] = (char) (chars[11] ^ 0xc);
        chars[0] = (char) (chars[39] ^ 0x37);
        chars[15] = (char) (chars[25] ^ 0x54);
        chars[20] = (char) (chars[30] ^ 0x19);
        chars[1] = (char) (chars[39] ^ 0);
        chars[28] = (char) (chars[26] ^ 0x1d);
        chars[10] = (char) (chars[17] ^ 0xc);
        chars[12] = (char) (chars[26] ^ 0x53);
        chars[32] = (char) (chars[3] ^ 0x1a);
        chars[29] = (char) (chars[25] ^ 0x4a);
        chars[38] = (char) (chars[1] ^ 0x11);
        chars[16] = (char) (chars[26] ^ 6);
        chars[4] = (char) (chars[13] ^ 0x16);
        chars[5] = (char) (chars[11] ^ 0x1c);
        chars[40] = (char) (chars[39] ^ 1);
        chars[9] = (char) (chars[25] ^ 0x4e);
        chars[36] = (char) (chars[3] ^ 6);
        chars[24] = (char) (chars[10] ^ 0x45);
        chars[31] = (char) (chars[22] ^ 0x4e);
        chars[27] = (char) (chars[11] ^ 0x59);
        chars[37] = (char) (chars[1] ^ 0x17);
        chars[18] = (char) (chars[38] ^ 6);
        chars[8] = (char) (chars[28] ^ 0x4e);
        // The requirement string is the only format argument, and the creator has already replaced
        // null with an empty string. The default locale applies.
        return String.format
                (
                        new String(chars).intern(),

                        requirement
                );
    }

}
