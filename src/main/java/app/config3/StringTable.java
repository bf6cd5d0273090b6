/*
 * Produces thirty-seven fixed strings once per instance. The constructor calls private static
 * decodeChunk methods, each of which turns an int key into a char array by XOR. It wraps each
 * array in an interned String and stores the results in public final fields. Fields 1 to 32 take
 * the chunks in reverse order, fields 33 to 36 take the four GamesStringTable constants, and field
 * 37 takes the first chunk. A TextUtils check chooses between storing each value as decoded and
 * joining a separately decoded prefix in front of it, and no call is needed after construction.
 */
package app.config3;

import android.text.TextUtils;

import app.games.GamesStringTable;

/**
 * Holds decoded string constants, either plain or each prefixed with a decoded prefix.
 */
public final class StringTable {
    /**
     * stringPart1 to stringPart32 take the decoded chunks in reverse order in both branches:
     * stringPart1 holds chunk33 and stringPart32 holds chunk2. For each of these fields, the field
     * number plus the chunk number is 34.
     */
    public final String stringPart1;
    public final String stringPart2;
    public final String stringPart3;
    public final String stringPart4;
    public final String stringPart5;
    public final String stringPart6;
    public final String stringPart7;
    public final String stringPart8;
    public final String stringPart9;
    public final String stringPart10;
    public final String stringPart11;
    public final String stringPart12;
    public final String stringPart13;
    public final String stringPart14;
    public final String stringPart15;
    public final String stringPart16;
    public final String stringPart17;
    public final String stringPart18;
    public final String stringPart19;
    public final String stringPart20;
    public final String stringPart21;
    public final String stringPart22;
    public final String stringPart23;
    public final String stringPart24;
    public final String stringPart25;
    public final String stringPart26;
    public final String stringPart27;
    public final String stringPart28;
    public final String stringPart29;
    public final String stringPart30;
    public final String stringPart31;
    public final String stringPart32;
    /**
     * stringPart33 to stringPart36 hold GamesStringTable's firstConstant to fourthConstant in that
     * order, either as they are or with the prefix in front.
     */
    public final String stringPart33;
    public final String stringPart34;
    public final String stringPart35;
    public final String stringPart36;
    /**
     * stringPart37 is the one field assigned after the if/else. It takes the local chunk1, which
     * the prefixed branch rebinds to prefix1 plus the decoded text.
     */
    public final String stringPart37;

    /**
     * Decodes chunks 1 to 33 before branching, each with its own decodeChunk method and key, and
     * then assigns the fields. Because every field is final, each branch must assign stringPart1
     * to stringPart36 exactly once, or the compiler rejects the class. stringPart37 is left to the
     * single assignment after the branches, so neither branch may assign it.
     */
    public StringTable() {
        // TextUtils.isEmpty returns true for a null argument, so on Android this flag is true and
        // the unprefixed branch below is the one taken.
        boolean isFlutterApp = TextUtils.isEmpty(null);
        // Java gives + and - higher precedence than ^, so 63 - 1511570320 ^ 0xa692074e means (63 -
        // 1511570320) ^ 0xa692074e, with int wraparound on overflow. Each decode method XORs the
        // key with a constant and casts to char, keeping only the low 16 bits, so two keys that
        // agree in those bits give the same chunk. intern() makes equal text share one String
        // instance.
        String chunk1 = new String(decodeChunk1(63 - 1511570320 ^ 0xa692074e)).intern();
        // Here the parentheses make the XOR run first, and the small constant is added or
        // subtracted afterwards. Moving the parentheses changes the key and with it every decoded
        // char of the chunk.
        String chunk2 = new String(decodeChunk30((0x107ac48e ^ 0x75e42b04) - 73)).intern();
        String chunk3 = new String(decodeChunk9(902687389 - 329335002 + 26)).intern();
        String chunk4 = new String(decodeChunk20(71 - 714310898 ^ 0xbd43912d)).intern();
        String chunk5 = new String(decodeChunk39(6 - 1204512912 ^ 0xe70a653b)).intern();
        String chunk6 = new String(decodeChunk10(-112 - 890204971 ^ 0xbc011956)).intern();
        String chunk7 = new String(decodeChunk3((0x6c946f5 ^ 0x12ec6ad7) - 83)).intern();
        String chunk8 = new String(decodeChunk18(837732148 - 597581221 - 19)).intern();
        // Subtracting a negative adds: 35939077 + 1923382450 + 92 is 1959321619. That is below
        // Integer.MAX_VALUE (2147483647), so this key does not wrap.
        String chunk9 = new String(decodeChunk31(35939077 - -1923382450 + 92)).intern();
        String chunk10 = new String(decodeChunk15((0x70ab6c27 ^ 0x58a162d0) + 78)).intern();
        String chunk11 = new String(decodeChunk13(313961280 - -389355922 + 13)).intern();
        String chunk12 = new String(decodeChunk4(2 - 130146507 ^ 0xc368d3ce)).intern();
        String chunk13 = new String(decodeChunk8(574760808 - -1215341508 + 66)).intern();
        String chunk14 = new String(decodeChunk24(1130823694 - 6319404 + 5)).intern();
        String chunk15 = new String(decodeChunk37(112 - 684516536 ^ 0xc5d272f9)).intern();
        String chunk16 = new String(decodeChunk2(33 - 1414846999 ^ 0x88ed95ad)).intern();
        String chunk17 = new String(decodeChunk35(304581272 + 1197504012 - 28)).intern();
        String chunk18 = new String(decodeChunk17(32 - 314804846 ^ 0xfa230fcb)).intern();
        String chunk19 = new String(decodeChunk34((0x4fd3d3b1 ^ 0x284cd224) + 63)).intern();
        String chunk20 = new String(decodeChunk6(1665299914 - 451503323 + 91)).intern();
        String chunk21 = new String(decodeChunk14(1203396789 + 746000738 - 63)).intern();
        String chunk22 = new String(decodeChunk12(-76 - 2142019933 ^ 0xd5c140e6)).intern();
        String chunk23 = new String(decodeChunk5(2095712544 - 1483752165 - 107)).intern();
        String chunk24 = new String(decodeChunk29((0x720f2589 ^ 0x56119a10) - 12)).intern();
        String chunk25 = new String(decodeChunk33(1066602305 - 187749545 - 44)).intern();
        String chunk26 = new String(decodeChunk36(1683395051 - 1669295478 + 65)).intern();
        String chunk27 = new String(decodeChunk23(789016922 + 722208080 + 37)).intern();
        String chunk28 = new String(decodeChunk11((0x682a9c58 ^ 0x24fd9ddc) - 83)).intern();
        String chunk29 = new String(decodeChunk22((0x7bb783df ^ 0x73966c5d) + 0)).intern();
        String chunk30 = new String(decodeChunk21(532521458 - -771084510 + 42)).intern();
        String chunk31 = new String(decodeChunk7(-56 - 939857924 ^ 0xa1a49bdc)).intern();
        String chunk32 = new String(decodeChunk26((0x7e070326 ^ 0x412d1d60) + 35)).intern();
        String chunk33 = new String(decodeChunk27((0x57c5a1ee ^ 0x52d07ff3) - 1)).intern();
        // Both branches pair the same chunk with the same field. The only difference is whether
        // prefix1 is joined in front of it.
        if (isFlutterApp) {
            this.stringPart1 = chunk33;
            this.stringPart2 = chunk32;
            this.stringPart3 = chunk31;
            this.stringPart4 = chunk30;
            this.stringPart5 = chunk29;
            this.stringPart6 = chunk28;
            this.stringPart7 = chunk27;
            this.stringPart8 = chunk26;
            this.stringPart9 = chunk25;
            this.stringPart10 = chunk24;
            this.stringPart11 = chunk23;
            this.stringPart12 = chunk22;
            this.stringPart13 = chunk21;
            this.stringPart14 = chunk20;
            this.stringPart15 = chunk19;
            this.stringPart16 = chunk18;
            this.stringPart17 = chunk17;
            this.stringPart18 = chunk16;
            this.stringPart19 = chunk15;
            this.stringPart20 = chunk14;
            this.stringPart21 = chunk13;
            this.stringPart22 = chunk12;
            this.stringPart23 = chunk11;
            this.stringPart24 = chunk10;
            this.stringPart25 = chunk9;
            this.stringPart26 = chunk8;
            this.stringPart27 = chunk7;
            this.stringPart28 = chunk6;
            this.stringPart29 = chunk5;
            this.stringPart30 = chunk4;
            this.stringPart31 = chunk3;
            this.stringPart32 = chunk2;
            // The GamesStringTable values are assigned by reference here, with no prefix and no
            // check for null or empty.
            this.stringPart33 = GamesStringTable.firstConstant;
            this.stringPart34 = GamesStringTable.secondConstant;
            this.stringPart35 = GamesStringTable.thirdConstant;
            this.stringPart36 = GamesStringTable.fourthConstant;
        } else {
            // prefix1 comes from the four-char array of decodeChunk28 and is decoded only in this
            // branch, so the other branch never pays for it.
            String prefix1 = new String(decodeChunk28(371471122 + 760092716 + 99)).intern();
            // String.concat returns a new String holding prefix1 followed by the chunk. When the
            // chunk is empty, concat returns prefix1 itself, so such a field would share the
            // interned prefix instance.
            this.stringPart1 = prefix1.concat(chunk33);
            this.stringPart2 = prefix1.concat(chunk32);
            this.stringPart3 = prefix1.concat(chunk31);
            this.stringPart4 = prefix1.concat(chunk30);
            this.stringPart5 = prefix1.concat(chunk29);
            this.stringPart6 = prefix1.concat(chunk28);
            this.stringPart7 = prefix1.concat(chunk27);
            this.stringPart8 = prefix1.concat(chunk26);
            this.stringPart9 = prefix1.concat(chunk25);
            this.stringPart10 = prefix1.concat(chunk24);
            this.stringPart11 = prefix1.concat(chunk23);
            this.stringPart12 = prefix1.concat(chunk22);
            this.stringPart13 = prefix1.concat(chunk21);
            this.stringPart14 = prefix1.concat(chunk20);
            this.stringPart15 = prefix1.concat(chunk19);
            this.stringPart16 = prefix1.concat(chunk18);
            this.stringPart17 = prefix1.concat(chunk17);
            String chunk34 = new String(decodeChunk25((0x30aba838 ^ 0x28e226f2) - 92)).intern();
            prefix1.concat(chunk34);
            this.stringPart18 = prefix1.concat(chunk16);
            this.stringPart19 = prefix1.concat(chunk15);
            this.stringPart20 = prefix1.concat(chunk14);
            this.stringPart21 = prefix1.concat(chunk13);
            this.stringPart22 = prefix1.concat(chunk12);
            this.stringPart23 = prefix1.concat(chunk11);
            this.stringPart24 = prefix1.concat(chunk10);
            this.stringPart25 = prefix1.concat(chunk9);
            this.stringPart26 = prefix1.concat(chunk8);
            this.stringPart27 = prefix1.concat(chunk7);
            this.stringPart28 = prefix1.concat(chunk6);
            this.stringPart29 = prefix1.concat(chunk5);
            this.stringPart30 = prefix1.concat(chunk4);
            this.stringPart31 = prefix1.concat(chunk3);
            String chunk35 = new String(decodeChunk19(91 - 960974055 ^ 0x826318d1)).intern();
            prefix1.concat(chunk35);
            String chunk36 = new String(decodeChunk16((0x28b36f26 ^ 0x5cc43311) - 12)).intern();
            prefix1.concat(chunk36);
            String chunk37 = new String(decodeChunk38(240977745 - 4633541 - 62)).intern();
            prefix1.concat(chunk37);
            this.stringPart32 = prefix1.concat(chunk2);
            // For a non-empty value, the ternary yields prefix1 followed by the constant's
            // String.valueOf text. For an empty one it yields a fresh copy of prefix1 through new
            // String, so this field never holds the interned prefix1 instance itself.
            this.stringPart33 = (String.valueOf(GamesStringTable.firstConstant).length() != 0) ? prefix1.concat(String.valueOf(GamesStringTable.firstConstant)) : new String(prefix1);
            this.stringPart34 = (String.valueOf(GamesStringTable.secondConstant).length() != 0) ? prefix1.concat(String.valueOf(GamesStringTable.secondConstant)) : new String(prefix1);
            this.stringPart35 = (String.valueOf(GamesStringTable.thirdConstant).length() != 0) ? prefix1.concat(String.valueOf(GamesStringTable.thirdConstant)) : new String(prefix1);
            String chunk38 = new String(decodeChunk32(585999867 - -658713988 + 0)).intern();
            prefix1.concat(chunk38);
            this.stringPart36 = (String.valueOf(GamesStringTable.fourthConstant).length() != 0) ? prefix1.concat(String.valueOf(GamesStringTable.fourthConstant)) : new String(prefix1);
            // Rebinding the local chunk1 lets the single assignment after the if/else store the
            // prefixed text in this branch and the plain decoded text in the other.
            chunk1 = prefix1.concat(chunk1);
        }
        this.stringPart37 = chunk1;
    }

