/*
 * Checks a launch token and a server URL, throwing LaunchException with a message assembled at
 * runtime when either is rejected. The token is tested first. After trimming, it must split on a
 * runtime-built separator into at least three pieces, none of them empty. Only if the token passes
 * is the URL tested, by a full match against the class-wide compiled pattern. Each message string
 * is assembled only on its failing branch, so a passing call builds no message text.
 */
package app.platform;

import app.helpshift.launch.LaunchException;
import app.util.StringUtils;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ArgumentChecker {

    /**
     * Compiled once in the static initializer and shared by every validate call. Each call makes
     * its own Matcher, so the Pattern itself is never changed.
     */
    public static final Pattern pattern;

    static {
        // Builds the expression one character at a time. Each slot is derived by XOR from a
        // constant or from an earlier slot, so the order of the assignments matters: a slot must
        // be set before a later line reads it.
        char[] cs = new char[45];
        cs[5] = (char) (0x15a4 ^ 0x15e8);
        cs[26] = (char) (cs[5] ^ 0x28);
        cs[31] = (char) (cs[5] ^ 0x61);
        cs[7] = (char) (cs[31] ^ 0x71);
        cs[2] = (char) (cs[31] ^ 0x71);
        cs[27] = (char) (cs[2] ^ 0x27);
        cs[22] = (char) (cs[31] ^ 0x5f);
        cs[0] = (char) (cs[2] ^ 2);
        cs[44] = (char) (cs[31] ^ 9);
        cs[43] = (char) (cs[0] ^ 0x23);
        cs[14] = (char) (cs[5] ^ 0x67);
        cs[32] = (char) (cs[26] ^ 0x3f);
        cs[16] = (char) (cs[0] ^ 0x2e);
        cs[4] = (char) (cs[16] ^ 0xb);
        cs[15] = (char) (cs[43] ^ 0x22);
        cs[37] = (char) (cs[5] ^ 0x61);
        cs[35] = (char) (cs[2] ^ 0x65);
        cs[19] = (char) (cs[37] ^ 0x59);
        cs[39] = (char) (cs[27] ^ 0x26);
        cs[40] = (char) (cs[4] ^ 0);
        cs[17] = (char) (cs[39] ^ 0x31);
        cs[11] = (char) (cs[17] ^ 0x11);
        cs[42] = (char) (cs[19] ^ 0x41);
        cs[36] = (char) (cs[0] ^ 0x3f);
        cs[12] = (char) (cs[17] ^ 0x41);
        cs[33] = (char) (cs[39] ^ 0x6d);
        cs[23] = (char) (cs[32] ^ 0x36);
        cs[21] = (char) (cs[12] ^ 0x42);
        cs[25] = (char) (cs[14] ^ 0x77);
        cs[34] = (char) (cs[39] ^ 0x70);
        cs[30] = (char) (cs[32] ^ 0x26);
        cs[20] = (char) (cs[25] ^ 0x3a);
        cs[13] = (char) (cs[37] ^ 0x70);
        cs[10] = (char) (cs[35] ^ 0x77);
        cs[6] = (char) (cs[5] ^ 0x31);
        cs[29] = (char) (cs[22] ^ 0x45);
        cs[18] = (char) (cs[13] ^ 0x3c);
        cs[28] = (char) (cs[23] ^ 0x5c);
        cs[38] = (char) (cs[40] ^ 1);
        cs[24] = (char) (cs[43] ^ 0x22);
        cs[9] = (char) (cs[20] ^ 0x1d);
        cs[1] = (char) (cs[10] ^ 0x15);
        cs[3] = (char) (cs[27] ^ 0xb);
        cs[41] = (char) (cs[17] ^ 0x5d);
        cs[8] = (char) (cs[1] ^ 0x2b);
        // Compiling here means a malformed expression fails during class initialization rather
        // than inside a validate call.
        pattern = Pattern.compile(new String(cs).intern());
    }

    /**
     * Returns normally only when both inputs pass. Otherwise it throws on the first failing check,
     * so a bad token hides any problem with the URL.
     */
    public static void validate(String token, String serverUrl) throws LaunchException {
        // the token must split into at least three non-empty parts
        boolean tokenControl = false;
        // A token that the StringUtils check reports as blank skips splitting and leaves
        // tokenControl false, which leads straight to the exception below.
        if (!StringUtils.isBlank(token)) {
            // Trimming first stops leading or trailing whitespace from counting as a non-empty
            // piece.
            String trimmedToken = token.trim();
            // Two-character separator derived by XOR, with the second slot set first because the
            // first slot is computed from it. split treats the resulting string as a regular
            // expression, not as a literal.
            char[] separator = new char[2];
            separator[1] = (char) (0xffffa8ea ^ 0xffffa8c4);
            separator[0] = (char) (separator[1] ^ 0x72);
            // String.split with no limit drops trailing empty strings, so separators at the end
            // add no pieces. A leading separator, or two adjacent ones, does yield an empty piece.
            // For example, three non-empty segments joined by the separator give size 3 and pass,
            // while two segments give size 2 and fail.
            List<String> ones = Arrays.asList(trimmedToken.split(new String(separator).intern()));
            // contains compares with equals, so any empty piece fails the check whether or not the
            // strings are interned.
            tokenControl = ones.size() >= 3 && !ones.contains(""
                    .intern());
        }
        // On a failed token check the 61-character message is assembled here and thrown, so the
        // URL is never examined.
        if (!tokenControl) {
            char[] cs = new char[61];
            cs[35] = (char) (0x5825 ^ 0x5843);
            cs[43] = (char) (cs[35] ^ 0xa);
            cs[5] = (char) (cs[43] ^ 3);
            cs[41] = (char) (cs[5] ^ 0x1b);
            cs[52] = (char) (cs[43] ^ 3);
            cs[56] = (char) (cs[5] ^ 0xe);
            cs[44] = (char) (cs[5] ^ 3);
            cs[26] = (char) (cs[35] ^ 3);
            cs[2] = (char) (cs[44] ^ 9);
            cs[55] = (char) (cs[44] ^ 0x1a);
            cs[49] = (char) (cs[55] ^ 5);
            cs[31] = (char) (cs[44] ^ 0x1c);
            cs[36] = (char) (cs[31] ^ 4);
            cs[37] = (char) (cs[49] ^ 0x5d);
            cs[57] = (char) (cs[44] ^ 0);
            cs[4] = (char) (cs[52] ^ 0xb);
            cs[39] = (char) (cs[35] ^ 8);
            cs[45] = (char) (cs[5] ^ 0x47);
            cs[18] = (char) (cs[43] ^ 9);
            cs[6] = (char) (cs[44] ^ 1);
            cs[34] = (char) (cs[26] ^ 0xc);
            cs[9] = (char) (cs[45] ^ 0x46);
            cs[30] = (char) (cs[45] ^ 0x44);
            cs[15] = (char) (cs[34] ^ 0x49);
            cs[50] = (char) (cs[18] ^ 0x45);
            cs[11] = (char) (cs[35] ^ 8);
            cs[28] = (char) (cs[52] ^ 0x27);
            cs[38] = (char) (cs[52] ^ 6);
            cs[48] = (char) (cs[52] ^ 6);
            cs[42] = (char) (cs[9] ^ 0xf);
            cs[1] = (char) (cs[38] ^ 1);
            cs[27] = (char) (cs[52] ^ 0x4f);
            cs[10] = (char) (cs[37] ^ 0xe);
            cs[29] = (char) (cs[28] ^ 0x2d);
            cs[3] = (char) (cs[49] ^ 0x53);
            cs[60] = (char) (cs[56] ^ 0x40);
            cs[58] = (char) (cs[30] ^ 5);
            cs[19] = (char) (cs[43] ^ 8);
            cs[33] = (char) (cs[48] ^ 1);
            cs[17] = (char) (cs[55] ^ 5);
            cs[51] = (char) (cs[15] ^ 0x4e);
            cs[32] = (char) (cs[2] ^ 0x16);
            cs[13] = (char) (cs[6] ^ 0);
            cs[21] = (char) (cs[19] ^ 0xd);
            cs[53] = (char) (cs[3] ^ 0x54);
            cs[7] = (char) (cs[37] ^ 0x4f);
            cs[23] = (char) (cs[43] ^ 0x4c);
            cs[16] = (char) (cs[42] ^ 0x14);
            cs[8] = (char) (cs[51] ^ 7);
            cs[22] = (char) (cs[42] ^ 0xf);
            cs[14] = (char) (cs[4] ^ 1);
            cs[12] = (char) (cs[16] ^ 0x14);
            cs[47] = (char) (cs[58] ^ 0x49);
            cs[59] = (char) (cs[18] ^ 1);
            cs[0] = (char) (cs[57] ^ 0x38);
            cs[40] = (char) (cs[18] ^ 0x16);
            cs[25] = (char) (cs[38] ^ 1);
            cs[24] = (char) (cs[7] ^ 0x15);
            cs[46] = (char) (cs[44] ^ 0x45);
            cs[54] = (char) (cs[10] ^ 0);
            cs[20] = (char) (cs[18] ^ 0x45);
            throw new LaunchException(new String(cs)
                    .intern());
        }

        // Starts false so that a blank URL and an unmatched URL both fall through to the
        // exception.
        boolean serverUrlControl = false;
        // A URL that the StringUtils check reports as blank is rejected without running the
        // pattern.
        if (StringUtils.isNotBlank(serverUrl)) {
            Matcher matcher = pattern.matcher(serverUrl);
            // matches requires the whole URL to fit the pattern. A URL that starts with a matching
            // part but has extra text after it fails, unlike with find.
            serverUrlControl = matcher.matches();
        }
        // On a failed URL check a second runtime-assembled message is thrown. Reaching the end of
        // the method means both checks passed.
        if (!serverUrlControl) {
            char[] cs = new char[61];
            cs[60] = (char) (0xffffeb41 ^ 0xffffeb60);
            cs[39] = (char) (cs[60] ^ 0x4f);
            cs[55] = (char) (cs[60] ^ 0x57);
            cs[22] = (char) (cs[39] ^ 0);
            cs[2] = (char) (cs[55] ^ 0x13);
            cs[8] = (char) (cs[2] ^ 3);
            cs[33] = (char) (cs[8] ^ 0xe);
            cs[19] = (char) (cs[8] ^ 2);
            cs[16] = (char) (cs[22] ^ 0x1b);
            cs[57] = (char) (cs[8] ^ 0xa);
            cs[49] = (char) (cs[19] ^ 0x17);
            cs[43] = (char) (cs[33] ^ 4);
            cs[11] = (char) (cs[8] ^ 0xb);
            cs[17] = (char) (cs[43] ^ 0x1f);
            cs[24] = (char) (cs[43] ^ 0x18);
            cs[54] = (char) (cs[17] ^ 0x53);
            cs[38] = (char) (cs[22] ^ 7);
            cs[4] = (char) (cs[11] ^ 0x1d);
            cs[9] = (char) (cs[24] ^ 0x1b);
            cs[56] = (char) (cs[33] ^ 9);
            cs[23] = (char) (cs[2] ^ 0x45);
            cs[46] = (char) (cs[23] ^ 9);
            cs[21] = (char) (cs[55] ^ 0x1f);
            cs[47] = (char) (cs[46] ^ 9);
            cs[50] = (char) (cs[60] ^ 1);
            cs[27] = (char) (cs[56] ^ 0x41);
            cs[15] = (char) (cs[38] ^ 0x49);
            cs[36] = (char) (cs[46] ^ 0x5d);
            cs[35] = (char) (cs[27] ^ 0x46);
            cs[34] = (char) (cs[50] ^ 0x49);
            cs[44] = (char) (cs[60] ^ 0x4d);
            cs[30] = (char) (cs[54] ^ 0x4c);
            cs[1] = (char) (cs[9] ^ 7);
            cs[5] = (char) (cs[22] ^ 2);
            cs[37] = (char) (cs[55] ^ 0x58);
            cs[45] = (char) (cs[34] ^ 0x41);
            cs[0] = (char) (cs[17] ^ 0x27);
            cs[51] = (char) (cs[21] ^ 7);
            cs[6] = (char) (cs[22] ^ 0xf);
            cs[26] = (char) (cs[60] ^ 0x44);
            cs[3] = (char) (cs[4] ^ 0x50);
            cs[28] = (char) (cs[8] ^ 0x2e);
            cs[10] = (char) (cs[30] ^ 0x1e);
            cs[42] = (char) (cs[28] ^ 0x29);
            cs[7] = (char) (cs[38] ^ 0x1d);
            cs[32] = (char) (cs[26] ^ 0x16);
            cs[48] = (char) (cs[37] ^ 0x47);
            cs[20] = (char) (cs[48] ^ 0x49);
            cs[31] = (char) (cs[48] ^ 0x19);
            cs[58] = (char) (cs[38] ^ 0);
            cs[52] = (char) (cs[1] ^ 7);
            cs[18] = (char) (cs[6] ^ 4);
            cs[14] = (char) (cs[19] ^ 0);
            cs[53] = (char) (cs[8] ^ 0x12);
            cs[12] = (char) (cs[48] ^ 0x49);
            cs[25] = (char) (cs[60] ^ 0x49);
            cs[41] = (char) (cs[20] ^ 0x54);
            cs[40] = (char) (cs[26] ^ 0x16);
            cs[29] = (char) (cs[36] ^ 0x11);
            cs[59] = (char) (cs[54] ^ 0x44);
            cs[13] = (char) (cs[44] ^ 5);
            throw new LaunchException(new String(cs).intern());
        }
    }
}
