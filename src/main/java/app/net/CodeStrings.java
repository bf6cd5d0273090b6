/*
 * Maps a small integer to a short fixed string, each built in a char array by an XOR chain from
 * one seed and then interned.
 */
package app.net;

public final class CodeStrings {
    /**
     * This method accepts only 1 or 2: a 1 yields a four-char string and a 2 yields a three-char
     * one.
     */
    public static String primaryLabel(int i) {
        if (i == 1) {
            char[] chars = new char[4];
            chars[3] = (char) (0xffff9aeb ^ 0xffff9abf);
            chars[1] = (char) (chars[3] ^ 27);
            chars[2] = (char) (chars[1] ^ 28);
            chars[0] = (char) (chars[3] ^ 4);
            return new String(chars).intern();
        } else if (i == 2) {
            char[] chars = new char[3];
            chars[2] = (char) (0x3899 ^ 0x38cd);
            chars[1] = (char) (chars[2] ^ 17);
            chars[0] = (char) (chars[1] ^ 2);
            return new String(chars).intern();
        } else {
            // Any other argument throws a NullPointerException, since throwing null does so.
            throw null;
        }
    }

    public static String secondaryLabel(int i) {
        if (i == 1) {
            char[] chars = new char[4];
            chars[2] = (char) (0x3ff3 ^ 0x3fa0);
            chars[0] = (char) (chars[2] ^ 3);
            chars[1] = (char) (chars[2] ^ 28);
            chars[3] = (char) (chars[0] ^ 4);
            return new String(chars).intern();
        } else if (i == 2) {
            char[] chars = new char[3];
            chars[0] = (char) (0xffffe7e5 ^ 0xffffe7a2);
            chars[2] = (char) (chars[0] ^ 19);
            chars[1] = (char) (chars[2] ^ 17);
            return new String(chars).intern();
        } else {
            // Unlike primaryLabel, every value other than 1 and 2 falls through to here and
            // returns a four-char string; slots 2 and 3 match through an XOR with zero.
            char[] chars = new char[4];
            chars[1] = (char) (0x7e0f ^ 0x7e7a);
            chars[3] = (char) (chars[1] ^ 25);
            chars[2] = (char) (chars[3] ^ 0);
            chars[0] = (char) (chars[1] ^ 27);
            return new String(chars).intern();
        }
    }
}