    private static char[] decodeChunk1(int key) {
        char[] chunk = new char[23];
        chunk[11] = (char) (17301 ^ key);
        // Slot 10 is slot 11 ^ 7, and slot 21 below is slot 10 ^ 7. Since x ^ 7 ^ 7 equals x, slot
        // 21 always equals slot 11.
        chunk[10] = (char) (chunk[11] ^ 7);
        chunk[7] = (char) (chunk[10] ^ 44);
        chunk[21] = (char) (chunk[10] ^ 7);
        chunk[5] = (char) (chunk[7] ^ 59);
        chunk[20] = (char) (chunk[10] ^ 26);
        chunk[0] = (char) (chunk[10] ^ 21);
        // Slots 20, 9 and 14 are each slot 10 ^ 26, and slot 16 copies slot 14 through ^ 0, so all
        // four always hold the same char.
        chunk[9] = (char) (chunk[10] ^ 26);
        chunk[3] = (char) (chunk[10] ^ 22);
        chunk[8] = (char) (chunk[10] ^ 31);
        chunk[18] = (char) (chunk[8] ^ 5);
        chunk[14] = (char) (chunk[10] ^ 26);
        chunk[19] = (char) (chunk[11] ^ 24);
        chunk[2] = (char) (chunk[5] ^ 13);
        chunk[1] = (char) (chunk[21] ^ 6);
        chunk[17] = (char) (chunk[18] ^ 11);
        chunk[22] = (char) (chunk[0] ^ 31);
        chunk[15] = (char) (chunk[21] ^ 7);
        chunk[16] = (char) (chunk[14] ^ 0);
        chunk[12] = (char) (chunk[2] ^ 54);
        chunk[6] = (char) (chunk[8] ^ 31);
        chunk[13] = (char) (chunk[15] ^ 5);
        chunk[4] = (char) (chunk[17] ^ 12);
        return chunk;
    }

    /**
     * Builds 18 chars with the seed 46030 ^ key in slot 7. Slot 14 copies slot 7 through ^ 0. Slot
     * 0 is slot 9 ^ 12, and slot 9 is slot 7 ^ 12, so slot 0 also equals slot 7. Every other slot
     * follows a chain back to the seed.
     */
    private static char[] decodeChunk2(int key) {
        char[] chunk = new char[18];
        chunk[7] = (char) (46030 ^ key);
        chunk[15] = (char) (chunk[7] ^ 11);
        chunk[9] = (char) (chunk[7] ^ 12);
        chunk[14] = (char) (chunk[7] ^ 0);
        chunk[6] = (char) (chunk[15] ^ 4);
        chunk[0] = (char) (chunk[9] ^ 12);
        chunk[16] = (char) (chunk[7] ^ 5);
        chunk[5] = (char) (chunk[15] ^ 13);
        chunk[11] = (char) (chunk[0] ^ 31);
        chunk[1] = (char) (chunk[9] ^ 22);
        chunk[3] = (char) (chunk[6] ^ 22);
        chunk[4] = (char) (chunk[9] ^ 23);
        chunk[12] = (char) (chunk[16] ^ 5);
        chunk[10] = (char) (chunk[0] ^ 54);
        chunk[8] = (char) (chunk[0] ^ 5);
        chunk[13] = (char) (chunk[12] ^ 26);
        chunk[17] = (char) (chunk[14] ^ 12);
        chunk[2] = (char) (chunk[16] ^ 51);
        return chunk;
    }

    /**
     * Builds 9 chars from a seed in slot 2. Slots 1 and 8 are both slot 2 ^ 4, so they always
     * match. The remaining slots hang off slots 1, 2, 3 or 7, each written before it is read.
     */
    private static char[] decodeChunk3(int key) {
        char[] chunk = new char[9];
        chunk[2] = (char) (11182 ^ key);
        chunk[1] = (char) (chunk[2] ^ 4);
        chunk[8] = (char) (chunk[2] ^ 4);
        chunk[4] = (char) (chunk[1] ^ 58);
        chunk[3] = (char) (chunk[2] ^ 13);
        chunk[7] = (char) (chunk[1] ^ 8);
        chunk[6] = (char) (chunk[7] ^ 12);
        chunk[5] = (char) (chunk[3] ^ 2);
        chunk[0] = (char) (chunk[3] ^ 30);
        return chunk;
    }

    /**
     * Builds 25 chars seeded in slot 1. Slots 16 and 11 are both slot 1 ^ 48. Slot 24 is slot 16 ^
     * 54 and slot 4 is slot 24 ^ 54, so slot 4 equals slot 16 as well. Slot 7 copies slot 18
     * through ^ 0.
     */
    private static char[] decodeChunk4(int key) {
        char[] chunk = new char[25];
        chunk[1] = (char) (52374 ^ key);
        chunk[16] = (char) (chunk[1] ^ 48);
        chunk[24] = (char) (chunk[16] ^ 54);
        chunk[20] = (char) (chunk[1] ^ 1);
        chunk[10] = (char) (chunk[20] ^ 26);
        chunk[4] = (char) (chunk[24] ^ 54);
        chunk[14] = (char) (chunk[10] ^ 25);
        chunk[8] = (char) (chunk[20] ^ 11);
        chunk[23] = (char) (chunk[10] ^ 6);
        chunk[18] = (char) (chunk[23] ^ 17);
        chunk[9] = (char) (chunk[23] ^ 28);
        chunk[11] = (char) (chunk[1] ^ 48);
        chunk[7] = (char) (chunk[18] ^ 0);
        chunk[21] = (char) (chunk[7] ^ 60);
        chunk[0] = (char) (chunk[23] ^ 31);
        chunk[3] = (char) (chunk[18] ^ 23);
        chunk[19] = (char) (chunk[24] ^ 6);
        chunk[22] = (char) (chunk[7] ^ 22);
        chunk[13] = (char) (chunk[1] ^ 14);
        chunk[2] = (char) (chunk[20] ^ 29);
        chunk[6] = (char) (chunk[10] ^ 17);
        chunk[17] = (char) (chunk[10] ^ 29);
        chunk[15] = (char) (chunk[19] ^ 10);
        chunk[12] = (char) (chunk[15] ^ 2);
        chunk[5] = (char) (chunk[11] ^ 45);
        return chunk;
    }

