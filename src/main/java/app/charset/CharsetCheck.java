/*
 * Computes once, at class load, whether the platform default charset name equals, ignoring case,
 * either of two fixed names built from char constants. Both that name and the result are exposed
 * as constants.
 */
package app.charset;

import java.nio.charset.Charset;

public final class CharsetCheck {

    public static final String defaultCharsetName = Charset.defaultCharset().name();
    // True when the platform default charset equals one of two fixed charset names
    public static final boolean charsetMatches;

    static {
        // defaultCharsetName must stay declared above this block, because static initializers run
        // in source order. The 4-character candidate is tested first, and the 6-character one only
        // when that fails.
        char[] candidate = new char[4];
        candidate[2] = (char) (0x5340 ^ 0x5309);
        candidate[0] = (char) (candidate[2] ^ 0x001a);
        candidate[1] = (char) (candidate[2] ^ 3);
        candidate[3] = (char) (candidate[0] ^ 0);
        if (!new String(candidate).intern().equalsIgnoreCase(defaultCharsetName)) {
            char[] charsetMatche = new char[6];
            charsetMatche[5] = (char) (0xffffb9c7 ^ 0xffffb997);
            charsetMatche[1] = (char) (charsetMatche[5] ^ 0x0005);
            charsetMatche[4] = (char) (charsetMatche[1] ^ 0x001F);
            charsetMatche[2] = (char) (charsetMatche[1] ^ 0x0016);
            charsetMatche[3] = (char) (charsetMatche[1] ^ 0x000A);
            charsetMatche[0] = (char) (charsetMatche[1] ^ 0x0010);
            if (!new String(charsetMatche).intern().equalsIgnoreCase(defaultCharsetName)) {
                charsetMatches = false;
            } else {
                charsetMatches = true;
            }
        } else {
            charsetMatches = true;
        }
    }

}
