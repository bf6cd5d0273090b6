/*
 * Builds fifteen Google Play services Feature descriptors while the class initializes and
 * publishes three of them as shared constants. Each name comes from its own char array: one seed
 * slot is computed from two literal constants, and every other slot is then derived by XOR from a
 * slot filled earlier in the same block. The array becomes an interned String, which is passed
 * with a version number to the Feature constructor. All of this runs once, in source order, inside
 * a single static initializer, so the fields hold their final values before any other code can
 * read them.
 */
package app.features;

import com.google.android.gms.common.Feature;

/**
 * Has only static state. The first read of any of its three fields triggers class initialization,
 * which runs every block below once, top to bottom. The JVM runs static initializers under the
 * class-initialization lock, so every thread that reads a field sees it fully assigned. If any
 * step threw, initialization would fail with ExceptionInInitializerError, and later uses of the
 * class would fail with NoClassDefFoundError.
 */
public final class FeatureRegistry {
    /**
     * Built from the 65-slot block with version 1, and assigned exactly once near the end of that
     * block.
     */
    public static final Feature primaryFeature;
    /**
     * Built from the 50-slot block, also with version 1.
     */
    public static final Feature secondaryFeature;
    /**
     * Built from the 31-slot block, and the only one of the three public constants created with
     * version 2 instead of 1.
     */
    public static final Feature versionedFeature;