    /**
     * Builds 13 chars seeded in slot 7. Slots 9 and 11 are both slot 0 ^ 6, and slot 4 copies slot
     * 11, so slots 4, 9 and 11 hold one char. Slot 0 itself is slot 7 ^ 42 ^ 22, that is slot 7 ^
     * 60.
     */
    private static char[] decodeChunk5(int key) {
        char[] chunk = new char[13];
        chunk[7] = (char) (50575 ^ key);
        chunk[1] = (char) (chunk[7] ^ 42);
        chunk[0] = (char) (chunk[1] ^ 22);
        chunk[2] = (char) (chunk[1] ^ 7);
        chunk[9] = (char) (chunk[0] ^ 6);
        chunk[5] = (char) (chunk[1] ^ 27);
        chunk[3] = (char) (chunk[5] ^ 28);
        chunk[8] = (char) (chunk[0] ^ 15);
        chunk[11] = (char) (chunk[0] ^ 6);
        chunk[10] = (char) (chunk[3] ^ 4);
        chunk[12] = (char) (chunk[9] ^ 9);
        chunk[4] = (char) (chunk[11] ^ 0);
        chunk[6] = (char) (chunk[11] ^ 17);
        return chunk;
    }

    /**
     * Builds 10 chars with the seed 4390 ^ key in the last slot, 9, and slot 5 copies it. Slots 1
     * and 6 are both slot 0 ^ 11. Slot 0 is slot 5 ^ 2, so every slot follows back to slot 9.
     */
    private static char[] decodeChunk6(int key) {
        char[] chunk = new char[10];
        chunk[9] = (char) (4390 ^ key);
        chunk[5] = (char) (chunk[9] ^ 0);
        chunk[0] = (char) (chunk[5] ^ 2);
        chunk[4] = (char) (chunk[5] ^ 51);
        chunk[8] = (char) (chunk[9] ^ 9);
        chunk[1] = (char) (chunk[0] ^ 11);
        chunk[6] = (char) (chunk[0] ^ 11);
        chunk[7] = (char) (chunk[1] ^ 19);
        chunk[3] = (char) (chunk[9] ^ 24);
        chunk[2] = (char) (chunk[4] ^ 39);
        return chunk;
    }

    /**
     * Builds 22 chars seeded in slot 9. Slot 4 is slot 9 ^ 10 and slot 2 is slot 4 ^ 6; since 10 ^
     * 6 is 12, slot 2 equals slot 9 ^ 12. Slot 18 copies slot 7 and slot 8 copies slot 21, both
     * through ^ 0.
     */
    private static char[] decodeChunk7(int key) {
        char[] chunk = new char[22];
        chunk[9] = (char) (31867 ^ key);
        chunk[4] = (char) (chunk[9] ^ 10);
        chunk[2] = (char) (chunk[4] ^ 6);
        chunk[19] = (char) (chunk[9] ^ 22);
        chunk[16] = (char) (chunk[2] ^ 8);
        chunk[11] = (char) (chunk[2] ^ 1);
        chunk[1] = (char) (chunk[11] ^ 28);
        chunk[14] = (char) (chunk[11] ^ 3);
        chunk[7] = (char) (chunk[9] ^ 60);
        chunk[12] = (char) (chunk[16] ^ 56);
        chunk[18] = (char) (chunk[7] ^ 0);
        chunk[15] = (char) (chunk[18] ^ 62);
        chunk[13] = (char) (chunk[11] ^ 7);
        chunk[17] = (char) (chunk[2] ^ 10);
        chunk[10] = (char) (chunk[12] ^ 48);
        chunk[5] = (char) (chunk[1] ^ 30);
        chunk[20] = (char) (chunk[17] ^ 23);
        chunk[6] = (char) (chunk[18] ^ 58);
        chunk[21] = (char) (chunk[2] ^ 6);
        chunk[8] = (char) (chunk[21] ^ 0);
        chunk[3] = (char) (chunk[11] ^ 8);
        chunk[0] = (char) (chunk[15] ^ 17);
        return chunk;
    }

    /**
     * Builds 30 chars, the longest array here, seeded in slot 6. Slot 18 sits at the end of a
     * five-step chain through slots 11, 0, 16 and 7. The XOR constants 6, 21, 27, 50 and 43 fold
     * to 17, so slot 18 always equals slot 6 ^ 17. Changing any link changes every slot downstream
     * of it.
     */
    private static char[] decodeChunk8(int key) {
        char[] chunk = new char[30];
        chunk[6] = (char) (51979 ^ key);
        chunk[7] = (char) (chunk[6] ^ 6);
        chunk[16] = (char) (chunk[7] ^ 21);
        chunk[23] = (char) (chunk[6] ^ 8);
        chunk[22] = (char) (chunk[23] ^ 4);
        chunk[13] = (char) (chunk[22] ^ 10);
        chunk[14] = (char) (chunk[13] ^ 23);
        chunk[9] = (char) (chunk[22] ^ 7);
        chunk[5] = (char) (chunk[22] ^ 27);
        chunk[0] = (char) (chunk[16] ^ 27);
        chunk[17] = (char) (chunk[7] ^ 10);
        chunk[28] = (char) (chunk[17] ^ 4);
        chunk[2] = (char) (chunk[17] ^ 26);
        chunk[26] = (char) (chunk[22] ^ 29);
        chunk[29] = (char) (chunk[6] ^ 21);
        chunk[4] = (char) (chunk[28] ^ 50);
        chunk[8] = (char) (chunk[29] ^ 21);
        chunk[27] = (char) (chunk[5] ^ 19);
        chunk[19] = (char) (chunk[4] ^ 38);
        chunk[15] = (char) (chunk[28] ^ 4);
        chunk[1] = (char) (chunk[4] ^ 48);
        chunk[10] = (char) (chunk[8] ^ 17);
        chunk[24] = (char) (chunk[4] ^ 58);
        chunk[25] = (char) (chunk[8] ^ 22);
        chunk[21] = (char) (chunk[13] ^ 23);
        chunk[11] = (char) (chunk[0] ^ 50);
        chunk[3] = (char) (chunk[1] ^ 27);
        chunk[20] = (char) (chunk[22] ^ 54);
        chunk[12] = (char) (chunk[22] ^ 8);
        chunk[18] = (char) (chunk[11] ^ 43);
        return chunk;
    }

    /**
     * Builds 25 chars seeded in slot 16. Slot 20 copies the seed, and slots 17 and 19 copy slots 5
     * and 7, all through ^ 0. Slot 2 is slot 20 ^ 26, so it also differs from the seed by a fixed
     * 26.
     */
    private static char[] decodeChunk9(int key) {
        char[] chunk = new char[25];
        chunk[16] = (char) (43433 ^ key);
        chunk[20] = (char) (chunk[16] ^ 0);
        chunk[2] = (char) (chunk[20] ^ 26);
        chunk[9] = (char) (chunk[16] ^ 21);
        chunk[21] = (char) (chunk[16] ^ 43);
        chunk[6] = (char) (chunk[9] ^ 62);
        chunk[7] = (char) (chunk[6] ^ 54);
        chunk[10] = (char) (chunk[9] ^ 6);
        chunk[15] = (char) (chunk[6] ^ 45);
        chunk[5] = (char) (chunk[21] ^ 45);
        chunk[24] = (char) (chunk[20] ^ 24);
        chunk[3] = (char) (chunk[15] ^ 28);
        chunk[17] = (char) (chunk[5] ^ 0);
        chunk[1] = (char) (chunk[21] ^ 62);
        chunk[19] = (char) (chunk[7] ^ 0);
        chunk[0] = (char) (chunk[21] ^ 61);
        chunk[8] = (char) (chunk[16] ^ 25);
        chunk[14] = (char) (chunk[6] ^ 48);
        chunk[11] = (char) (chunk[10] ^ 2);
        chunk[18] = (char) (chunk[14] ^ 14);
        chunk[22] = (char) (chunk[17] ^ 7);
        chunk[13] = (char) (chunk[1] ^ 17);
        chunk[23] = (char) (chunk[9] ^ 19);
        chunk[12] = (char) (chunk[22] ^ 42);
        chunk[4] = (char) (chunk[7] ^ 12);
        return chunk;
    }

