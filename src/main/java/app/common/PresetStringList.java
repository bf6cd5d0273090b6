/*
 * Fills a new list with nine fixed strings when it is constructed, so each instance starts with
 * the same entries in the same order. Each string is assembled in its own char array: one slot is
 * seeded by the XOR of two int constants, and every other slot is the XOR of an already set slot
 * with a small constant. The array then becomes a String, which is interned and appended, so an
 * entry equal to a literal elsewhere shares one pooled instance. Since the class extends
 * ArrayList, callers can still add, remove or change entries afterwards.
 */
package app.common;

import java.util.ArrayList;

/**
 * An {@link ArrayList} prefilled with a fixed set of strings.
 */
public final class PresetStringList extends ArrayList<String> {
    /**
     * Entries land at indexes 0 through 8 in block order, with lengths 9, 7, 12, 11, 20, 16, 9, 22
     * and 12.
     */
    public PresetStringList() {
        super();
        char[] chars1 = new char[9];
        // Both seed constants differ only in their low byte, so the XOR leaves a value that fits
        // in one byte and the (char) cast keeps it whole; every seed below works the same way.
        chars1[4] = (char) (0xffffc667 ^ 0xffffc620);
        // Each later line reads only slots already written, so moving a line above the one it
        // reads would XOR with the default zero char and change the string.
        chars1[2] = (char) (chars1[4] ^ 0x22);
        chars1[0] = (char) (chars1[2] ^ 0x2a);
        chars1[1] = (char) (chars1[0] ^ 0x3f);
        chars1[3] = (char) (chars1[0] ^ 0x21);
        chars1[5] = (char) (chars1[0] ^ 3);
        chars1[7] = (char) (chars1[1] ^ 0x23);
        chars1[8] = (char) (chars1[3] ^ 0x5d);
        chars1[6] = (char) (chars1[2] ^ 0x20);
        // Each of the nine slots has been written exactly once by this point, so no slot keeps its
        // default value.
        add(new String(chars1).intern());

        // The same scheme is applied to a seven-slot array with its own seed, and each block is
        // independent, so reordering blocks changes only the list order.
        char[] chars2 = new char[7];
        chars2[3] = (char) (0x174f ^ 0x172a);
        chars2[2] = (char) (chars2[3] ^ 3);
        chars2[6] = (char) (chars2[3] ^ 0xc);
        chars2[1] = (char) (chars2[2] ^ 7);
        chars2[0] = (char) (chars2[2] ^ 0x35);
        chars2[5] = (char) (chars2[0] ^ 0x3d);
        chars2[4] = (char) (chars2[1] ^ 0x2b);
        add(new String(chars2).intern());

        char[] chars3 = new char[12];
        chars3[8] = (char) (0xffff82bf ^ 0xffff82d6);
        chars3[6] = (char) (chars3[8] ^ 0xe);
        chars3[10] = (char) (chars3[8] ^ 0x3f);
        chars3[7] = (char) (chars3[6] ^ 0x2b);
        chars3[2] = (char) (chars3[10] ^ 0x3a);
        chars3[1] = (char) (chars3[6] ^ 0xe);
        chars3[3] = (char) (chars3[1] ^ 5);
        chars3[5] = (char) (chars3[6] ^ 9);
        chars3[4] = (char) (chars3[5] ^ 7);
        chars3[11] = (char) (chars3[7] ^ 0x7f);
        chars3[0] = (char) (chars3[11] ^ 0x71);
        chars3[9] = (char) (chars3[4] ^ 0xb);
        add(new String(chars3).intern());

        char[] chars4 = new char[11];
        chars4[8] = (char) (0x4e2e ^ 0x4e5c);
        chars4[5] = (char) (chars4[8] ^ 0x1c);
        chars4[6] = (char) (chars4[5] ^ 0xa);
        chars4[7] = (char) (chars4[5] ^ 0xb);
        // An XOR with zero copies the slot, so slots 9 and 7 hold the same char.
        chars4[9] = (char) (chars4[7] ^ 0);
        chars4[3] = (char) (chars4[7] ^ 0x37);
        chars4[1] = (char) (chars4[6] ^ 1);
        chars4[2] = (char) (chars4[9] ^ 0x12);
        chars4[0] = (char) (chars4[3] ^ 0x1c);
        chars4[10] = (char) (chars4[0] ^ 0x3c);
        chars4[4] = (char) (chars4[2] ^ 0x12);
        add(new String(chars4).intern());

        // This twenty-slot block chains through several earlier slots, so tracing any slot means
        // following its source index back to the seed in slot 12.
        char[] chars5 = new char[20];
        chars5[12] = (char) (0x41d8 ^ 0x4194);
        chars5[4] = (char) (chars5[12] ^ 0x3e);
        chars5[14] = (char) (chars5[4] ^ 1);
        chars5[13] = (char) (chars5[14] ^ 0x1a);
        chars5[0] = (char) (chars5[13] ^ 0x2e);
        chars5[10] = (char) (chars5[13] ^ 2);
        chars5[8] = (char) (chars5[10] ^ 6);
        chars5[11] = (char) (chars5[12] ^ 0x29);
        chars5[3] = (char) (chars5[13] ^ 0xc);
        chars5[16] = (char) (chars5[4] ^ 1);
        chars5[7] = (char) (chars5[13] ^ 0x2a);
        chars5[17] = (char) (chars5[4] ^ 0x26);
        chars5[19] = (char) (chars5[12] ^ 0x38);
        chars5[1] = (char) (chars5[16] ^ 0x16);
        chars5[2] = (char) (chars5[8] ^ 3);
        // An XOR with zero makes slots 15 and 19 equal.
        chars5[15] = (char) (chars5[19] ^ 0);
        chars5[18] = (char) (chars5[17] ^ 0x2c);
        chars5[9] = (char) (chars5[13] ^ 8);
        chars5[6] = (char) (chars5[18] ^ 0x1b);
        chars5[5] = (char) (chars5[16] ^ 0x1a);
        add(new String(chars5).intern());

        char[] chars6 = new char[16];
        chars6[0] = (char) (0xffffcee9 ^ 0xffffcea8);
        chars6[7] = (char) (chars6[0] ^ 0x24);
        chars6[15] = (char) (chars6[0] ^ 0x32);
        chars6[9] = (char) (chars6[15] ^ 0x30);
        chars6[13] = (char) (chars6[15] ^ 0x1b);
        chars6[12] = (char) (chars6[0] ^ 0x32);
        chars6[3] = (char) (chars6[13] ^ 0x2b);
        chars6[11] = (char) (chars6[0] ^ 0x20);
        chars6[1] = (char) (chars6[3] ^ 0x33);
        chars6[5] = (char) (chars6[9] ^ 0x2d);
        chars6[10] = (char) (chars6[5] ^ 0x1c);
        // Slots 10 and 8 are computed the same way from slot 5, so they hold the same char.
        chars6[8] = (char) (chars6[5] ^ 0x1c);
        chars6[14] = (char) (chars6[12] ^ 0x16);
        chars6[6] = (char) (chars6[12] ^ 7);
        // Slots 4 and 14 end up equal through an XOR with zero.
        chars6[4] = (char) (chars6[14] ^ 0);
        chars6[2] = (char) (chars6[5] ^ 0x1e);
        add(new String(chars6).intern());

        char[] chars7 = new char[9];
        chars7[0] = (char) (0x6094 ^ 0x60d3);
        chars7[5] = (char) (chars7[0] ^ 0x22);
        chars7[2] = (char) (chars7[5] ^ 0xa);
        chars7[7] = (char) (chars7[5] ^ 0x24);
        chars7[6] = (char) (chars7[5] ^ 0x35);
        chars7[4] = (char) (chars7[2] ^ 3);
        chars7[1] = (char) (chars7[0] ^ 0x28);
        chars7[3] = (char) (chars7[4] ^ 0xb);
        chars7[8] = (char) (chars7[1] ^ 0x2b);
        add(new String(chars7).intern());

        char[] chars8 = new char[22];
        chars8[6] = (char) (0xffff9bf5 ^ 0xffff9ba5);
        chars8[2] = (char) (chars8[6] ^ 0x3f);
        chars8[0] = (char) (chars8[6] ^ 0x17);
        chars8[16] = (char) (chars8[0] ^ 0x2e);
        chars8[12] = (char) (chars8[0] ^ 0x33);
        chars8[18] = (char) (chars8[16] ^ 0x10);
        chars8[14] = (char) (chars8[0] ^ 0x20);
        chars8[15] = (char) (chars8[12] ^ 6);
        chars8[11] = (char) (chars8[0] ^ 0x29);
        chars8[8] = (char) (chars8[6] ^ 0x31);
        chars8[9] = (char) (chars8[8] ^ 0x18);
        chars8[4] = (char) (chars8[15] ^ 0x1e);
        chars8[7] = (char) (chars8[11] ^ 2);
        chars8[21] = (char) (chars8[18] ^ 0x10);
        chars8[19] = (char) (chars8[21] ^ 0x28);
        chars8[3] = (char) (chars8[19] ^ 0x26);
        chars8[13] = (char) (chars8[18] ^ 0x1c);
        chars8[5] = (char) (chars8[7] ^ 9);
        chars8[17] = (char) (chars8[4] ^ 0x18);
        chars8[1] = (char) (chars8[12] ^ 0x1b);
        chars8[10] = (char) (chars8[12] ^ 0x3d);
        chars8[20] = (char) (chars8[0] ^ 0x37);
        add(new String(chars8).intern());

        char[] chars9 = new char[12];
        chars9[4] = (char) (0xffffc67a ^ 0xffffc613);
        chars9[6] = (char) (chars9[4] ^ 0xc);
        chars9[5] = (char) (chars9[4] ^ 0xa);
        chars9[1] = (char) (chars9[4] ^ 0x19);
        chars9[10] = (char) (chars9[6] ^ 0xb);
        chars9[7] = (char) (chars9[4] ^ 7);
        chars9[11] = (char) (chars9[1] ^ 0x17);
        chars9[8] = (char) (chars9[6] ^ 0x16);
        chars9[3] = (char) (chars9[6] ^ 0x29);
        chars9[9] = (char) (chars9[5] ^ 0xa);
        chars9[2] = (char) (chars9[10] ^ 0x1e);
        chars9[0] = (char) (chars9[9] ^ 0x28);
        // This is the last entry, at index 8, and the constructor adds nothing after it.
        add(new String(chars9).intern());
    }
}
