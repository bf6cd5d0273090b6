/*
 * Builds a fixed set of `Feature` constants once, when the class is initialised. The static
 * initializer fills eleven char arrays. Each array starts from one seed value and then XORs
 * earlier entries with small masks. Each array becomes an interned `String`, and that string is
 * wrapped in a `Feature` together with a long version number. Four of these objects are stored in
 * the public static final fields, with versions 1, 2, 3 and 1. The other seven are constructed in
 * between, with versions 6, 1, 8, 1, 1, 1 and 1.
 */
package app.features2;

import com.google.android.gms.common.Feature;

/**
 * Exposes only static state, so nothing about it depends on an instance. Because the four fields
 * are final and static, Java lets them be assigned only inside the static block, and each must be
 * assigned exactly once there.
 */
public final class FeatureConstants {

    /**
     * Named from the 22-character array and built with version 1.
     */
    public static final Feature firstFeature;
    /**
     * Named from the 28-character array and built with version 2.
     */
    public static final Feature secondFeature;
    /**
     * Named from the 25-character array and built with version 3.
     */
    public static final Feature thirdFeature;
    /**
     * Named from the 34-character array and built with version 1.
     */
    public static final Feature fourthFeature;

    // Feature names are assembled from XOR-encoded characters.
    static {

        char[] charArray = new char[22];

        // The two operands share the same upper byte, so XOR cancels those bits. Every other entry
        // of this array is derived from this seed, directly or through a chain of other entries.
        charArray[21] = (char) (0x5c61 ^ 0x5c08);
        charArray[17] = (char) (charArray[21] ^ 0x10);
        charArray[3] = (char) (charArray[17] ^ 0x16);
        // XOR with 0x00 copies a value unchanged, so positions 15 and 21 end up holding the same
        // character.
        charArray[15] = (char) (charArray[21] ^ 0x00);
        charArray[5] = (char) (charArray[3] ^ 0x01);
        charArray[8] = (char) (charArray[3] ^ 0x0c);
        charArray[16] = (char) (charArray[15] ^ 0x1d);
        charArray[9] = (char) (charArray[17] ^ 0x18);
        charArray[18] = (char) (charArray[9] ^ 0x3e);
        charArray[14] = (char) (charArray[15] ^ 0x05);
        charArray[10] = (char) (charArray[17] ^ 0x09);
        charArray[12] = (char) (charArray[15] ^ 0x0b);
        charArray[19] = (char) (charArray[5] ^ 0x0f);
        charArray[11] = (char) (charArray[15] ^ 0x08);
        charArray[7] = (char) (charArray[17] ^ 0x26);
        charArray[13] = (char) (charArray[14] ^ 0x05);
        charArray[2] = (char) (charArray[21] ^ 0x0a);
        // Entry 0 comes from entry 12, and entry 12 comes from entry 15. This chain is why index 0
        // can only be filled this late in the block.
        charArray[0] = (char) (charArray[12] ^ 0x03);
        charArray[1] = (char) (charArray[9] ^ 0x02);
        charArray[20] = (char) (charArray[5] ^ 0x1e);
        charArray[4] = (char) (charArray[15] ^ 0x1c);
        charArray[6] = (char) (charArray[11] ^ 0x15);


        // `new String(char[])` copies the array. `intern()` then returns the pooled instance, so
        // the name is reference-equal to any other interned string with the same characters. The
        // long argument is the feature version.
        firstFeature = new Feature(new String(charArray).intern(),
            1L);

        // A second, independent array of 20 characters, handled the same way as the first one.
        char[] charArray1 = new char[20];

        // This seed also uses operands whose upper bytes are equal, so only the low byte survives
        // the XOR.
        charArray1[11] = (char) (0x64e4 ^ 0x6485);
        charArray1[7] = (char) (charArray1[11] ^ 0x3e);
        charArray1[4] = (char) (charArray1[7] ^ 0x2a);
        charArray1[10] = (char) (charArray1[11] ^ 0x15);
        charArray1[5] = (char) (charArray1[11] ^ 0x0f);
        charArray1[13] = (char) (charArray1[4] ^ 0x06);
        charArray1[1] = (char) (charArray1[13] ^ 0x10);
        charArray1[3] = (char) (charArray1[1] ^ 0x0c);
        charArray1[16] = (char) (charArray1[10] ^ 0x02);
        charArray1[12] = (char) (charArray1[11] ^ 0x3e);
        charArray1[17] = (char) (charArray1[7] ^ 0x36);
        charArray1[9] = (char) (charArray1[7] ^ 0x3e);
        charArray1[14] = (char) (charArray1[7] ^ 0x3a);
        charArray1[8] = (char) (charArray1[13] ^ 0x17);
        charArray1[15] = (char) (charArray1[13] ^ 0x01);
        // Mask 0x00 copies entry 10 into entry 6.
        charArray1[6] = (char) (charArray1[10] ^ 0x00);
        charArray1[18] = (char) (charArray1[11] ^ 0x02);
        charArray1[0] = (char) (charArray1[7] ^ 0x3e);
        charArray1[2] = (char) (charArray1[6] ^ 0x17);
        charArray1[19] = (char) (charArray1[18] ^ 0x06);

        // Wraps the 20-character name with version 6.
        new Feature(new String(charArray1).intern(), 6L);

        // A 27-character name. Its seed is entry 8, and every other index is reached from it by
        // chained XORs.
        char[] charArray2 = new char[27];

        charArray2[8] = (char) (0x2dc8 ^ 0x2dac);
        charArray2[14] = (char) (charArray2[8] ^ 0x01);
        charArray2[21] = (char) (charArray2[14] ^ 0x09);
        charArray2[11] = (char) (charArray2[8] ^ 0x05);
        charArray2[0] = (char) (charArray2[14] ^ 0x04);
        // Mask 0x00 makes entries 24 and 0 identical.
        charArray2[24] = (char) (charArray2[0] ^ 0x00);
        charArray2[16] = (char) (charArray2[0] ^ 0x17);
        charArray2[25] = (char) (charArray2[16] ^ 0x15);
        charArray2[19] = (char) (charArray2[0] ^ 0x04);
        charArray2[18] = (char) (charArray2[19] ^ 0x06);
        charArray2[20] = (char) (charArray2[14] ^ 0x3a);
        charArray2[3] = (char) (charArray2[11] ^ 0x0e);
        charArray2[2] = (char) (charArray2[16] ^ 0x15);
        charArray2[6] = (char) (charArray2[3] ^ 0x1b);
        charArray2[26] = (char) (charArray2[16] ^ 0x0f);
        // Another 0x00 mask, so entry 22 repeats entry 19.
        charArray2[22] = (char) (charArray2[19] ^ 0x00);
        charArray2[13] = (char) (charArray2[20] ^ 0x2c);
        charArray2[5] = (char) (charArray2[8] ^ 0x0a);
        charArray2[12] = (char) (charArray2[2] ^ 0x3c);
        charArray2[23] = (char) (charArray2[20] ^ 0x38);
        charArray2[9] = (char) (charArray2[5] ^ 0x0f);
        charArray2[17] = (char) (charArray2[16] ^ 0x1f);
        charArray2[15] = (char) (charArray2[16] ^ 0x4);
        charArray2[4] = (char) (charArray2[8] ^ 0x11);
        charArray2[1] = (char) (charArray2[5] ^ 0x0d);
        charArray2[10] = (char) (charArray2[12] ^ 0x2b);
        charArray2[7] = (char) (charArray2[8] ^ 0x3b);

        // Wraps the 27-character name with version 1.
        new Feature(new String(charArray2).intern(), 1L);

        // A 26-character name, seeded at index 14.
        char[] charArray3 = new char[26];

        charArray3[14] = (char) (0x440f ^ 0x446a);
        charArray3[22] = (char) (charArray3[14] ^ 0xa);
        charArray3[2] = (char) (charArray3[14] ^ 0x6);
        charArray3[8] = (char) (charArray3[22] ^ 0xb);
        charArray3[25] = (char) (charArray3[8] ^ 0xa);
        charArray3[18] = (char) (charArray3[8] ^ 0x7);
        charArray3[1] = (char) (charArray3[25] ^ 0xd);
        charArray3[23] = (char) (charArray3[1] ^ 0x8);
        charArray3[4] = (char) (charArray3[8] ^ 0x11);
        charArray3[6] = (char) (charArray3[1] ^ 0x17);
        charArray3[7] = (char) (charArray3[23] ^ 0x34);
        charArray3[11] = (char) (charArray3[14] ^ 0x4);
        charArray3[17] = (char) (charArray3[22] ^ 0x6);
        charArray3[16] = (char) (charArray3[11] ^ 0x17);
        charArray3[9] = (char) (charArray3[14] ^ 0x4);
        charArray3[19] = (char) (charArray3[7] ^ 0x3a);
        charArray3[10] = (char) (charArray3[19] ^ 0x11);
        charArray3[5] = (char) (charArray3[7] ^ 0x31);
        charArray3[12] = (char) (charArray3[14] ^ 0x3a);
        // Mask 0x0 copies entry 11 into entry 0.
        charArray3[0] = (char) (charArray3[11] ^ 0x0);
        charArray3[13] = (char) (charArray3[6] ^ 0x7);
        charArray3[3] = (char) (charArray3[23] ^ 0x4);
        charArray3[24] = (char) (charArray3[11] ^ 0x4);
        charArray3[21] = (char) (charArray3[19] ^ 0x11);
        charArray3[15] = (char) (charArray3[25] ^ 0x1c);
        charArray3[20] = (char) (charArray3[3] ^ 0x30);

        // Wraps the 26-character name with version 8.
        new Feature(new String(charArray3).intern(),
            8L);

        // A 31-character name. Its seed is written with decimal literals instead of hex.
        char[] charArray4 = new char[31];

        // The two decimal operands share the same upper byte in hex, so XOR clears it just as in
        // the hex-written seeds.
        charArray4[15] = (char) (5286 ^ 5332);
        charArray4[7] = (char) (charArray4[15] ^ 0x2d);
        charArray4[24] = (char) (charArray4[15] ^ 0x1b);
        charArray4[19] = (char) (charArray4[7] ^ 0x3a);
        charArray4[3] = (char) (charArray4[19] ^ 0x0a);
        charArray4[10] = (char) (charArray4[3] ^ 0x1b);
        charArray4[17] = (char) (charArray4[24] ^ 0x00);
        charArray4[16] = (char) (charArray4[19] ^ 0x13);
        charArray4[11] = (char) (charArray4[10] ^ 0x15);
        charArray4[25] = (char) (charArray4[7] ^ 0x3d);
        charArray4[23] = (char) (charArray4[19] ^ 0x16);
        charArray4[20] = (char) (charArray4[10] ^ 0x2b);
        charArray4[8] = (char) (charArray4[11] ^ 0x05);
        charArray4[27] = (char) (charArray4[15] ^ 0x1e);
        charArray4[0] = (char) (charArray4[16] ^ 0x17);
        charArray4[12] = (char) (charArray4[15] ^ 0x2d);
        charArray4[18] = (char) (charArray4[15] ^ 0x11);
        charArray4[1] = (char) (charArray4[25] ^ 0x01);
        charArray4[28] = (char) (charArray4[12] ^ 0x36);
        charArray4[29] = (char) (charArray4[23] ^ 0x07);
        charArray4[5] = (char) (charArray4[12] ^ 0x31);
        charArray4[26] = (char) (charArray4[16] ^ 0x1f);
        charArray4[2] = (char) (charArray4[11] ^ 0x02);
        charArray4[6] = (char) (charArray4[10] ^ 0x00);
        charArray4[9] = (char) (charArray4[8] ^ 0x05);
        charArray4[14] = (char) (charArray4[16] ^ 0x13);
        charArray4[21] = (char) (charArray4[14] ^ 0x13);
        charArray4[13] = (char) (charArray4[2] ^ 0x10);
        charArray4[30] = (char) (charArray4[19] ^ 0x1c);
        // Entry 4 depends on entry 29, which is itself filled only a few lines earlier. This is
        // why index 4 comes near the end of the block.
        charArray4[4] = (char) (charArray4[29] ^ 0x01);
        charArray4[22] = (char) (charArray4[4] ^ 0x1c);

        // Wraps the 31-character name with version 1.
        new Feature(new String(charArray4).intern(),
            1L);

        // An 11-character name, the shortest in the block.
        char[] charArray5 = new char[11];

        // The operands are negative int literals with identical upper bits, so XOR zeroes
        // everything above the low byte. The `(char)` cast would keep only the low 16 bits in any
        // case.
        charArray5[7] = (char) (0xffffdd8d ^ 0xffffddfe);
        charArray5[6] = (char) (charArray5[7] ^ 0x2c);
        charArray5[8] = (char) (charArray5[6] ^ 0x26);
        charArray5[1] = (char) (charArray5[6] ^ 0x30);
        charArray5[4] = (char) (charArray5[6] ^ 0x36);
        charArray5[3] = (char) (charArray5[1] ^ 0x09);
        charArray5[2] = (char) (charArray5[3] ^ 0x08);
        charArray5[0] = (char) (charArray5[4] ^ 0x0a);
        charArray5[10] = (char) (charArray5[6] ^ 0x3c);
        charArray5[9] = (char) (charArray5[1] ^ 0x01);
        charArray5[5] = (char) (charArray5[1] ^ 0x08);

        // Wraps the 11-character name with version 1.
        new Feature(new String(charArray5).intern(),
            1L);


        // An 18-character name, seeded directly at index 0.
        char[] charArray6 = new char[18];

        // This seed also uses sign-extended int literals, and their matching upper bits cancel
        // under XOR.
        charArray6[0] = (char) (0xffffc264 ^ 0xffffc200);
        charArray6[17] = (char) (charArray6[0] ^ 0x0d);
        charArray6[11] = (char) (charArray6[0] ^ 0x11);
        charArray6[10] = (char) (charArray6[0] ^ 0x0b);
        charArray6[14] = (char) (charArray6[17] ^ 0x36);
        charArray6[6] = (char) (charArray6[10] ^ 0x30);
        charArray6[16] = (char) (charArray6[11] ^ 0x05);
        charArray6[3] = (char) (charArray6[11] ^ 0x1c);
        charArray6[2] = (char) (charArray6[16] ^ 0x06);
        charArray6[1] = (char) (charArray6[14] ^ 0x3a);
        charArray6[12] = (char) (charArray6[6] ^ 0x31);
        charArray6[9] = (char) (charArray6[14] ^ 0x3c);
        charArray6[5] = (char) (charArray6[1] ^ 0x00);
        charArray6[8] = (char) (charArray6[0] ^ 0x07);
        charArray6[4] = (char) (charArray6[11] ^ 0x16);
        charArray6[13] = (char) (charArray6[12] ^ 0x1a);
        charArray6[15] = (char) (charArray6[17] ^ 0x08);
        charArray6[7] = (char) (charArray6[9] ^ 0x02);

        // Wraps the 18-character name with version 1.
        new Feature(new String(charArray6).intern(),
            1L);

        // A 24-character name, seeded at index 12.
        char[] charArray7 = new char[24];

        charArray7[12] = (char) (0xffffc52d ^ 0xffffc55f);
        charArray7[2] = (char) (charArray7[12] ^ 0x1b);
        charArray7[20] = (char) (charArray7[2] ^ 0x36);
        charArray7[0] = (char) (charArray7[12] ^ 0x15);
        charArray7[7] = (char) (charArray7[20] ^ 0x2f);
        charArray7[13] = (char) (charArray7[7] ^ 0x09);
        charArray7[11] = (char) (charArray7[7] ^ 0x11);
        charArray7[14] = (char) (charArray7[12] ^ 0x2d);
        charArray7[10] = (char) (charArray7[11] ^ 0x0c);
        charArray7[8] = (char) (charArray7[20] ^ 0x2d);
        charArray7[6] = (char) (charArray7[2] ^ 0x36);
        charArray7[18] = (char) (charArray7[12] ^ 0x1b);
        // Mask 0x00 copies entry 11 into entry 3.
        charArray7[3] = (char) (charArray7[11] ^ 0x00);
        charArray7[4] = (char) (charArray7[13] ^ 0x10);
        charArray7[15] = (char) (charArray7[3] ^ 0x04);
        charArray7[23] = (char) (charArray7[15] ^ 0x0c);
        charArray7[5] = (char) (charArray7[10] ^ 0x09);
        charArray7[9] = (char) (charArray7[23] ^ 0x00);
        charArray7[16] = (char) (charArray7[15] ^ 0x08);
        charArray7[17] = (char) (charArray7[16] ^ 0x0c);
        charArray7[22] = (char) (charArray7[8] ^ 0x02);
        charArray7[21] = (char) (charArray7[12] ^ 0x13);
        charArray7[1] = (char) (charArray7[6] ^ 0x3e);
        charArray7[19] = (char) (charArray7[11] ^ 0x0d);

        // Wraps the 24-character name with version 1.
        new Feature(new String(charArray7).intern(),
            1L);

        // A 28-character name, seeded at index 24. It becomes `secondFeature`.
        char[] charArray8 = new char[28];

        charArray8[24] = (char) (0x3b24 ^ 0x3b51);
        charArray8[10] = (char) (charArray8[24] ^ 0x1d);
        charArray8[15] = (char) (charArray8[10] ^ 0x1e);
        charArray8[22] = (char) (charArray8[24] ^ 0x16);
        charArray8[4] = (char) (charArray8[24] ^ 0x19);
        charArray8[25] = (char) (charArray8[4] ^ 0x02);
        charArray8[9] = (char) (charArray8[15] ^ 0x02);
        charArray8[7] = (char) (charArray8[24] ^ 0x14);
        charArray8[23] = (char) (charArray8[9] ^ 0x1b);
        charArray8[19] = (char) (charArray8[24] ^ 0x2a);
        charArray8[5] = (char) (charArray8[7] ^ 0x04);
        charArray8[3] = (char) (charArray8[23] ^ 0x08);
        charArray8[16] = (char) (charArray8[9] ^ 0x1d);
        charArray8[26] = (char) (charArray8[10] ^ 0x1c);
        // Two zero masks here and on the next line copy entries 5 and 7 into entries 18 and 20.
        charArray8[18] = (char) (charArray8[5] ^ 0x00);
        charArray8[20] = (char) (charArray8[7] ^ 0x00);
        charArray8[27] = (char) (charArray8[9] ^ 0x07);
        charArray8[2] = (char) (charArray8[7] ^ 0x0e);
        charArray8[1] = (char) (charArray8[3] ^ 0x08);
        charArray8[21] = (char) (charArray8[2] ^ 0x0c);
        charArray8[11] = (char) (charArray8[18] ^ 0x3a);
        charArray8[6] = (char) (charArray8[9] ^ 0x2b);
        charArray8[13] = (char) (charArray8[15] ^ 0x13);
        // Entry 17 repeats entry 21, and entry 12 below is derived from it. Both lines must
        // therefore stay after the line that fills entry 21.
        charArray8[17] = (char) (charArray8[21] ^ 0x00);
        charArray8[8] = (char) (charArray8[6] ^ 0x2a);
        charArray8[14] = (char) (charArray8[1] ^ 0x1d);
        charArray8[12] = (char) (charArray8[17] ^ 0x10);
        charArray8[0] = (char) (charArray8[10] ^ 0x0f);

        // This is the only constant in the block built with version 2.
        secondFeature = new Feature(new String(charArray8).intern(),
            2L);

        // A 25-character name, seeded at index 14. It becomes `thirdFeature`.
        char[] charArray9 = new char[25];

        charArray9[14] = (char) (0xffffe475 ^ 0xffffe407);
        charArray9[10] = (char) (charArray9[14] ^ 0x1a);
        charArray9[12] = (char) (charArray9[14] ^ 0x01);
        charArray9[1] = (char) (charArray9[10] ^ 0x07);
        charArray9[11] = (char) (charArray9[10] ^ 0x37);
        charArray9[4] = (char) (charArray9[12] ^ 0x1f);
        charArray9[0] = (char) (charArray9[4] ^ 0x0b);
        charArray9[19] = (char) (charArray9[0] ^ 0x38);
        charArray9[17] = (char) (charArray9[19] ^ 0x3c);
        charArray9[18] = (char) (charArray9[14] ^ 0x17);
        // This line and the previous one apply the same mask to the same source, so entries 18 and
        // 23 are equal. Entry 13 later copies entry 23.
        charArray9[23] = (char) (charArray9[14] ^ 0x17);
        charArray9[8] = (char) (charArray9[19] ^ 0x2a);
        charArray9[2] = (char) (charArray9[1] ^ 0x00);
        charArray9[7] = (char) (charArray9[1] ^ 0x0e);
        charArray9[20] = (char) (charArray9[17] ^ 0x17);
        charArray9[6] = (char) (charArray9[14] ^ 0x2d);
        charArray9[5] = (char) (charArray9[12] ^ 0x16);
        charArray9[9] = (char) (charArray9[20] ^ 0x00);
        charArray9[21] = (char) (charArray9[14] ^ 0x1d);
        charArray9[24] = (char) (charArray9[9] ^ 0x1a);
        charArray9[22] = (char) (charArray9[10] ^ 0x03);
        charArray9[15] = (char) (charArray9[5] ^ 0x13);
        charArray9[13] = (char) (charArray9[23] ^ 0x00);
        charArray9[3] = (char) (charArray9[11] ^ 0x38);
        charArray9[16] = (char) (charArray9[18] ^ 0x0c);

        // This is the only constant built with version 3.
        thirdFeature = new Feature(new String(charArray9)
            .intern(), 3L);

        // A 12-character name, seeded at index 10.
        char[] charArray10 = new char[12];

        charArray10[10] = (char) (0x1a4d ^ 0x1a3d);
        charArray10[4] = (char) (charArray10[10] ^ 0x1d);
        charArray10[11] = (char) (charArray10[4] ^ 0x04);
        charArray10[0] = (char) (charArray10[10] ^ 0x18);
        charArray10[7] = (char) (charArray10[10] ^ 0x15);
        charArray10[5] = (char) (charArray10[10] ^ 0x1f);
        charArray10[9] = (char) (charArray10[10] ^ 0x11);
        charArray10[8] = (char) (charArray10[11] ^ 0x36);
        charArray10[2] = (char) (charArray10[4] ^ 0x0f);
        charArray10[6] = (char) (charArray10[8] ^ 0x3b);
        charArray10[1] = (char) (charArray10[9] ^ 0x14);
        charArray10[3] = (char) (charArray10[2] ^ 0x3d);

        // Wraps the 12-character name with version 1.
        new Feature(new String(charArray10).intern(), 1L);

        // A 34-character name, the longest in the block, seeded at index 14. It becomes
        // `fourthFeature`.
        char[] charArray11 = new char[34];

        charArray11[14] = (char) (0x2c6e ^ 0x2c02);
        charArray11[18] = (char) (charArray11[14] ^ 0x18);
        // Mask 0x00 makes entry 28 equal to the seed entry 14.
        charArray11[28] = (char) (charArray11[14] ^ 0x00);
        charArray11[4] = (char) (charArray11[18] ^ 0x2b);
        charArray11[12] = (char) (charArray11[4] ^ 0x00);
        charArray11[3] = (char) (charArray11[4] ^ 0x34);
        charArray11[17] = (char) (charArray11[14] ^ 0x02);
        charArray11[24] = (char) (charArray11[28] ^ 0x04);
        charArray11[25] = (char) (charArray11[18] ^ 0x1d);
        charArray11[19] = (char) (charArray11[24] ^ 0x37);
        charArray11[27] = (char) (charArray11[3] ^ 0x0e);
        charArray11[10] = (char) (charArray11[27] ^ 0x0b);
        charArray11[15] = (char) (charArray11[12] ^ 0x36);
        charArray11[30] = (char) (charArray11[17] ^ 0x1d);
        charArray11[13] = (char) (charArray11[30] ^ 0x10);
        charArray11[20] = (char) (charArray11[17] ^ 0x07);
        charArray11[31] = (char) (charArray11[18] ^ 0x00);
        charArray11[7] = (char) (charArray11[27] ^ 0x06);
        charArray11[23] = (char) (charArray11[10] ^ 0x19);
        charArray11[26] = (char) (charArray11[4] ^ 0x2b);
        charArray11[9] = (char) (charArray11[15] ^ 0x1c);
        charArray11[5] = (char) (charArray11[19] ^ 0x3e);
        charArray11[6] = (char) (charArray11[14] ^ 0x0f);
        charArray11[8] = (char) (charArray11[24] ^ 0x07);
        charArray11[11] = (char) (charArray11[25] ^ 0x1d);
        charArray11[32] = (char) (charArray11[5] ^ 0x04);
        charArray11[22] = (char) (charArray11[6] ^ 0x3c);
        charArray11[1] = (char) (charArray11[26] ^ 0x1b);
        // Entry 21 copies entry 30, and entry 16 is derived from it on the last line. That
        // dependency is why entry 16 is filled last.
        charArray11[21] = (char) (charArray11[30] ^ 0x00);
        charArray11[29] = (char) (charArray11[22] ^ 0x36);
        charArray11[0] = (char) (charArray11[18] ^ 0x03);
        charArray11[2] = (char) (charArray11[4] ^ 0x2d);
        charArray11[33] = (char) (charArray11[24] ^ 0x0c);
        charArray11[16] = (char) (charArray11[21] ^ 0x16);

        // This is the last assignment in the initializer. If any statement in the block threw,
        // class initialisation would fail with `ExceptionInInitializerError` and none of these
        // fields could be read.
        fourthFeature = new Feature(new String(charArray11).intern(),
            1L);
    }
}