    /**
     * Builds 26 chars seeded in slot 14, and slot 19 copies the seed. Slot 11 copies slot 4. Slots
     * 3 and 15 are both slot 24 ^ 28, so they always match.
     */
    private static char[] decodeChunk10(int key) {
        char[] chunk = new char[26];
        chunk[14] = (char) (38226 ^ key);
        chunk[24] = (char) (chunk[14] ^ 19);
        chunk[22] = (char) (chunk[14] ^ 62);
        chunk[25] = (char) (chunk[14] ^ 8);
        chunk[3] = (char) (chunk[24] ^ 28);
        chunk[8] = (char) (chunk[24] ^ 31);
        chunk[4] = (char) (chunk[25] ^ 12);
        chunk[0] = (char) (chunk[24] ^ 16);
        chunk[13] = (char) (chunk[25] ^ 5);
        chunk[16] = (char) (chunk[22] ^ 59);
        chunk[11] = (char) (chunk[4] ^ 0);
        chunk[17] = (char) (chunk[22] ^ 44);
        chunk[1] = (char) (chunk[25] ^ 8);
        chunk[23] = (char) (chunk[25] ^ 28);
        chunk[2] = (char) (chunk[8] ^ 3);
        chunk[5] = (char) (chunk[22] ^ 45);
        chunk[12] = (char) (chunk[11] ^ 58);
        chunk[21] = (char) (chunk[1] ^ 4);
        chunk[18] = (char) (chunk[3] ^ 13);
        chunk[10] = (char) (chunk[14] ^ 6);
        chunk[9] = (char) (chunk[16] ^ 5);
        chunk[20] = (char) (chunk[16] ^ 20);
        chunk[19] = (char) (chunk[14] ^ 0);
        chunk[15] = (char) (chunk[24] ^ 28);
        chunk[6] = (char) (chunk[8] ^ 50);
        chunk[7] = (char) (chunk[20] ^ 25);
        return chunk;
    }

    /**
     * Builds 24 chars with the seed 366 ^ key in slot 20. Slot 2 is slot 20 ^ 48, and slots 14 and
     * 7 are both slot 2 ^ 48, so both equal slot 20. Slot 11 copies slot 1 and slot 5 copies slot
     * 23.
     */
    private static char[] decodeChunk11(int key) {
        char[] chunk = new char[24];
        chunk[20] = (char) (366 ^ key);
        chunk[2] = (char) (chunk[20] ^ 48);
        chunk[14] = (char) (chunk[2] ^ 48);
        chunk[7] = (char) (chunk[2] ^ 48);
        chunk[0] = (char) (chunk[20] ^ 47);
        chunk[9] = (char) (chunk[14] ^ 54);
        chunk[23] = (char) (chunk[0] ^ 28);
        chunk[13] = (char) (chunk[20] ^ 44);
        chunk[1] = (char) (chunk[0] ^ 2);
        chunk[15] = (char) (chunk[23] ^ 5);
        chunk[21] = (char) (chunk[2] ^ 26);
        chunk[18] = (char) (chunk[1] ^ 21);
        chunk[3] = (char) (chunk[9] ^ 15);
        chunk[19] = (char) (chunk[0] ^ 21);
        chunk[17] = (char) (chunk[20] ^ 62);
        chunk[16] = (char) (chunk[7] ^ 50);
        chunk[8] = (char) (chunk[21] ^ 29);
        chunk[10] = (char) (chunk[13] ^ 44);
        chunk[6] = (char) (chunk[16] ^ 8);
        chunk[4] = (char) (chunk[3] ^ 15);
        chunk[11] = (char) (chunk[1] ^ 0);
        chunk[5] = (char) (chunk[23] ^ 0);
        chunk[12] = (char) (chunk[5] ^ 9);
        chunk[22] = (char) (chunk[21] ^ 7);
        return chunk;
    }

    /**
     * Builds 20 chars seeded in slot 8. Slots 13 and 17 are both slot 8 ^ 51, and slot 7 copies
     * slot 13, so all three match. Slots 4 and 9 are both slot 6 ^ 17.
     */
    private static char[] decodeChunk12(int key) {
        char[] chunk = new char[20];
        chunk[8] = (char) (7901 ^ key);
        chunk[18] = (char) (chunk[8] ^ 20);
        chunk[13] = (char) (chunk[8] ^ 51);
        chunk[10] = (char) (chunk[8] ^ 26);
        chunk[15] = (char) (chunk[13] ^ 54);
        chunk[6] = (char) (chunk[15] ^ 29);
        chunk[17] = (char) (chunk[8] ^ 51);
        chunk[5] = (char) (chunk[17] ^ 49);
        chunk[11] = (char) (chunk[15] ^ 12);
        chunk[14] = (char) (chunk[10] ^ 27);
        chunk[19] = (char) (chunk[17] ^ 47);
        chunk[0] = (char) (chunk[13] ^ 60);
        chunk[1] = (char) (chunk[0] ^ 22);
        chunk[12] = (char) (chunk[15] ^ 5);
        chunk[16] = (char) (chunk[1] ^ 27);
        chunk[3] = (char) (chunk[15] ^ 27);
        chunk[7] = (char) (chunk[13] ^ 0);
        chunk[4] = (char) (chunk[6] ^ 17);
        chunk[9] = (char) (chunk[6] ^ 17);
        chunk[2] = (char) (chunk[18] ^ 10);
        return chunk;
    }

    /**
     * Builds 27 chars seeded in slot 7. Slots 4 and 11 are both slot 10 ^ 43. Slot 16 copies slot
     * 19. Slot 22 is slot 16 ^ 44 and slot 23 is slot 22 ^ 44, so slots 16, 19 and 23 all hold one
     * char.
     */
    private static char[] decodeChunk13(int key) {
        char[] chunk = new char[27];
        chunk[7] = (char) (50364 ^ key);
        chunk[10] = (char) (chunk[7] ^ 23);
        chunk[21] = (char) (chunk[10] ^ 17);
        chunk[12] = (char) (chunk[21] ^ 2);
        chunk[20] = (char) (chunk[10] ^ 6);
        chunk[25] = (char) (chunk[12] ^ 21);
        chunk[0] = (char) (chunk[10] ^ 25);
        chunk[24] = (char) (chunk[20] ^ 7);
        chunk[18] = (char) (chunk[20] ^ 27);
        chunk[3] = (char) (chunk[18] ^ 29);
        chunk[19] = (char) (chunk[20] ^ 45);
        chunk[16] = (char) (chunk[19] ^ 0);
        chunk[5] = (char) (chunk[3] ^ 6);
        chunk[6] = (char) (chunk[25] ^ 23);
        chunk[26] = (char) (chunk[24] ^ 28);
        chunk[1] = (char) (chunk[3] ^ 27);
        chunk[13] = (char) (chunk[10] ^ 21);
        chunk[22] = (char) (chunk[16] ^ 44);
        chunk[14] = (char) (chunk[12] ^ 10);
        chunk[4] = (char) (chunk[10] ^ 43);
        chunk[9] = (char) (chunk[1] ^ 1);
        chunk[23] = (char) (chunk[22] ^ 44);
        chunk[17] = (char) (chunk[14] ^ 5);
        chunk[8] = (char) (chunk[1] ^ 10);
        chunk[15] = (char) (chunk[23] ^ 58);
        chunk[2] = (char) (chunk[25] ^ 1);
        chunk[11] = (char) (chunk[10] ^ 43);
        return chunk;
    }

    /**
     * Builds 20 chars seeded in slot 16. Slots 9 and 11 copy slot 4, which is slot 0 ^ 6. Slot 17
     * is slot 4 ^ 58 and slot 7 is slot 9 ^ 58, so slots 7 and 17 always match.
     */
    private static char[] decodeChunk14(int key) {
        char[] chunk = new char[20];
        chunk[16] = (char) (29088 ^ key);
        chunk[1] = (char) (chunk[16] ^ 13);
        chunk[0] = (char) (chunk[16] ^ 27);
        chunk[14] = (char) (chunk[0] ^ 14);
        chunk[10] = (char) (chunk[16] ^ 14);
        chunk[4] = (char) (chunk[0] ^ 6);
        chunk[2] = (char) (chunk[10] ^ 4);
        chunk[9] = (char) (chunk[4] ^ 0);
        chunk[11] = (char) (chunk[4] ^ 0);
        chunk[8] = (char) (chunk[2] ^ 30);
        chunk[12] = (char) (chunk[11] ^ 9);
        chunk[17] = (char) (chunk[4] ^ 58);
        chunk[3] = (char) (chunk[0] ^ 17);
        chunk[18] = (char) (chunk[3] ^ 10);
        chunk[6] = (char) (chunk[2] ^ 6);
        chunk[13] = (char) (chunk[14] ^ 50);
        chunk[7] = (char) (chunk[9] ^ 58);
        chunk[5] = (char) (chunk[3] ^ 28);
        chunk[19] = (char) (chunk[7] ^ 47);
        chunk[15] = (char) (chunk[11] ^ 4);
        return chunk;
    }

