/*
 * Turns a status string into an integer code from 1 to 5 by exact comparison with five keys that
 * are rebuilt on every call, taking the first that matches; the codes equal the public constants
 * declared here. A non-null string matching none of the keys raises IllegalArgumentException whose
 * message ends with that string, and null raises NullPointerException. Both messages are rebuilt
 * the same way as the keys, so no key or message text appears as a literal.
 */
package app.classify;

public final class StringClassifier {
    // The codes classify gives the shop item statuses, in the order IdShopItemStatus.parseJson
    // lists them.
    public static final int AVAILABLE = 1;
    /**
     * The codes run consecutively from 1, and classify returns them as bare literals, so
     * renumbering a constant here does not change what classify returns.
     */
    public static final int DONATION_SENT = 2;
    public static final int DONATION_RECEIVED = 3;
    public static final int DONATION_ACCEPTED = 4;
    public static final int CLAIM_IN_PROGRESS = 5;

    // Each key is assembled character by character before it is compared with the input.
    public static int classify(String s) {
        // Null skips every comparison and falls through to the NullPointerException at the end,
        // rather than to the IllegalArgumentException used for unknown strings.
        if (s != null) {
            // Each key array is filled out of index order: one seed slot comes from XORing two
            // constants, and every other slot is an earlier slot XOR a small mask, so reordering
            // these statements would read unset zero slots, and editing one mask alters every slot
            // derived from it.
            char[] chars1 = new char[9];
            chars1[6] = (char) (0x6dec ^ 0x6dae);
            // Masks chain: slot 1 is slot 4 XOR 0x1a, and slot 4 is slot 6 XOR 0xe, so slot 1 ends
            // up equal to slot 6 XOR 0x14.
            chars1[4] = (char) (chars1[6] ^ 0xe);
            chars1[1] = (char) (chars1[4] ^ 0x1a);
            chars1[3] = (char) (chars1[4] ^ 5);
            chars1[5] = (char) (chars1[6] ^ 3);
            chars1[8] = (char) (chars1[6] ^ 7);
            chars1[7] = (char) (chars1[5] ^ 0xd);
            chars1[0] = (char) (chars1[3] ^ 8);
            chars1[2] = (char) (chars1[4] ^ 0xd);
            // String.equals is exact and case-sensitive; interning the key only yields the
            // canonical instance and has no effect on the result.
            if (s.equals(new String(chars1).intern())) {
                // Returns the value of AVAILABLE.
                return 1;
            }
            // Tried only when the nine-character key failed; the key lengths are 9, 16, 14, 15 and
            // 17, so an input of any other length can never match and always ends in the exception
            // below.
            char[] chars2 = new char[16];
            chars2[2] = (char) (0x57d0 ^ 0x5793);
            chars2[9] = (char) (chars2[2] ^ 0xc);
            chars2[6] = (char) (chars2[2] ^ 6);
            chars2[5] = (char) (chars2[9] ^ 0x19);
            chars2[8] = (char) (chars2[6] ^ 6);
            chars2[15] = (char) (chars2[2] ^ 6);
            chars2[10] = (char) (chars2[2] ^ 0xe);
            chars2[7] = (char) (chars2[15] ^ 0x1a);
            chars2[11] = (char) (chars2[6] ^ 0x15);
            chars2[1] = (char) (chars2[7] ^ 0x1a);
            chars2[4] = (char) (chars2[9] ^ 6);
            chars2[12] = (char) (chars2[8] ^ 0xf);
            chars2[3] = (char) (chars2[12] ^ 9);
            chars2[0] = (char) (chars2[7] ^ 0xd);
            chars2[14] = (char) (chars2[1] ^ 0x11);
            // XOR with 0 copies the character, so slots 13 and 1 hold the same char.
            chars2[13] = (char) (chars2[1] ^ 0);
            if (s.equals(new String(chars2).intern())) {
                // Returns the value of DONATION_SENT.
                return 2;
            }
            char[] chars3 = new char[14];
            // The operands are ints with equal upper bits, which cancel, so the cast to char loses
            // nothing; the same holds for the other seeds written in this form.
            chars3[12] = (char) (0xfffff8c0 ^ 0xfffff88e);
            chars3[3] = (char) (chars3[12] ^ 0xf);
            chars3[10] = (char) (chars3[3] ^ 5);
            chars3[2] = (char) (chars3[12] ^ 0);
            chars3[5] = (char) (chars3[3] ^ 4);
            chars3[1] = (char) (chars3[12] ^ 1);
            chars3[9] = (char) (chars3[3] ^ 0xf);
            chars3[6] = (char) (chars3[3] ^ 0x1e);
            chars3[0] = (char) (chars3[2] ^ 0xa);
            chars3[11] = (char) (chars3[5] ^ 0xc);
            chars3[8] = (char) (chars3[1] ^ 0xa);
            chars3[4] = (char) (chars3[5] ^ 0x11);
            chars3[13] = (char) (chars3[0] ^ 3);
            chars3[7] = (char) (chars3[11] ^ 0x19);
            if (s.equals(new String(chars3).intern())) {
                // Returns the value of DONATION_RECEIVED.
                return 3;
            }
            char[] chars4 = new char[15];
            chars4[8] = (char) (0x89 ^ 0xd9);
            chars4[6] = (char) (chars4[8] ^ 0x15);
            chars4[1] = (char) (chars4[6] ^ 0);
            chars4[13] = (char) (chars4[1] ^ 0xb);
            chars4[11] = (char) (chars4[1] ^ 1);
            chars4[4] = (char) (chars4[13] ^ 7);
            chars4[14] = (char) (chars4[11] ^ 3);
            chars4[3] = (char) (chars4[14] ^ 2);
            chars4[7] = (char) (chars4[1] ^ 0x1a);
            chars4[0] = (char) (chars4[8] ^ 2);
            chars4[5] = (char) (chars4[4] ^ 0x1f);
            chars4[9] = (char) (chars4[7] ^ 0x1a);
            chars4[12] = (char) (chars4[1] ^ 0xc);
            chars4[2] = (char) (chars4[11] ^ 7);
            chars4[10] = (char) (chars4[6] ^ 0xb);
            if (s.equals(new String(chars4).intern())) {
                // Returns the value of DONATION_ACCEPTED.
                return 4;
            }
            // Because all five keys differ in length, at most one can equal the input, so the
            // order of these checks changes only how many keys are built before a match, not which
            // code is returned.
            char[] chars5 = new char[17];
            chars5[7] = (char) (0x3c90 ^ 0x3cde);
            chars5[5] = (char) (chars5[7] ^ 0x11);
            chars5[11] = (char) (chars5[7] ^ 1);
            chars5[10] = (char) (chars5[5] ^ 0xd);
            chars5[2] = (char) (chars5[11] ^ 0xe);
            chars5[9] = (char) (chars5[7] ^ 0x1e);
            chars5[15] = (char) (chars5[10] ^ 1);
            chars5[3] = (char) (chars5[15] ^ 0x1a);
            chars5[13] = (char) (chars5[10] ^ 0);
            chars5[8] = (char) (chars5[5] ^ 0);
            chars5[1] = (char) (chars5[5] ^ 0x13);
            chars5[0] = (char) (chars5[7] ^ 0xd);
            chars5[14] = (char) (chars5[15] ^ 0x16);
            chars5[4] = (char) (chars5[5] ^ 0x12);
            chars5[12] = (char) (chars5[1] ^ 0xb);
            chars5[6] = (char) (chars5[5] ^ 0x16);
            chars5[16] = (char) (chars5[2] ^ 0x12);
            if (s.equals(new String(chars5).intern())) {
                // Returns the value of CLAIM_IN_PROGRESS.
                return 5;
            }
            // Reached only for a non-null string that matched no key; the 64-character prefix is
            // built on this failure path alone, so successful calls never pay for it.
            char[] messageChars = new char[64];
            messageChars[51] = (char) (0xffff9a62 ^ 0xffff9a16);
            messageChars[63] = (char) (messageChars[51] ^ 0x5a);
            messageChars[27] = (char) (messageChars[51] ^ 0x11);
            messageChars[31] = (char) (messageChars[63] ^ 0x47);
            messageChars[14] = (char) (messageChars[63] ^ 0x40);
            messageChars[0] = (char) (messageChars[14] ^ 0x20);
            messageChars[32] = (char) (messageChars[31] ^ 0xd);
            messageChars[46] = (char) (messageChars[51] ^ 0x3d);
            messageChars[62] = (char) (messageChars[27] ^ 0x16);
            messageChars[3] = (char) (messageChars[46] ^ 0x2c);
            messageChars[11] = (char) (messageChars[46] ^ 0x3a);
            messageChars[43] = (char) (messageChars[46] ^ 0x21);
            messageChars[25] = (char) (messageChars[31] ^ 0x1b);
            messageChars[19] = (char) (messageChars[3] ^ 8);
            messageChars[39] = (char) (messageChars[43] ^ 0x46);
            messageChars[9] = (char) (messageChars[63] ^ 0x41);
            messageChars[36] = (char) (messageChars[19] ^ 9);
            messageChars[59] = (char) (messageChars[9] ^ 0xe);
            messageChars[49] = (char) (messageChars[14] ^ 3);
            messageChars[2] = (char) (messageChars[46] ^ 0x69);
            messageChars[30] = (char) (messageChars[25] ^ 0x5c);
            messageChars[8] = (char) (messageChars[14] ^ 0xd);
            messageChars[23] = (char) (messageChars[49] ^ 0x1d);
            messageChars[18] = (char) (messageChars[49] ^ 2);
            messageChars[58] = (char) (messageChars[63] ^ 0x5a);
            messageChars[13] = (char) (messageChars[9] ^ 0xe);
            messageChars[38] = (char) (messageChars[19] ^ 1);
            messageChars[61] = (char) (messageChars[43] ^ 0x1d);
            messageChars[24] = (char) (messageChars[13] ^ 4);
            messageChars[10] = (char) (messageChars[25] ^ 0x1c);
            messageChars[54] = (char) (messageChars[19] ^ 0x18);
            messageChars[26] = (char) (messageChars[11] ^ 0x10);
            messageChars[53] = (char) (messageChars[62] ^ 7);
            messageChars[52] = (char) (messageChars[62] ^ 0x12);
            messageChars[57] = (char) (messageChars[39] ^ 0x7d);
            messageChars[15] = (char) (messageChars[19] ^ 0x19);
            messageChars[35] = (char) (messageChars[25] ^ 0x1d);
            messageChars[44] = (char) (messageChars[2] ^ 0x4f);
            messageChars[1] = (char) (messageChars[38] ^ 3);
            messageChars[41] = (char) (messageChars[3] ^ 1);
            messageChars[45] = (char) (messageChars[38] ^ 0x1c);
            messageChars[50] = (char) (messageChars[14] ^ 0x3d);
            messageChars[29] = (char) (messageChars[54] ^ 0x19);
            messageChars[37] = (char) (messageChars[0] ^ 0x2b);
            messageChars[28] = (char) (messageChars[41] ^ 8);
            messageChars[60] = (char) (messageChars[30] ^ 0x5a);
            messageChars[12] = (char) (messageChars[13] ^ 0x15);
            messageChars[6] = (char) (messageChars[0] ^ 0x23);
            messageChars[56] = (char) (messageChars[13] ^ 0x4f);
            messageChars[47] = (char) (messageChars[39] ^ 0x5a);
            messageChars[4] = (char) (messageChars[60] ^ 0x1a);
            messageChars[21] = (char) (messageChars[41] ^ 0x17);
            messageChars[40] = (char) (messageChars[46] ^ 0);
            messageChars[20] = (char) (messageChars[0] ^ 0x60);
            messageChars[48] = (char) (messageChars[62] ^ 0x16);
            messageChars[7] = (char) (messageChars[1] ^ 0x4f);
            messageChars[55] = (char) (messageChars[44] ^ 0x1c);
            messageChars[42] = (char) (messageChars[56] ^ 0x7d);
            messageChars[5] = (char) (messageChars[38] ^ 0x19);
            messageChars[34] = (char) (messageChars[9] ^ 2);
            messageChars[33] = (char) (messageChars[45] ^ 0x5e);
            messageChars[17] = (char) (messageChars[18] ^ 0xc);
            messageChars[16] = (char) (messageChars[26] ^ 0x43);
            messageChars[22] = (char) (messageChars[48] ^ 0x10);
            // concat appends the raw input after the prefix, so the exception message names the
            // rejected value.
            String message = new String(messageChars).intern().concat(s);
            // IllegalArgumentException is unchecked, so callers are not forced to catch an unknown
            // status and it propagates to whoever invoked classify.
            throw new IllegalArgumentException(message);
        }
        // Reached only when s is null; there is no input to append, so this twelve-character
        // message is thrown exactly as built.
        char[] nullMessageChars = new char[12];
        nullMessageChars[4] = (char) (0xffff9437 ^ 0xffff9417);
        nullMessageChars[8] = (char) (nullMessageChars[4] ^ 0x4e);
        nullMessageChars[10] = (char) (nullMessageChars[4] ^ 0x4c);
        nullMessageChars[7] = (char) (nullMessageChars[4] ^ 0);
        nullMessageChars[0] = (char) (nullMessageChars[4] ^ 0x6e);
        nullMessageChars[1] = (char) (nullMessageChars[10] ^ 0xd);
        nullMessageChars[9] = (char) (nullMessageChars[4] ^ 0x55);
        nullMessageChars[5] = (char) (nullMessageChars[9] ^ 0x1c);
        nullMessageChars[2] = (char) (nullMessageChars[10] ^ 1);
        nullMessageChars[11] = (char) (nullMessageChars[8] ^ 2);
        nullMessageChars[3] = (char) (nullMessageChars[8] ^ 0xb);
        nullMessageChars[6] = (char) (nullMessageChars[1] ^ 0x12);
        String nullMessage = new String(nullMessageChars).intern();
        throw new NullPointerException(nullMessage);
    }
}
