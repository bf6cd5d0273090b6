/*
 * Checked exception thrown by AttachmentCreator when a parcelled string matches no Attachment
 * constant. Its message is made by formatting that string into a 27-character pattern that is
 * built at runtime.
 */
package fido.exceptions;

import androidx.annotation.NonNull;

public final class AttachmentException
        extends
        Exception
{

    public AttachmentException(@NonNull String attachment)
    {
        super
                (
                        buildMessage(attachment)
                );
    }

    /**
     * This is static because it runs while the constructor's argument to super is evaluated,
     * before the object exists, so it can use only its parameter and locals.
     */
    private static String buildMessage
            (
                    String attachment
            )
    {
        // the format string is assembled character by character
        char[] chars = new char[27];
        // Only chars[1] comes from two literals. Every other entry is an XOR of an entry assigned
        // on an earlier line, so moving a line ahead of the one it reads would yield a zero-based
        // wrong char.
        chars[1] = (char) (0x12d6 ^ 0x12a2);
        chars[15] = (char) (chars[1] ^ 0x1b);
        chars[13] = (char) (chars[15] ^ 0x4f);
        chars[24] = (char) (chars[15] ^ 0x1b);
        chars[22] = (char) (chars[13] ^ 0x4f);
        chars[6] = (char) (chars[22] ^ 2);
        chars[16] = (char) (chars[15] ^ 0x1b);
        chars[21] = (char) (chars[16] ^ 4);
        chars[12] = (char) (chars[1] ^ 7);
        chars[18] = (char) (chars[24] ^ 7);
        chars[19] = (char) (chars[24] ^ 1);
        chars[14] = (char) (chars[1] ^ 0x1a);
        chars[10] = (char) (chars[16] ^ 0x54);
        chars[25] = (char) (chars[14] ^ 0xb);
        chars[0] = (char) (chars[22] ^ 0x2e);
        chars[4] = (char) (chars[18] ^ 0x10);
        chars[26] = (char) (chars[25] ^ 1);
        chars[3] = (char) (chars[0] ^ 0x20);
        chars[8] = (char) (chars[26] ^ 0xa);
        chars[20] = (char) (chars[21] ^ 0);
        chars[23] = (char) (chars[26] ^ 0x16);
        chars[2] = (char) (chars[3] ^ 0x15);
        chars[9] = (char) (chars[21] ^ 4);
        chars[7] = (char) (chars[14] ^ 0xb);
        chars[11] = (char) (chars[20] ^ 0x55);
        chars[17] = (char) (chars[3] ^ 0x41);
        chars[5] = (char) (chars[23] ^ 0x1a);
        // The interned pattern is formatted under the default locale with the attachment string as
        // its only argument. The result becomes the exception message.
        return String.format
                (
                        new String(chars).intern(),

                        attachment
                );
    }

}