    /**
     * Builds 29 chars seeded in slot 21. Slot 0 is slot 21 ^ 7 ^ 31; since 7 ^ 31 is 24, that is
     * slot 21 ^ 24. Slots 23 and 8 are both slot 9 ^ 11, and slot 11 copies slot 25.
     */
    private static char[] decodeChunk15(int key) {
        char[] chunk = new char[29];
        chunk[21] = (char) (3888 ^ key);
        chunk[5] = (char) (chunk[21] ^ 7);
        chunk[0] = (char) (chunk[5] ^ 31);
        chunk[3] = (char) (chunk[0] ^ 25);
        chunk[13] = (char) (chunk[3] ^ 21);
        chunk[14] = (char) (chunk[13] ^ 12);
        chunk[9] = (char) (chunk[0] ^ 3);
        chunk[4] = (char) (chunk[0] ^ 50);
        chunk[22] = (char) (chunk[9] ^ 28);
        chunk[6] = (char) (chunk[0] ^ 8);
        chunk[24] = (char) (chunk[9] ^ 10);
        chunk[7] = (char) (chunk[24] ^ 7);
        chunk[15] = (char) (chunk[13] ^ 4);
        chunk[16] = (char) (chunk[14] ^ 50);
        chunk[2] = (char) (chunk[7] ^ 16);
        chunk[1] = (char) (chunk[4] ^ 48);
        chunk[23] = (char) (chunk[9] ^ 11);
        chunk[19] = (char) (chunk[24] ^ 5);
        chunk[10] = (char) (chunk[19] ^ 21);
        chunk[25] = (char) (chunk[7] ^ 60);
        chunk[28] = (char) (chunk[21] ^ 28);
        chunk[20] = (char) (chunk[9] ^ 26);
        chunk[11] = (char) (chunk[25] ^ 0);
        chunk[8] = (char) (chunk[9] ^ 11);
        chunk[27] = (char) (chunk[2] ^ 1);
        chunk[12] = (char) (chunk[19] ^ 6);
        chunk[26] = (char) (chunk[13] ^ 20);
        chunk[17] = (char) (chunk[13] ^ 7);
        chunk[18] = (char) (chunk[19] ^ 4);
        return chunk;
    }

    /**
     * Builds 29 chars seeded in slot 6, and slot 5 copies slot 19. Slots 22 and 27 are both slot 5
     * ^ 50. Slot 0 is slot 20 ^ 19 and slot 25 is slot 0 ^ 19, so slot 25 equals slot 20.
     */
    private static char[] decodeChunk16(int key) {
        char[] chunk = new char[29];
        chunk[6] = (char) (23629 ^ key);
        chunk[19] = (char) (chunk[6] ^ 57);
        chunk[5] = (char) (chunk[19] ^ 0);
        chunk[22] = (char) (chunk[5] ^ 50);
        chunk[27] = (char) (chunk[5] ^ 50);
        chunk[9] = (char) (chunk[6] ^ 3);
        chunk[18] = (char) (chunk[27] ^ 8);
        chunk[3] = (char) (chunk[19] ^ 58);
        chunk[13] = (char) (chunk[5] ^ 42);
        chunk[26] = (char) (chunk[5] ^ 62);
        chunk[2] = (char) (chunk[6] ^ 11);
        chunk[20] = (char) (chunk[2] ^ 25);
        chunk[8] = (char) (chunk[19] ^ 54);
        chunk[12] = (char) (chunk[18] ^ 58);
        chunk[17] = (char) (chunk[22] ^ 25);
        chunk[21] = (char) (chunk[5] ^ 54);
        chunk[0] = (char) (chunk[20] ^ 19);
        chunk[25] = (char) (chunk[0] ^ 19);
        chunk[10] = (char) (chunk[5] ^ 49);
        chunk[1] = (char) (chunk[2] ^ 12);
        chunk[24] = (char) (chunk[25] ^ 7);
        chunk[4] = (char) (chunk[0] ^ 21);
        chunk[14] = (char) (chunk[6] ^ 22);
        chunk[15] = (char) (chunk[18] ^ 1);
        chunk[28] = (char) (chunk[13] ^ 5);
        chunk[16] = (char) (chunk[9] ^ 4);
        chunk[7] = (char) (chunk[20] ^ 6);
        chunk[11] = (char) (chunk[8] ^ 13);
        chunk[23] = (char) (chunk[16] ^ 4);
        return chunk;
    }

    /**
     * Builds 23 chars seeded in slot 0. Slot 21 is slot 0 ^ 1 and slot 9 is slot 21 ^ 1, so slot 9
     * equals slot 0. Slots 8 and 6 are both slot 0 ^ 9, and slot 19 copies slot 14.
     */
    private static char[] decodeChunk17(int key) {
        char[] chunk = new char[23];
        chunk[0] = (char) (31253 ^ key);
        chunk[21] = (char) (chunk[0] ^ 1);
        chunk[8] = (char) (chunk[0] ^ 9);
        chunk[20] = (char) (chunk[8] ^ 4);
        chunk[9] = (char) (chunk[21] ^ 1);
        chunk[12] = (char) (chunk[9] ^ 28);
        chunk[22] = (char) (chunk[21] ^ 29);
        chunk[6] = (char) (chunk[0] ^ 9);
        chunk[3] = (char) (chunk[21] ^ 25);
        chunk[11] = (char) (chunk[22] ^ 5);
        chunk[5] = (char) (chunk[22] ^ 28);
        chunk[7] = (char) (chunk[20] ^ 23);
        chunk[1] = (char) (chunk[9] ^ 13);
        chunk[10] = (char) (chunk[22] ^ 47);
        chunk[4] = (char) (chunk[20] ^ 62);
        chunk[18] = (char) (chunk[0] ^ 31);
        chunk[2] = (char) (chunk[12] ^ 3);
        chunk[15] = (char) (chunk[22] ^ 25);
        chunk[13] = (char) (chunk[18] ^ 44);
        chunk[14] = (char) (chunk[22] ^ 4);
        chunk[16] = (char) (chunk[20] ^ 12);
        chunk[19] = (char) (chunk[14] ^ 0);
        chunk[17] = (char) (chunk[16] ^ 8);
        return chunk;
    }

    /**
     * Builds 9 chars seeded in slot 2. Slot 5 is slot 6 ^ 43 and slot 0 is slot 5 ^ 56. Since 43 ^
     * 56 is 19, slot 0 equals slot 6 ^ 19.
     */
    private static char[] decodeChunk18(int key) {
        char[] chunk = new char[9];
        chunk[2] = (char) (26897 ^ key);
        chunk[8] = (char) (chunk[2] ^ 10);
        chunk[6] = (char) (chunk[2] ^ 25);
        chunk[4] = (char) (chunk[6] ^ 6);
        chunk[7] = (char) (chunk[8] ^ 6);
        chunk[3] = (char) (chunk[8] ^ 2);
        chunk[1] = (char) (chunk[6] ^ 21);
        chunk[5] = (char) (chunk[6] ^ 43);
        chunk[0] = (char) (chunk[5] ^ 56);
        return chunk;
    }

    /**
     * Builds 19 chars seeded in slot 9, and slot 3 copies it. Slot 14 is slot 12 ^ 43 and slot 5
     * is slot 14 ^ 43, so slot 5 equals slot 12, which is slot 9 ^ 58.
     */
    private static char[] decodeChunk19(int key) {
        char[] chunk = new char[19];
        chunk[9] = (char) (43968 ^ key);
        chunk[12] = (char) (chunk[9] ^ 58);
        chunk[0] = (char) (chunk[9] ^ 2);
        chunk[16] = (char) (chunk[0] ^ 19);
        chunk[14] = (char) (chunk[12] ^ 43);
        chunk[6] = (char) (chunk[16] ^ 18);
        chunk[2] = (char) (chunk[16] ^ 25);
        chunk[3] = (char) (chunk[9] ^ 0);
        chunk[4] = (char) (chunk[0] ^ 21);
        chunk[17] = (char) (chunk[3] ^ 16);
        chunk[5] = (char) (chunk[14] ^ 43);
        chunk[10] = (char) (chunk[17] ^ 27);
        chunk[18] = (char) (chunk[17] ^ 6);
        chunk[7] = (char) (chunk[14] ^ 6);
        chunk[13] = (char) (chunk[16] ^ 7);
        chunk[15] = (char) (chunk[2] ^ 12);
        chunk[8] = (char) (chunk[16] ^ 29);
        chunk[11] = (char) (chunk[13] ^ 23);
        chunk[1] = (char) (chunk[14] ^ 21);
        return chunk;
    }

    /**
     * Builds 25 chars seeded in slot 23. Slot 3 is slot 23 ^ 28, and slots 5 and 15 are slot 3 ^
     * 28, so both equal slot 23; slot 17 copies slot 15. Slots 6 and 12 are both slot 5 ^ 45, and
     * slot 21 is slot 6 ^ 48 ^ 48, so slots 6, 12 and 21 match.
     */
    private static char[] decodeChunk20(int key) {
        char[] chunk = new char[25];
        chunk[23] = (char) (59914 ^ key);
        chunk[3] = (char) (chunk[23] ^ 28);
        chunk[8] = (char) (chunk[3] ^ 3);
        chunk[10] = (char) (chunk[3] ^ 9);
        chunk[19] = (char) (chunk[3] ^ 7);
        chunk[1] = (char) (chunk[3] ^ 15);
        chunk[5] = (char) (chunk[3] ^ 28);
        chunk[6] = (char) (chunk[5] ^ 45);
        chunk[18] = (char) (chunk[6] ^ 62);
        chunk[0] = (char) (chunk[19] ^ 11);
        chunk[15] = (char) (chunk[3] ^ 28);
        chunk[11] = (char) (chunk[19] ^ 12);
        chunk[14] = (char) (chunk[6] ^ 48);
        chunk[21] = (char) (chunk[14] ^ 48);
        chunk[16] = (char) (chunk[19] ^ 29);
        chunk[13] = (char) (chunk[15] ^ 2);
        chunk[22] = (char) (chunk[3] ^ 27);
        chunk[7] = (char) (chunk[23] ^ 27);
        chunk[2] = (char) (chunk[22] ^ 27);
        chunk[24] = (char) (chunk[7] ^ 0);
        chunk[4] = (char) (chunk[18] ^ 4);
        chunk[17] = (char) (chunk[15] ^ 0);
        chunk[9] = (char) (chunk[7] ^ 8);
        chunk[12] = (char) (chunk[5] ^ 45);
        chunk[20] = (char) (chunk[9] ^ 21);
        return chunk;
    }