    static {
        // Feature names are assembled from XOR-encoded character arrays.
        char[] cs = new char[29];
        // Seeds the block. Both literals share the same upper bits, so those bits cancel in the
        // XOR, and the char cast keeps only the low 16 bits. Every other slot in this array is
        // derived, directly or through a chain, from this one value.
        cs[22] = (char) (0xffffca73 ^ 0xffffca01);
        cs[15] = (char) (cs[22] ^ 0x1b);
        // XOR with 0 copies the value, so slots 28 and 22 always hold the same character. Slot 9
        // is later copied from slot 28 the same way, so all three match.
        cs[28] = (char) (cs[22] ^ 0);
        // Shows the chain rule: slot 11 depends on slot 28, which depends on slot 22. Slot 14 then
        // reads slot 11, so the order is seed, then 28, then 11, then 14.
        cs[11] = (char) (cs[28] ^ 0x17);
        cs[18] = (char) (cs[22] ^ 0x11);
        cs[14] = (char) (cs[11] ^ 1);
        cs[0] = (char) (cs[28] ^ 0x11);
        cs[2] = (char) (cs[28] ^ 0x1c);
        cs[23] = (char) (cs[0] ^ 2);
        cs[1] = (char) (cs[28] ^ 0x13);
        cs[9] = (char) (cs[28] ^ 0);
        cs[26] = (char) (cs[18] ^ 5);
        cs[4] = (char) (cs[28] ^ 0x17);
        cs[3] = (char) (cs[4] ^ 6);
        cs[5] = (char) (cs[9] ^ 0x1e);
        cs[13] = (char) (cs[9] ^ 0x2d);
        cs[25] = (char) (cs[11] ^ 0x16);
        cs[10] = (char) (cs[9] ^ 0x15);
        cs[27] = (char) (cs[9] ^ 0x17);
        cs[12] = (char) (cs[27] ^ 0x11);
        cs[7] = (char) (cs[5] ^ 0x18);
        cs[16] = (char) (cs[14] ^ 0x16);
        cs[21] = (char) (cs[25] ^ 7);
        cs[19] = (char) (cs[11] ^ 0x11);
        cs[6] = (char) (cs[19] ^ 0x2b);
        cs[8] = (char) (cs[2] ^ 0xf);
        cs[20] = (char) (cs[6] ^ 0);
        cs[24] = (char) (cs[0] ^ 0xd);
        cs[17] = (char) (cs[13] ^ 0x3a);
        // Across the twenty-nine assignments above, every index from 0 to 28 is written exactly
        // once, so no default zero character is left in the string. intern() returns the pooled
        // canonical instance, so any equal string elsewhere shares this same object.
        String s = new String(cs).intern();
        new Feature(s, 1L);
        // Second block, 17 slots. It uses the same seed-and-derive scheme, but this time the seed
        // lands in slot 0. The slot that holds the seed differs from block to block and has no
        // fixed meaning.
        char[] cs1 = new char[17];
        cs1[0] = (char) (0xffff8c06 ^ 0xffff8c62);
        cs1[15] = (char) (cs1[0] ^ 5);
        cs1[8] = (char) (cs1[15] ^ 0x13);
        cs1[11] = (char) (cs1[15] ^ 4);
        cs1[2] = (char) (cs1[8] ^ 0x1e);
        // Slot 3 copies slot 11. Slot 9 later uses the same formula as slot 11 (slot 15 XOR 4), so
        // slots 3, 9 and 11 end up equal.
        cs1[3] = (char) (cs1[11] ^ 0);
        cs1[12] = (char) (cs1[2] ^ 2);
        cs1[1] = (char) (cs1[8] ^ 0x17);
        cs1[5] = (char) (cs1[2] ^ 9);
        cs1[6] = (char) (cs1[11] ^ 0x3a);
        cs1[16] = (char) (cs1[12] ^ 2);
        cs1[9] = (char) (cs1[15] ^ 4);
        cs1[13] = (char) (cs1[2] ^ 0x18);
        cs1[14] = (char) (cs1[5] ^ 0xc);
        cs1[4] = (char) (cs1[6] ^ 0x2b);
        cs1[7] = (char) (cs1[15] ^ 2);
        cs1[10] = (char) (cs1[1] ^ 1);
        String s1 = new String(cs1).intern();
        new Feature(s1, 1L);
        // Third block, 24 slots.
        char[] cs2 = new char[24];
        // Unlike the seeds that use 0xffff-prefixed constants, these literals are positive. Their
        // shared upper byte still cancels in the XOR, so the cast to char loses nothing.
        cs2[20] = (char) (0x40ae ^ 0x40f1);
        cs2[1] = (char) (cs2[20] ^ 0x3a);
        cs2[21] = (char) (cs2[20] ^ 0x34);
        cs2[18] = (char) (cs2[21] ^ 2);
        cs2[19] = (char) (cs2[20] ^ 0x3c);
        cs2[13] = (char) (cs2[21] ^ 0x34);
        cs2[15] = (char) (cs2[18] ^ 0x1c);
        cs2[9] = (char) (cs2[20] ^ 0x29);
        cs2[16] = (char) (cs2[20] ^ 0x3d);
        cs2[0] = (char) (cs2[9] ^ 0x12);
        cs2[17] = (char) (cs2[0] ^ 8);
        cs2[22] = (char) (cs2[0] ^ 1);
        cs2[14] = (char) (cs2[18] ^ 0x19);
        cs2[4] = (char) (cs2[13] ^ 0x2b);
        cs2[11] = (char) (cs2[16] ^ 1);
        cs2[5] = (char) (cs2[19] ^ 6);
        cs2[6] = (char) (cs2[22] ^ 0x3a);
        cs2[2] = (char) (cs2[5] ^ 9);
        cs2[8] = (char) (cs2[13] ^ 0x3a);
        cs2[23] = (char) (cs2[20] ^ 0x26);
        cs2[7] = (char) (cs2[13] ^ 0x3b);
        cs2[12] = (char) (cs2[18] ^ 0xc);
        cs2[3] = (char) (cs2[15] ^ 0x10);
        cs2[10] = (char) (cs2[22] ^ 0xc);
        String s2 = new String(cs2).intern();
        new Feature(s2, 1L);
        // Fourth block, 33 slots, seeded at slot 18.
        char[] cs3 = new char[33];
        cs3[18] = (char) (0xffffd568 ^ 0xffffd51e);
        cs3[16] = (char) (cs3[18] ^ 0x12);
        cs3[17] = (char) (cs3[16] ^ 1);
        // Slot 10 uses the same formula as slot 17 above (slot 16 XOR 1), and slot 31 repeats it
        // further down. All three positions therefore carry one character.
        cs3[10] = (char) (cs3[16] ^ 1);
        cs3[15] = (char) (cs3[17] ^ 0x3a);
        cs3[9] = (char) (cs3[17] ^ 0xb);
        cs3[20] = (char) (cs3[17] ^ 6);
        cs3[11] = (char) (cs3[9] ^ 0x1c);
        cs3[4] = (char) (cs3[15] ^ 0x30);
        cs3[12] = (char) (cs3[16] ^ 5);
        cs3[21] = (char) (cs3[20] ^ 6);
        cs3[26] = (char) (cs3[20] ^ 0xf);
        cs3[30] = (char) (cs3[18] ^ 0x1d);
        cs3[23] = (char) (cs3[17] ^ 0x15);
        cs3[5] = (char) (cs3[10] ^ 0x17);
        cs3[28] = (char) (cs3[11] ^ 0x11);
        cs3[19] = (char) (cs3[30] ^ 2);
        cs3[31] = (char) (cs3[16] ^ 1);
        cs3[3] = (char) (cs3[16] ^ 0x3b);
        cs3[14] = (char) (cs3[19] ^ 0xc);
        cs3[0] = (char) (cs3[23] ^ 0x17);
        cs3[29] = (char) (cs3[18] ^ 0x29);
        cs3[27] = (char) (cs3[26] ^ 5);
        cs3[6] = (char) (cs3[29] ^ 0);
        cs3[2] = (char) (cs3[31] ^ 0x11);
        cs3[1] = (char) (cs3[6] ^ 0x3a);
        cs3[8] = (char) (cs3[29] ^ 0x3a);
        cs3[24] = (char) (cs3[26] ^ 0x19);
        cs3[7] = (char) (cs3[19] ^ 0xe);
        cs3[32] = (char) (cs3[12] ^ 0x18);
        cs3[22] = (char) (cs3[21] ^ 0x3a);
        cs3[13] = (char) (cs3[19] ^ 0x1d);
        cs3[25] = (char) (cs3[3] ^ 0x3d);
        String s3 = new String(cs3).intern();
        new Feature(s3, 1L);
        // Fifth block, and the shortest, with 12 slots. The twelve assignments cover indices 0 to
        // 11 exactly once.
        char[] cs4 = new char[12];
        cs4[8] = (char) (0xffffa2f8 ^ 0xffffa293);
        cs4[5] = (char) (cs4[8] ^ 0xa);
        cs4[10] = (char) (cs4[5] ^ 0x18);
        cs4[6] = (char) (cs4[10] ^ 0xa);
        cs4[0] = (char) (cs4[8] ^ 0xc);
        cs4[11] = (char) (cs4[5] ^ 0x12);
        cs4[2] = (char) (cs4[0] ^ 0x13);
        cs4[9] = (char) (cs4[8] ^ 0xe);
        // Uses the same expression as slot 9 on the previous line, so slots 1 and 9 are equal.
        cs4[1] = (char) (cs4[8] ^ 0xe);
        cs4[7] = (char) (cs4[6] ^ 0);
        cs4[3] = (char) (cs4[9] ^ 0x3a);
        cs4[4] = (char) (cs4[6] ^ 3);
        String s4 = new String(cs4).intern();
        new Feature(s4, 1L);
        // Sixth block, 14 slots, seeded at slot 6.
        char[] cs5 = new char[14];
        cs5[6] = (char) (0xffffb4da ^ 0xffffb485);
        cs5[8] = (char) (cs5[6] ^ 0x3e);
        cs5[9] = (char) (cs5[8] ^ 0x12);
        cs5[13] = (char) (cs5[8] ^ 0x18);
        cs5[12] = (char) (cs5[6] ^ 0x3a);
        cs5[1] = (char) (cs5[12] ^ 0x15);
        cs5[3] = (char) (cs5[12] ^ 4);
        cs5[11] = (char) (cs5[1] ^ 0x1b);
        cs5[4] = (char) (cs5[9] ^ 7);
        cs5[0] = (char) (cs5[9] ^ 6);
        cs5[7] = (char) (cs5[1] ^ 0);
        cs5[2] = (char) (cs5[13] ^ 0x1d);
        // Repeats the formula used for slot 9 (slot 8 XOR 0x12), so slots 9 and 10 are equal.
        cs5[10] = (char) (cs5[8] ^ 0x12);
        cs5[5] = (char) (cs5[8] ^ 4);
        String s5 = new String(cs5).intern();
        new Feature(s5, 1L);
        // Seventh block, and the longest, with 65 slots. Its string becomes the name of
        // primaryFeature. The derivation chains here run several levels deep, for example 36 to 27
        // to 64 to 45 to 26 to 61 to 63 to 13. Reordering any of these lines would change the
        // result.
        char[] cs6 = new char[65];
        cs6[36] = (char) (0xffffcbb8 ^ 0xffffcbd9);
        // Slot 27 copies the seed in slot 36. Slots 33, 37 and 21 all use slot 36 XOR 0x15, so
        // those three positions are equal as well.
        cs6[27] = (char) (cs6[36] ^ 0);
        cs6[64] = (char) (cs6[27] ^ 0xd);
        cs6[33] = (char) (cs6[36] ^ 0x15);
        cs6[54] = (char) (cs6[36] ^ 0x3e);
        cs6[15] = (char) (cs6[54] ^ 0x31);
        cs6[45] = (char) (cs6[64] ^ 0);
        cs6[34] = (char) (cs6[36] ^ 8);
        cs6[10] = (char) (cs6[64] ^ 0x1e);
        cs6[26] = (char) (cs6[45] ^ 0x33);
        cs6[37] = (char) (cs6[36] ^ 0x15);
        cs6[43] = (char) (cs6[45] ^ 0xd);
        cs6[6] = (char) (cs6[27] ^ 0x13);
        cs6[2] = (char) (cs6[64] ^ 0x33);
        cs6[9] = (char) (cs6[10] ^ 0x17);
        cs6[8] = (char) (cs6[2] ^ 0x29);
        cs6[55] = (char) (cs6[6] ^ 0x11);
        cs6[14] = (char) (cs6[43] ^ 8);
        cs6[61] = (char) (cs6[26] ^ 0x2b);
        cs6[52] = (char) (cs6[27] ^ 0xe);
        cs6[21] = (char) (cs6[36] ^ 0x15);
        cs6[42] = (char) (cs6[54] ^ 0x29);
        cs6[31] = (char) (cs6[33] ^ 0x11);
        cs6[3] = (char) (cs6[31] ^ 0x10);
        cs6[20] = (char) (cs6[64] ^ 0xd);
        cs6[60] = (char) (cs6[26] ^ 0x31);
        // Uses the same expression as slot 9 (slot 10 XOR 0x17), so slots 5 and 9 hold the same
        // character.
        cs6[5] = (char) (cs6[10] ^ 0x17);
        cs6[63] = (char) (cs6[61] ^ 0x15);
        cs6[1] = (char) (cs6[64] ^ 0x1f);
        cs6[53] = (char) (cs6[52] ^ 0x1d);
        cs6[13] = (char) (cs6[63] ^ 0x18);
        cs6[0] = (char) (cs6[9] ^ 0xc);
        cs6[57] = (char) (cs6[37] ^ 0x11);
        cs6[59] = (char) (cs6[26] ^ 0x3a);
        cs6[4] = (char) (cs6[42] ^ 5);
        cs6[22] = (char) (cs6[10] ^ 0x14);
        cs6[16] = (char) (cs6[5] ^ 2);
        cs6[40] = (char) (cs6[52] ^ 0x30);
        cs6[56] = (char) (cs6[13] ^ 0xb);
        cs6[17] = (char) (cs6[21] ^ 0x2b);
        cs6[29] = (char) (cs6[34] ^ 0x1d);
        cs6[62] = (char) (cs6[17] ^ 0x36);
        cs6[30] = (char) (cs6[0] ^ 1);
        cs6[41] = (char) (cs6[57] ^ 4);
        cs6[39] = (char) (cs6[54] ^ 0x2d);
        cs6[48] = (char) (cs6[57] ^ 9);
        cs6[46] = (char) (cs6[56] ^ 0x13);
        cs6[18] = (char) (cs6[37] ^ 4);
        cs6[50] = (char) (cs6[41] ^ 0x3e);
        cs6[49] = (char) (cs6[60] ^ 0xb);
        cs6[7] = (char) (cs6[54] ^ 0);
        cs6[38] = (char) (cs6[13] ^ 0x16);
        cs6[25] = (char) (cs6[56] ^ 0x1f);
        cs6[35] = (char) (cs6[10] ^ 0x11);
        cs6[23] = (char) (cs6[39] ^ 0x1d);
        cs6[24] = (char) (cs6[64] ^ 0x1e);
        cs6[44] = (char) (cs6[25] ^ 4);
        cs6[11] = (char) (cs6[64] ^ 5);
        cs6[51] = (char) (cs6[20] ^ 7);
        cs6[12] = (char) (cs6[34] ^ 0xf);
        cs6[19] = (char) (cs6[40] ^ 0x33);
        cs6[58] = (char) (cs6[25] ^ 9);
        cs6[47] = (char) (cs6[42] ^ 0x14);
        cs6[32] = (char) (cs6[27] ^ 0xf);
        cs6[28] = (char) (cs6[63] ^ 0x14);
        String s6 = new String(cs6).intern();
        // A static final field must be definitely assigned exactly once in the initializer. This
        // is the only assignment of primaryFeature, and it happens only after the full
        // 65-character name exists.
        primaryFeature = new Feature(s6, 1L);
        // Eighth block, 50 slots. Its string becomes the name of secondaryFeature.
        char[] cs7 = new char[50];
        cs7[17] = (char) (0x4a78 ^ 0x4a27);
        cs7[43] = (char) (cs7[17] ^ 0x3e);
        cs7[38] = (char) (cs7[43] ^ 0xe);
        cs7[0] = (char) (cs7[17] ^ 0x36);
        cs7[4] = (char) (cs7[43] ^ 0x12);
        cs7[5] = (char) (cs7[0] ^ 0xc);
        cs7[21] = (char) (cs7[0] ^ 0x1d);
        cs7[42] = (char) (cs7[4] ^ 5);
        cs7[15] = (char) (cs7[43] ^ 0xf);
        cs7[19] = (char) (cs7[43] ^ 0xd);
        cs7[32] = (char) (cs7[43] ^ 0xf);
        cs7[25] = (char) (cs7[32] ^ 3);
        cs7[40] = (char) (cs7[21] ^ 0x2b);
        // Matches slot 0 on an earlier line (slot 17 XOR 0x36). Likewise slots 15 and 32 share the
        // formula slot 43 XOR 0xf.
        cs7[14] = (char) (cs7[17] ^ 0x36);
        cs7[44] = (char) (cs7[25] ^ 4);
        cs7[12] = (char) (cs7[17] ^ 0x39);
        cs7[9] = (char) (cs7[43] ^ 4);
        cs7[8] = (char) (cs7[0] ^ 0x1f);
        cs7[22] = (char) (cs7[15] ^ 8);
        cs7[3] = (char) (cs7[5] ^ 0x10);
        cs7[20] = (char) (cs7[38] ^ 0xe);
        cs7[37] = (char) (cs7[44] ^ 0x1d);
        cs7[29] = (char) (cs7[14] ^ 0x1d);
        cs7[35] = (char) (cs7[42] ^ 0x15);
        cs7[11] = (char) (cs7[38] ^ 6);
        cs7[26] = (char) (cs7[15] ^ 0x31);
        cs7[18] = (char) (cs7[43] ^ 0x11);
        cs7[2] = (char) (cs7[35] ^ 0x3c);
        cs7[49] = (char) (cs7[9] ^ 0);
        cs7[41] = (char) (cs7[42] ^ 0x17);
        cs7[27] = (char) (cs7[32] ^ 0xf);
        cs7[24] = (char) (cs7[44] ^ 0x1b);
        cs7[28] = (char) (cs7[19] ^ 0x19);
        cs7[16] = (char) (cs7[22] ^ 1);
        cs7[6] = (char) (cs7[19] ^ 0x1e);
        cs7[33] = (char) (cs7[26] ^ 0x2b);
        cs7[45] = (char) (cs7[24] ^ 0x1e);
        cs7[36] = (char) (cs7[27] ^ 0);
        cs7[46] = (char) (cs7[20] ^ 0);
        cs7[10] = (char) (cs7[8] ^ 4);
        cs7[47] = (char) (cs7[42] ^ 0x14);
        cs7[34] = (char) (cs7[43] ^ 8);
        cs7[30] = (char) (cs7[27] ^ 9);
        cs7[31] = (char) (cs7[0] ^ 0xc);
        cs7[13] = (char) (cs7[4] ^ 0xa);
        cs7[23] = (char) (cs7[19] ^ 3);
        cs7[1] = (char) (cs7[14] ^ 0x1a);
        cs7[48] = (char) (cs7[35] ^ 0xf);
        cs7[39] = (char) (cs7[34] ^ 0x1b);
        cs7[7] = (char) (cs7[48] ^ 0x33);
        String s7 = new String(cs7).intern();
        // This is the only assignment of secondaryFeature, and it comes after all fifty slots have
        // been written.
        secondaryFeature = new Feature(s7, 1L);
        // Ninth block, 31 slots, seeded at slot 19. Its string becomes the name of
        // versionedFeature.
        char[] cs8 = new char[31];
        cs8[19] = (char) (0x61bc ^ 0x61e3);
        cs8[15] = (char) (cs8[19] ^ 0x33);
        cs8[6] = (char) (cs8[15] ^ 9);
        cs8[12] = (char) (cs8[6] ^ 0x15);
        cs8[4] = (char) (cs8[15] ^ 5);
        cs8[23] = (char) (cs8[15] ^ 8);
        cs8[28] = (char) (cs8[6] ^ 4);
        cs8[18] = (char) (cs8[15] ^ 0x18);
        cs8[8] = (char) (cs8[4] ^ 0xc);
        cs8[10] = (char) (cs8[19] ^ 0);
        cs8[3] = (char) (cs8[23] ^ 0x12);
        cs8[2] = (char) (cs8[3] ^ 0x1f);
        cs8[24] = (char) (cs8[15] ^ 9);
        cs8[17] = (char) (cs8[2] ^ 0x1a);
        cs8[26] = (char) (cs8[19] ^ 0x2b);
        cs8[14] = (char) (cs8[6] ^ 0x3a);
        cs8[13] = (char) (cs8[18] ^ 0x1d);
        cs8[20] = (char) (cs8[12] ^ 0x13);
        cs8[29] = (char) (cs8[8] ^ 9);
        cs8[21] = (char) (cs8[14] ^ 0x2d);
        cs8[1] = (char) (cs8[10] ^ 0x2d);
        cs8[7] = (char) (cs8[8] ^ 2);
        cs8[27] = (char) (cs8[23] ^ 0xd);
        cs8[0] = (char) (cs8[3] ^ 6);
        cs8[16] = (char) (cs8[4] ^ 0);
        cs8[22] = (char) (cs8[18] ^ 0x11);
        cs8[25] = (char) (cs8[29] ^ 2);
        cs8[9] = (char) (cs8[29] ^ 8);
        cs8[30] = (char) (cs8[12] ^ 3);
        cs8[11] = (char) (cs8[26] ^ 0x15);
        cs8[5] = (char) (cs8[30] ^ 0x1f);
        String s8 = new String(cs8).intern();
        // Passes version 2, so this Feature reports 2 as its version alongside the name, while
        // primaryFeature and secondaryFeature report 1.
        versionedFeature = new Feature(s8, 2L);
        // Tenth block, 28 slots, seeded at slot 21. Slot 27 is copied straight from the seed on
        // the next line.
        char[] cs9 = new char[28];
        cs9[21] = (char) (0xffffdb19 ^ 0xffffdb6b);
        cs9[27] = (char) (cs9[21] ^ 0);
        cs9[12] = (char) (cs9[27] ^ 0x2d);
        cs9[10] = (char) (cs9[27] ^ 0x17);
        cs9[4] = (char) (cs9[12] ^ 0x2b);
        cs9[22] = (char) (cs9[12] ^ 0x3e);
        cs9[20] = (char) (cs9[22] ^ 0x15);
        cs9[2] = (char) (cs9[4] ^ 0x15);
        // Slot 5 copies slot 12, and slot 15 is slot 12 XOR 0x2d, so both rest on the same
        // intermediate value.
        cs9[5] = (char) (cs9[12] ^ 0);
        cs9[15] = (char) (cs9[12] ^ 0x2d);
        cs9[17] = (char) (cs9[21] ^ 0x11);
        cs9[14] = (char) (cs9[5] ^ 0x36);
        cs9[26] = (char) (cs9[20] ^ 0x11);
        cs9[0] = (char) (cs9[15] ^ 1);
        cs9[18] = (char) (cs9[12] ^ 0x2b);
        cs9[3] = (char) (cs9[10] ^ 0x17);
        cs9[25] = (char) (cs9[17] ^ 5);
        cs9[16] = (char) (cs9[17] ^ 6);
        cs9[23] = (char) (cs9[2] ^ 0xf);
        cs9[24] = (char) (cs9[4] ^ 7);
        cs9[6] = (char) (cs9[14] ^ 0x1d);
        cs9[1] = (char) (cs9[23] ^ 0x1a);
        cs9[7] = (char) (cs9[21] ^ 0x13);
        cs9[8] = (char) (cs9[24] ^ 1);
        cs9[13] = (char) (cs9[0] ^ 0x17);
        cs9[19] = (char) (cs9[13] ^ 0x3b);
        cs9[9] = (char) (cs9[16] ^ 2);
        cs9[11] = (char) (cs9[22] ^ 0x15);
        String s9 = new String(cs9).intern();
        new Feature(s9, 1L);
        // Eleventh block, 23 slots, later constructed with version 2.
        char[] cs10 = new char[23];
        cs10[2] = (char) (0xffffd5e1 ^ 0xffffd593);
        cs10[20] = (char) (cs10[2] ^ 6);
        cs10[12] = (char) (cs10[20] ^ 4);
        // Same expression as slot 20 (slot 2 XOR 6), so slots 8 and 20 are equal. Slot 22 is a
        // plain copy of the seed in slot 2.
        cs10[8] = (char) (cs10[2] ^ 6);
        cs10[10] = (char) (cs10[2] ^ 0x2d);
        cs10[18] = (char) (cs10[20] ^ 0x1d);
        cs10[22] = (char) (cs10[2] ^ 0);
        cs10[4] = (char) (cs10[10] ^ 0);
        cs10[16] = (char) (cs10[22] ^ 0x17);
        cs10[5] = (char) (cs10[8] ^ 4);
        cs10[13] = (char) (cs10[2] ^ 0x1b);
        cs10[19] = (char) (cs10[5] ^ 3);
        cs10[7] = (char) (cs10[8] ^ 6);
        cs10[15] = (char) (cs10[4] ^ 0x2d);
        cs10[17] = (char) (cs10[20] ^ 0x13);
        cs10[11] = (char) (cs10[5] ^ 0x11);
        cs10[9] = (char) (cs10[16] ^ 0x1c);
        cs10[3] = (char) (cs10[16] ^ 0xa);
        cs10[14] = (char) (cs10[5] ^ 0x2f);
        cs10[0] = (char) (cs10[20] ^ 0xe);
        cs10[6] = (char) (cs10[0] ^ 0x1b);
        cs10[1] = (char) (cs10[14] ^ 0x3a);
        cs10[21] = (char) (cs10[4] ^ 0x3a);
        String s10 = new String(cs10).intern();
        new Feature(s10, 2L);
        // Twelfth block, 19 slots, version 2, seeded at slot 0 like the second block.
        char[] cs11 = new char[19];
        cs11[0] = (char) (0x589c ^ 0x58e6);
        cs11[7] = (char) (cs11[0] ^ 8);
        cs11[17] = (char) (cs11[0] ^ 0x1d);
        cs11[1] = (char) (cs11[7] ^ 0x17);
        cs11[9] = (char) (cs11[0] ^ 3);
        cs11[11] = (char) (cs11[17] ^ 6);
        cs11[12] = (char) (cs11[0] ^ 0xa);
        cs11[15] = (char) (cs11[9] ^ 0xa);
        cs11[8] = (char) (cs11[17] ^ 0x13);
        cs11[18] = (char) (cs11[17] ^ 9);
        cs11[6] = (char) (cs11[9] ^ 0x18);
        cs11[10] = (char) (cs11[15] ^ 0x2c);
        cs11[16] = (char) (cs11[8] ^ 0x1d);
        cs11[5] = (char) (cs11[9] ^ 9);
        cs11[14] = (char) (cs11[11] ^ 0x3e);
        cs11[4] = (char) (cs11[8] ^ 0x2b);
        // XOR with 0 makes slot 2 a copy of slot 7, which is itself the seed XOR 8.
        cs11[2] = (char) (cs11[7] ^ 0);
        cs11[13] = (char) (cs11[6] ^ 8);
        cs11[3] = (char) (cs11[9] ^ 0x16);
        String s11 = new String(cs11).intern();
        new Feature(s11, 2L);
        // Thirteenth block, 44 slots, version 2, seeded at slot 19.
        char[] cs12 = new char[44];
        cs12[19] = (char) (0xffffb5f7 ^ 0xffffb5a8);
        cs12[27] = (char) (cs12[19] ^ 0x2d);
        cs12[14] = (char) (cs12[27] ^ 0x2d);
        cs12[13] = (char) (cs12[27] ^ 0x1b);
        cs12[11] = (char) (cs12[27] ^ 0x13);
        cs12[26] = (char) (cs12[14] ^ 0x3a);
        cs12[16] = (char) (cs12[14] ^ 0x36);
        cs12[12] = (char) (cs12[16] ^ 0x19);
        cs12[38] = (char) (cs12[12] ^ 0x1e);
        cs12[0] = (char) (cs12[19] ^ 0x25);
        cs12[30] = (char) (cs12[16] ^ 5);
        cs12[37] = (char) (cs12[30] ^ 9);
        cs12[22] = (char) (cs12[0] ^ 9);
        cs12[40] = (char) (cs12[0] ^ 0x13);
        // Same expression as slot 14 (slot 27 XOR 0x2d), so slots 14 and 32 hold one character.
        cs12[32] = (char) (cs12[27] ^ 0x2d);
        cs12[6] = (char) (cs12[32] ^ 0x3e);
        cs12[34] = (char) (cs12[22] ^ 1);
        cs12[20] = (char) (cs12[13] ^ 0xd);
        cs12[17] = (char) (cs12[12] ^ 3);
        cs12[18] = (char) (cs12[0] ^ 0xe);
        cs12[31] = (char) (cs12[16] ^ 0xc);
        cs12[24] = (char) (cs12[32] ^ 0x30);
        cs12[36] = (char) (cs12[37] ^ 1);
        cs12[3] = (char) (cs12[31] ^ 0xa);
        cs12[5] = (char) (cs12[20] ^ 0x14);
        cs12[35] = (char) (cs12[27] ^ 0x17);
        cs12[28] = (char) (cs12[35] ^ 4);
        cs12[23] = (char) (cs12[13] ^ 0xa);
        cs12[39] = (char) (cs12[12] ^ 4);
        cs12[25] = (char) (cs12[20] ^ 0x12);
        cs12[1] = (char) (cs12[38] ^ 0xb);
        cs12[41] = (char) (cs12[11] ^ 0);
        cs12[10] = (char) (cs12[5] ^ 0x2f);
        cs12[29] = (char) (cs12[26] ^ 7);
        cs12[43] = (char) (cs12[20] ^ 0x17);
        cs12[42] = (char) (cs12[19] ^ 0x33);
        cs12[7] = (char) (cs12[38] ^ 0x1c);
        cs12[21] = (char) (cs12[14] ^ 0x36);
        cs12[8] = (char) (cs12[32] ^ 0x2b);
        cs12[9] = (char) (cs12[13] ^ 0x10);
        cs12[15] = (char) (cs12[6] ^ 0xd);
        cs12[4] = (char) (cs12[25] ^ 0x29);
        cs12[33] = (char) (cs12[1] ^ 6);
        cs12[2] = (char) (cs12[32] ^ 0x2d);
        String s12 = new String(cs12).intern();
        new Feature(s12, 2L);
        // Fourteenth block, 35 slots, version 1, seeded at slot 32.
        char[] cs13 = new char[35];
        cs13[32] = (char) (0xffff8498 ^ 0xffff84f3);
        cs13[25] = (char) (cs13[32] ^ 0x1f);
        cs13[17] = (char) (cs13[25] ^ 0);
        cs13[14] = (char) (cs13[17] ^ 0x2b);
        cs13[9] = (char) (cs13[25] ^ 0xd);
        cs13[4] = (char) (cs13[14] ^ 0);
        cs13[24] = (char) (cs13[17] ^ 0x15);
        cs13[10] = (char) (cs13[24] ^ 0x3e);
        cs13[11] = (char) (cs13[10] ^ 0x3e);
        cs13[16] = (char) (cs13[10] ^ 0x2a);
        cs13[20] = (char) (cs13[16] ^ 0x1b);
        cs13[7] = (char) (cs13[9] ^ 0xb);
        cs13[19] = (char) (cs13[9] ^ 0x1c);
        cs13[0] = (char) (cs13[16] ^ 0xf);
        cs13[18] = (char) (cs13[17] ^ 0x1c);
        // Same formula as slot 7 (slot 9 XOR 0xb), so slots 2 and 7 are equal. Slot 17 copies slot
        // 25, which is the seed XOR 0x1f.
        cs13[2] = (char) (cs13[9] ^ 0xb);
        cs13[34] = (char) (cs13[16] ^ 0xc);
        cs13[29] = (char) (cs13[14] ^ 0x3e);
        cs13[21] = (char) (cs13[20] ^ 0x1a);
        cs13[31] = (char) (cs13[20] ^ 0x1d);
        cs13[15] = (char) (cs13[2] ^ 0x13);
        cs13[23] = (char) (cs13[29] ^ 2);
        cs13[26] = (char) (cs13[2] ^ 0x17);
        cs13[22] = (char) (cs13[20] ^ 7);
        cs13[27] = (char) (cs13[9] ^ 0x26);
        cs13[5] = (char) (cs13[9] ^ 9);
        cs13[13] = (char) (cs13[20] ^ 7);
        cs13[3] = (char) (cs13[5] ^ 0x1f);
        cs13[12] = (char) (cs13[5] ^ 0);
        cs13[30] = (char) (cs13[19] ^ 0x16);
        cs13[33] = (char) (cs13[21] ^ 0x11);
        cs13[28] = (char) (cs13[14] ^ 0x2f);
        cs13[6] = (char) (cs13[20] ^ 0xf);
        cs13[8] = (char) (cs13[12] ^ 4);
        cs13[1] = (char) (cs13[11] ^ 4);
        String s13 = new String(cs13).intern();
        new Feature(s13, 1L);
        // Fifteenth and final block, 31 slots, version 1, seeded at slot 10.
        char[] cs14 = new char[31];
        cs14[10] = (char) (0xffff9897 ^ 0xffff98c8);
        cs14[25] = (char) (cs14[10] ^ 0x3e);
        cs14[12] = (char) (cs14[10] ^ 0x2f);
        cs14[2] = (char) (cs14[25] ^ 0x13);
        cs14[24] = (char) (cs14[25] ^ 0x11);
        cs14[11] = (char) (cs14[12] ^ 0x11);
        cs14[30] = (char) (cs14[24] ^ 9);
        cs14[6] = (char) (cs14[24] ^ 0x11);
        cs14[26] = (char) (cs14[6] ^ 0x12);
        cs14[22] = (char) (cs14[10] ^ 0x2d);
        cs14[18] = (char) (cs14[2] ^ 0x1b);
        cs14[23] = (char) (cs14[26] ^ 0x2c);
        cs14[9] = (char) (cs14[25] ^ 0x18);
        cs14[28] = (char) (cs14[24] ^ 0x1b);
        cs14[3] = (char) (cs14[11] ^ 0xe);
        cs14[1] = (char) (cs14[12] ^ 0x15);
        cs14[20] = (char) (cs14[22] ^ 6);
        cs14[15] = (char) (cs14[2] ^ 0);
        cs14[27] = (char) (cs14[30] ^ 0xa);
        cs14[7] = (char) (cs14[26] ^ 1);
        cs14[5] = (char) (cs14[3] ^ 0x1f);
        cs14[17] = (char) (cs14[11] ^ 6);
        cs14[4] = (char) (cs14[23] ^ 0);
        cs14[16] = (char) (cs14[28] ^ 0xe);
        cs14[14] = (char) (cs14[27] ^ 0x2c);
        cs14[21] = (char) (cs14[30] ^ 0x1c);
        cs14[8] = (char) (cs14[28] ^ 0x1f);
        cs14[29] = (char) (cs14[16] ^ 0);
        cs14[13] = (char) (cs14[11] ^ 8);
        cs14[19] = (char) (cs14[23] ^ 0x2c);
        // Slot 0 is filled last because it reads slot 19, which is written on the line just above.
        // This is the deepest dependency in the block.
        cs14[0] = (char) (cs14[19] ^ 9);
        String s14 = new String(cs14).intern();
        // After this construction the static initializer returns, and class initialization
        // completes with all three public fields set.
        new Feature(s14, 1L);
    }
}