    /**
     * Builds 22 chars seeded in slot 12, which feeds slots 1, 11, 0, 10 and 13 directly. Slot 1 is
     * slot 12 ^ 45 and slot 7 is slot 1 ^ 45, so slot 7 always equals the seed slot.
     */
    private static char[] decodeChunk21(int key) {
        char[] chunk = new char[22];
        chunk[12] = (char) (29349 ^ key);
        chunk[1] = (char) (chunk[12] ^ 45);
        chunk[11] = (char) (chunk[12] ^ 49);
        chunk[19] = (char) (chunk[1] ^ 7);
        chunk[3] = (char) (chunk[11] ^ 8);
        chunk[0] = (char) (chunk[12] ^ 47);
        chunk[10] = (char) (chunk[12] ^ 48);
        chunk[14] = (char) (chunk[1] ^ 31);
        chunk[2] = (char) (chunk[14] ^ 2);
        chunk[16] = (char) (chunk[19] ^ 18);
        chunk[5] = (char) (chunk[11] ^ 2);
        chunk[21] = (char) (chunk[0] ^ 28);
        chunk[20] = (char) (chunk[10] ^ 29);
        chunk[15] = (char) (chunk[1] ^ 19);
        chunk[6] = (char) (chunk[11] ^ 11);
        chunk[7] = (char) (chunk[1] ^ 45);
        chunk[8] = (char) (chunk[21] ^ 5);
        chunk[17] = (char) (chunk[21] ^ 9);
        chunk[13] = (char) (chunk[12] ^ 54);
        chunk[9] = (char) (chunk[0] ^ 19);
        chunk[4] = (char) (chunk[11] ^ 7);
        chunk[18] = (char) (chunk[4] ^ 54);
        return chunk;
    }

    /**
     * Builds 24 chars seeded in slot 6. Slot 14 copies slot 10. Slots 22 and 11 are both slot 4 ^
     * 27, where slot 4 is slot 6 ^ 12. The other slots follow chains back through these.
     */
    private static char[] decodeChunk22(int key) {
        char[] chunk = new char[24];
        chunk[6] = (char) (61415 ^ key);
        chunk[10] = (char) (chunk[6] ^ 58);
        chunk[18] = (char) (chunk[6] ^ 2);
        chunk[5] = (char) (chunk[10] ^ 51);
        chunk[4] = (char) (chunk[6] ^ 12);
        chunk[22] = (char) (chunk[4] ^ 27);
        chunk[14] = (char) (chunk[10] ^ 0);
        chunk[11] = (char) (chunk[4] ^ 27);
        chunk[2] = (char) (chunk[11] ^ 29);
        chunk[1] = (char) (chunk[6] ^ 23);
        chunk[21] = (char) (chunk[1] ^ 7);
        chunk[15] = (char) (chunk[11] ^ 27);
        chunk[23] = (char) (chunk[5] ^ 5);
        chunk[3] = (char) (chunk[11] ^ 20);
        chunk[9] = (char) (chunk[3] ^ 15);
        chunk[13] = (char) (chunk[15] ^ 26);
        chunk[16] = (char) (chunk[23] ^ 4);
        chunk[17] = (char) (chunk[9] ^ 8);
        chunk[0] = (char) (chunk[17] ^ 17);
        chunk[8] = (char) (chunk[2] ^ 7);
        chunk[19] = (char) (chunk[21] ^ 16);
        chunk[12] = (char) (chunk[8] ^ 13);
        chunk[20] = (char) (chunk[3] ^ 57);
        chunk[7] = (char) (chunk[18] ^ 56);
        return chunk;
    }

    /**
     * Builds 12 chars seeded in slot 8. Slot 7 is slot 8 ^ 5 and slot 9 is slot 7 ^ 16; since 5 ^
     * 16 is 21, slot 9 equals slot 8 ^ 21.
     */
    private static char[] decodeChunk23(int key) {
        char[] chunk = new char[12];
        chunk[8] = (char) (30382 ^ key);
        chunk[7] = (char) (chunk[8] ^ 5);
        chunk[9] = (char) (chunk[7] ^ 16);
        chunk[6] = (char) (chunk[9] ^ 4);
        chunk[2] = (char) (chunk[7] ^ 23);
        chunk[1] = (char) (chunk[9] ^ 21);
        chunk[10] = (char) (chunk[7] ^ 1);
        chunk[5] = (char) (chunk[8] ^ 20);
        chunk[11] = (char) (chunk[1] ^ 5);
        chunk[4] = (char) (chunk[1] ^ 62);
        chunk[3] = (char) (chunk[5] ^ 1);
        chunk[0] = (char) (chunk[9] ^ 24);
        return chunk;
    }

    /**
     * Builds 21 chars seeded in slot 4. Slot 12 is slot 4 ^ 56 and slot 11 is slot 12 ^ 56, so
     * slot 11 equals slot 4. Slot 10 is slot 15 ^ 17 and slot 8 is slot 10 ^ 17, so slot 8 equals
     * slot 15. Slots 18, 6 and 14 copy slots 13, 15 and 0.
     */
    private static char[] decodeChunk24(int key) {
        char[] chunk = new char[21];
        chunk[4] = (char) (37560 ^ key);
        chunk[12] = (char) (chunk[4] ^ 56);
        chunk[15] = (char) (chunk[12] ^ 2);
        chunk[13] = (char) (chunk[4] ^ 62);
        chunk[18] = (char) (chunk[13] ^ 0);
        chunk[3] = (char) (chunk[12] ^ 19);
        chunk[6] = (char) (chunk[15] ^ 0);
        chunk[10] = (char) (chunk[15] ^ 17);
        chunk[5] = (char) (chunk[12] ^ 21);
        chunk[11] = (char) (chunk[12] ^ 56);
        chunk[8] = (char) (chunk[10] ^ 17);
        chunk[1] = (char) (chunk[8] ^ 10);
        chunk[20] = (char) (chunk[12] ^ 2);
        chunk[16] = (char) (chunk[3] ^ 43);
        chunk[0] = (char) (chunk[20] ^ 8);
        chunk[9] = (char) (chunk[16] ^ 49);
        chunk[14] = (char) (chunk[0] ^ 0);
        chunk[17] = (char) (chunk[12] ^ 9);
        chunk[7] = (char) (chunk[6] ^ 6);
        chunk[2] = (char) (chunk[8] ^ 22);
        chunk[19] = (char) (chunk[8] ^ 8);
        return chunk;
    }

    /**
     * Builds 19 chars seeded in slot 16. Slots 4 and 15 are both slot 16 ^ 2, so they match. Slot
     * 7 copies slot 3 and slot 5 copies slot 11, both through ^ 0.
     */
    private static char[] decodeChunk25(int key) {
        char[] chunk = new char[19];
        chunk[16] = (char) (36365 ^ key);
        chunk[4] = (char) (chunk[16] ^ 2);
        chunk[15] = (char) (chunk[16] ^ 2);
        chunk[18] = (char) (chunk[4] ^ 18);
        chunk[12] = (char) (chunk[4] ^ 8);
        chunk[9] = (char) (chunk[18] ^ 6);
        chunk[3] = (char) (chunk[9] ^ 42);
        chunk[11] = (char) (chunk[9] ^ 25);
        chunk[6] = (char) (chunk[15] ^ 13);
        chunk[0] = (char) (chunk[3] ^ 55);
        chunk[2] = (char) (chunk[11] ^ 31);
        chunk[17] = (char) (chunk[16] ^ 15);
        chunk[1] = (char) (chunk[9] ^ 20);
        chunk[7] = (char) (chunk[3] ^ 0);
        chunk[10] = (char) (chunk[3] ^ 61);
        chunk[13] = (char) (chunk[2] ^ 16);
        chunk[14] = (char) (chunk[6] ^ 51);
        chunk[5] = (char) (chunk[11] ^ 0);
        chunk[8] = (char) (chunk[13] ^ 19);
        return chunk;
    }

    /**
     * Builds 12 chars seeded in slot 2. Slot 3 is slot 2 ^ 9 and slot 4 is slot 3 ^ 15; since 9 ^
     * 15 is 6, slot 4 equals slot 2 ^ 6.
     */
    private static char[] decodeChunk26(int key) {
        char[] chunk = new char[12];
        chunk[2] = (char) (7686 ^ key);
        chunk[3] = (char) (chunk[2] ^ 9);
        chunk[4] = (char) (chunk[3] ^ 15);
        chunk[11] = (char) (chunk[3] ^ 3);
        chunk[5] = (char) (chunk[3] ^ 10);
        chunk[8] = (char) (chunk[2] ^ 1);
        chunk[7] = (char) (chunk[8] ^ 49);
        chunk[6] = (char) (chunk[8] ^ 11);
        chunk[0] = (char) (chunk[11] ^ 21);
        chunk[1] = (char) (chunk[4] ^ 27);
        chunk[9] = (char) (chunk[2] ^ 14);
        chunk[10] = (char) (chunk[4] ^ 4);
        return chunk;
    }

    /**
     * Builds 18 chars with the seed in the last slot, 17. Slots 10 and 7 are both slot 17 ^ 8.
     * Slot 16 is slot 8 ^ 54 and slot 15 is slot 16 ^ 54, so slot 15 equals slot 8. Slots 14 and 4
     * are both slot 12 ^ 11.
     */
    private static char[] decodeChunk27(int key) {
        char[] chunk = new char[18];
        chunk[17] = (char) (56952 ^ key);
        chunk[10] = (char) (chunk[17] ^ 8);
        chunk[8] = (char) (chunk[17] ^ 59);
        chunk[5] = (char) (chunk[17] ^ 10);
        chunk[0] = (char) (chunk[10] ^ 9);
        chunk[16] = (char) (chunk[8] ^ 54);
        chunk[15] = (char) (chunk[16] ^ 54);
        chunk[12] = (char) (chunk[5] ^ 23);
        chunk[6] = (char) (chunk[12] ^ 24);
        chunk[3] = (char) (chunk[15] ^ 58);
        chunk[14] = (char) (chunk[12] ^ 11);
        chunk[13] = (char) (chunk[5] ^ 11);
        chunk[9] = (char) (chunk[17] ^ 20);
        chunk[1] = (char) (chunk[3] ^ 29);
        chunk[2] = (char) (chunk[10] ^ 24);
        chunk[7] = (char) (chunk[17] ^ 8);
        chunk[11] = (char) (chunk[6] ^ 0);
        chunk[4] = (char) (chunk[12] ^ 11);
        return chunk;
    }

    /**
     * Builds the shortest array, 4 chars, seeded in slot 2, with the chain running from slot 2 to
     * 1, 0 and 3. Since 25 ^ 27 is 2, slot 0 equals slot 2 ^ 2, and slot 3, being slot 0 ^ 2,
     * equals slot 2. The constructor turns this array into prefix1.
     */
    private static char[] decodeChunk28(int key) {
        char[] chunk = new char[4];
        chunk[2] = (char) (19405 ^ key);
        chunk[1] = (char) (chunk[2] ^ 25);
        chunk[0] = (char) (chunk[1] ^ 27);
        chunk[3] = (char) (chunk[0] ^ 2);
        return chunk;
    }

    /**
     * Builds 16 chars seeded in slot 3. Slot 5 is slot 7 ^ 49 and slot 10 is slot 5 ^ 49, so slot
     * 10 equals slot 7. Slot 13 copies slot 11.
     */
    private static char[] decodeChunk29(int key) {
        char[] chunk = new char[16];
        chunk[3] = (char) (49151 ^ key);
        chunk[7] = (char) (chunk[3] ^ 45);
        chunk[5] = (char) (chunk[7] ^ 49);
        chunk[9] = (char) (chunk[7] ^ 47);
        chunk[6] = (char) (chunk[7] ^ 43);
        chunk[14] = (char) (chunk[9] ^ 17);
        chunk[0] = (char) (chunk[9] ^ 19);
        chunk[11] = (char) (chunk[5] ^ 26);
        chunk[10] = (char) (chunk[5] ^ 49);
        chunk[1] = (char) (chunk[5] ^ 27);
        chunk[2] = (char) (chunk[6] ^ 6);
        chunk[15] = (char) (chunk[6] ^ 24);
        chunk[13] = (char) (chunk[11] ^ 0);
        chunk[4] = (char) (chunk[0] ^ 6);
        chunk[8] = (char) (chunk[6] ^ 12);
        chunk[12] = (char) (chunk[5] ^ 1);
        return chunk;
    }

    /**
     * Builds 27 chars seeded in slot 5. Slots 15 and 3 are both slot 5 ^ 62, and slot 14 is slot 3
     * ^ 62, so slot 14 equals slot 5. Slot 23 copies slot 19.
     */
    private static char[] decodeChunk30(int key) {
        char[] chunk = new char[27];
        chunk[5] = (char) (61214 ^ key);
        chunk[9] = (char) (chunk[5] ^ 48);
        chunk[12] = (char) (chunk[5] ^ 58);
        chunk[10] = (char) (chunk[9] ^ 12);
        chunk[6] = (char) (chunk[10] ^ 22);
        chunk[11] = (char) (chunk[5] ^ 52);
        chunk[21] = (char) (chunk[9] ^ 10);
        chunk[15] = (char) (chunk[5] ^ 62);
        chunk[3] = (char) (chunk[5] ^ 62);
        chunk[14] = (char) (chunk[3] ^ 62);
        chunk[19] = (char) (chunk[6] ^ 16);
        chunk[13] = (char) (chunk[19] ^ 1);
        chunk[25] = (char) (chunk[11] ^ 31);
        chunk[17] = (char) (chunk[5] ^ 55);
        chunk[20] = (char) (chunk[12] ^ 19);
        chunk[22] = (char) (chunk[3] ^ 12);
        chunk[23] = (char) (chunk[19] ^ 0);
        chunk[1] = (char) (chunk[20] ^ 25);
        chunk[0] = (char) (chunk[15] ^ 21);
        chunk[18] = (char) (chunk[21] ^ 12);
        chunk[4] = (char) (chunk[17] ^ 4);
        chunk[24] = (char) (chunk[25] ^ 26);
        chunk[7] = (char) (chunk[14] ^ 49);
        chunk[8] = (char) (chunk[18] ^ 5);
        chunk[16] = (char) (chunk[15] ^ 2);
        chunk[2] = (char) (chunk[9] ^ 27);
        chunk[26] = (char) (chunk[9] ^ 28);
        return chunk;
    }

    /**
     * Builds 16 chars seeded in slot 1, and slot 10 copies it through ^ 0. Slots 2 and 14 are both
     * slot 5 ^ 22, where slot 5 is slot 1 ^ 4.
     */
    private static char[] decodeChunk31(int key) {
        char[] chunk = new char[16];
        chunk[1] = (char) (57458 ^ key);
        chunk[10] = (char) (chunk[1] ^ 0);
        chunk[5] = (char) (chunk[1] ^ 4);
        chunk[0] = (char) (chunk[1] ^ 9);
        chunk[9] = (char) (chunk[0] ^ 55);
        chunk[2] = (char) (chunk[5] ^ 22);
        chunk[3] = (char) (chunk[5] ^ 58);
        chunk[11] = (char) (chunk[10] ^ 2);
        chunk[7] = (char) (chunk[10] ^ 20);
        chunk[13] = (char) (chunk[9] ^ 58);
        chunk[12] = (char) (chunk[9] ^ 60);
        chunk[8] = (char) (chunk[1] ^ 6);
        chunk[15] = (char) (chunk[11] ^ 16);
        chunk[6] = (char) (chunk[12] ^ 1);
        chunk[4] = (char) (chunk[15] ^ 23);
        chunk[14] = (char) (chunk[5] ^ 22);
        return chunk;
    }

    /**
     * Builds 26 chars with the seed in the last slot, 25. Slot 10 is slot 25 ^ 21 and slot 3 is
     * slot 10 ^ 3; since 21 ^ 3 is 22, slot 3 equals slot 25 ^ 22. Slot 17 copies slot 22.
     */
    private static char[] decodeChunk32(int key) {
        char[] chunk = new char[26];
        chunk[25] = (char) (54031 ^ key);
        chunk[10] = (char) (chunk[25] ^ 21);
        chunk[21] = (char) (chunk[25] ^ 3);
        chunk[24] = (char) (chunk[25] ^ 29);
        chunk[7] = (char) (chunk[25] ^ 47);
        chunk[22] = (char) (chunk[10] ^ 17);
        chunk[13] = (char) (chunk[21] ^ 26);
        chunk[11] = (char) (chunk[13] ^ 8);
        chunk[2] = (char) (chunk[22] ^ 27);
        chunk[1] = (char) (chunk[2] ^ 29);
        chunk[4] = (char) (chunk[7] ^ 54);
        chunk[18] = (char) (chunk[1] ^ 27);
        chunk[14] = (char) (chunk[13] ^ 6);
        chunk[8] = (char) (chunk[4] ^ 10);
        chunk[17] = (char) (chunk[22] ^ 0);
        chunk[9] = (char) (chunk[25] ^ 2);
        chunk[0] = (char) (chunk[14] ^ 31);
        chunk[23] = (char) (chunk[24] ^ 12);
        chunk[20] = (char) (chunk[14] ^ 10);
        chunk[15] = (char) (chunk[20] ^ 11);
        chunk[5] = (char) (chunk[2] ^ 3);
        chunk[12] = (char) (chunk[7] ^ 43);
        chunk[3] = (char) (chunk[10] ^ 3);
        chunk[16] = (char) (chunk[5] ^ 51);
        chunk[6] = (char) (chunk[7] ^ 58);
        chunk[19] = (char) (chunk[18] ^ 4);
        return chunk;
    }

    /**
     * Builds 21 chars seeded in slot 1. Slot 2 copies slot 18. Slots 19 and 14 are both slot 18 ^
     * 12, so they always match.
     */
    private static char[] decodeChunk33(int key) {
        char[] chunk = new char[21];
        chunk[1] = (char) (14848 ^ key);
        chunk[0] = (char) (chunk[1] ^ 28);
        chunk[4] = (char) (chunk[0] ^ 21);
        chunk[18] = (char) (chunk[0] ^ 17);
        chunk[19] = (char) (chunk[18] ^ 12);
        chunk[12] = (char) (chunk[18] ^ 21);
        chunk[15] = (char) (chunk[12] ^ 17);
        chunk[14] = (char) (chunk[18] ^ 12);
        chunk[8] = (char) (chunk[15] ^ 12);
        chunk[9] = (char) (chunk[19] ^ 25);
        chunk[20] = (char) (chunk[15] ^ 21);
        chunk[13] = (char) (chunk[1] ^ 5);
        chunk[11] = (char) (chunk[13] ^ 54);
        chunk[2] = (char) (chunk[18] ^ 0);
        chunk[10] = (char) (chunk[2] ^ 9);
        chunk[16] = (char) (chunk[14] ^ 30);
        chunk[7] = (char) (chunk[11] ^ 40);
        chunk[5] = (char) (chunk[11] ^ 59);
        chunk[17] = (char) (chunk[1] ^ 24);
        chunk[3] = (char) (chunk[15] ^ 28);
        chunk[6] = (char) (chunk[4] ^ 58);
        return chunk;
    }

    /**
     * Builds 17 chars with the seed 433 ^ key in slot 8. Slots 14 and 10 are both slot 8 ^ 58, and
     * slot 1 is slot 14 ^ 58, so slot 1 equals slot 8; slot 6 copies slot 1.
     */
    private static char[] decodeChunk34(int key) {
        char[] chunk = new char[17];
        chunk[8] = (char) (433 ^ key);
        chunk[14] = (char) (chunk[8] ^ 58);
        chunk[9] = (char) (chunk[8] ^ 9);
        chunk[1] = (char) (chunk[14] ^ 58);
        chunk[10] = (char) (chunk[8] ^ 58);
        chunk[6] = (char) (chunk[1] ^ 0);
        chunk[11] = (char) (chunk[1] ^ 8);
        chunk[4] = (char) (chunk[11] ^ 50);
        chunk[12] = (char) (chunk[10] ^ 62);
        chunk[3] = (char) (chunk[14] ^ 43);
        chunk[5] = (char) (chunk[12] ^ 13);
        chunk[0] = (char) (chunk[8] ^ 11);
        chunk[2] = (char) (chunk[5] ^ 20);
        chunk[16] = (char) (chunk[0] ^ 30);
        chunk[15] = (char) (chunk[6] ^ 29);
        chunk[13] = (char) (chunk[0] ^ 22);
        chunk[7] = (char) (chunk[6] ^ 19);
        return chunk;
    }

    /**
     * Builds 12 chars seeded in slot 8. Slot 6 is slot 4 ^ 58 and slot 11 is slot 6 ^ 58, so slot
     * 11 equals slot 4. Slot 10 copies slot 1.
     */
    private static char[] decodeChunk35(int key) {
        char[] chunk = new char[12];
        chunk[8] = (char) (225 ^ key);
        chunk[4] = (char) (chunk[8] ^ 12);
        chunk[6] = (char) (chunk[4] ^ 58);
        chunk[1] = (char) (chunk[8] ^ 5);
        chunk[10] = (char) (chunk[1] ^ 0);
        chunk[2] = (char) (chunk[8] ^ 8);
        chunk[11] = (char) (chunk[6] ^ 58);
        chunk[7] = (char) (chunk[2] ^ 21);
        chunk[9] = (char) (chunk[1] ^ 24);
        chunk[5] = (char) (chunk[6] ^ 45);
        chunk[3] = (char) (chunk[6] ^ 38);
        chunk[0] = (char) (chunk[4] ^ 21);
        return chunk;
    }

    /**
     * Builds 13 chars seeded in slot 3, and slot 7 copies the seed. Slots 6 and 9 are both slot 5
     * ^ 60. Slot 1 is slot 6 ^ 16 and feeds slots 10, 2, 4 and 0.
     */
    private static char[] decodeChunk36(int key) {
        char[] chunk = new char[13];
        chunk[3] = (char) (9439 ^ key);
        chunk[5] = (char) (chunk[3] ^ 54);
        chunk[6] = (char) (chunk[5] ^ 60);
        chunk[9] = (char) (chunk[5] ^ 60);
        chunk[1] = (char) (chunk[6] ^ 16);
        chunk[10] = (char) (chunk[1] ^ 31);
        chunk[2] = (char) (chunk[1] ^ 44);
        chunk[4] = (char) (chunk[1] ^ 29);
        chunk[8] = (char) (chunk[5] ^ 45);
        chunk[7] = (char) (chunk[3] ^ 0);
        chunk[0] = (char) (chunk[1] ^ 26);
        chunk[12] = (char) (chunk[5] ^ 44);
        chunk[11] = (char) (chunk[5] ^ 58);
        return chunk;
    }

    /**
     * Builds 28 chars seeded in slot 15. Slot 0 is slot 15 ^ 8 and slot 6 is slot 0 ^ 8, so slot 6
     * equals the seed. Slot 7 is slot 6 ^ 6 and slot 12 is slot 7 ^ 6, so slot 12 equals it too.
     * Slot 9 copies slot 17.
     */
    private static char[] decodeChunk37(int key) {
        char[] chunk = new char[28];
        chunk[15] = (char) (26916 ^ key);
        chunk[0] = (char) (chunk[15] ^ 8);
        chunk[6] = (char) (chunk[0] ^ 8);
        chunk[17] = (char) (chunk[15] ^ 11);
        chunk[13] = (char) (chunk[15] ^ 29);
        chunk[20] = (char) (chunk[17] ^ 49);
        chunk[10] = (char) (chunk[15] ^ 17);
        chunk[7] = (char) (chunk[6] ^ 6);
        chunk[19] = (char) (chunk[10] ^ 24);
        chunk[12] = (char) (chunk[7] ^ 6);
        chunk[25] = (char) (chunk[0] ^ 50);
        chunk[9] = (char) (chunk[17] ^ 0);
        chunk[8] = (char) (chunk[25] ^ 58);
        chunk[3] = (char) (chunk[25] ^ 43);
        chunk[16] = (char) (chunk[25] ^ 45);
        chunk[21] = (char) (chunk[10] ^ 19);
        chunk[27] = (char) (chunk[10] ^ 16);
        chunk[24] = (char) (chunk[13] ^ 29);
        chunk[14] = (char) (chunk[20] ^ 43);
        chunk[5] = (char) (chunk[14] ^ 6);
        chunk[4] = (char) (chunk[9] ^ 49);
        chunk[2] = (char) (chunk[8] ^ 22);
        chunk[22] = (char) (chunk[0] ^ 12);
        chunk[1] = (char) (chunk[2] ^ 28);
        chunk[18] = (char) (chunk[20] ^ 62);
        chunk[11] = (char) (chunk[14] ^ 43);
        chunk[26] = (char) (chunk[14] ^ 29);
        chunk[23] = (char) (chunk[1] ^ 2);
        return chunk;
    }

    /**
     * Builds 8 chars seeded in slot 4. Slot 2 is slot 4 ^ 42 and slot 0 is slot 2 ^ 54; since 42 ^
     * 54 is 28, slot 0 equals slot 4 ^ 28.
     */
    private static char[] decodeChunk38(int key) {
        char[] chunk = new char[8];
        chunk[4] = (char) (21307 ^ key);
        chunk[2] = (char) (chunk[4] ^ 42);
        chunk[0] = (char) (chunk[2] ^ 54);
        chunk[7] = (char) (chunk[0] ^ 13);
        chunk[5] = (char) (chunk[2] ^ 43);
        chunk[1] = (char) (chunk[5] ^ 7);
        chunk[6] = (char) (chunk[0] ^ 12);
        chunk[3] = (char) (chunk[4] ^ 24);
        return chunk;
    }

    /**
     * Builds 26 chars seeded in slot 10. Slot 23 comes through slots 19, 17 and 25 with constants
     * 6, 18, 31 and 25, which fold to 18, so slot 23 equals slot 10 ^ 18. Slots 5 and 24 are both
     * slot 4 ^ 23, and slot 21 copies slot 11.
     */
    private static char[] decodeChunk39(int key) {
        char[] chunk = new char[26];
        chunk[10] = (char) (61994 ^ key);
        chunk[19] = (char) (chunk[10] ^ 6);
        chunk[17] = (char) (chunk[19] ^ 18);
        chunk[4] = (char) (chunk[19] ^ 4);
        chunk[11] = (char) (chunk[10] ^ 2);
        chunk[25] = (char) (chunk[17] ^ 31);
        chunk[5] = (char) (chunk[4] ^ 23);
        chunk[24] = (char) (chunk[4] ^ 23);
        chunk[15] = (char) (chunk[19] ^ 15);
        chunk[23] = (char) (chunk[25] ^ 25);
        chunk[13] = (char) (chunk[24] ^ 30);
        chunk[16] = (char) (chunk[13] ^ 8);
        chunk[0] = (char) (chunk[24] ^ 16);
        chunk[12] = (char) (chunk[23] ^ 42);
        chunk[3] = (char) (chunk[5] ^ 28);
        chunk[14] = (char) (chunk[0] ^ 3);
        chunk[8] = (char) (chunk[12] ^ 50);
        chunk[22] = (char) (chunk[10] ^ 56);
        chunk[20] = (char) (chunk[8] ^ 29);
        chunk[21] = (char) (chunk[11] ^ 0);
        chunk[7] = (char) (chunk[15] ^ 7);
        chunk[18] = (char) (chunk[23] ^ 22);
        chunk[1] = (char) (chunk[21] ^ 4);
        chunk[2] = (char) (chunk[19] ^ 15);
        chunk[9] = (char) (chunk[23] ^ 20);
        chunk[6] = (char) (chunk[23] ^ 42);
        return chunk;
    }
}
