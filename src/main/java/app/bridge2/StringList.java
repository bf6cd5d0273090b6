/*
 * Builds a list of nine strings once, in a fixed order, in the constructor. Each string is
 * assembled from a character array, interned and added before the next one starts, so indexes 0 to
 * 8 hold the same texts in every new instance. The lengths are 9, 7, 12, 11, 20, 16, 9, 22 and 12
 * characters. Because the class extends ArrayList, callers can still add, remove or reorder
 * entries after construction.
 */
package app.bridge2;

import java.util.ArrayList;

public final class StringList extends ArrayList<String> {

    // Each entry is rebuilt at runtime from XOR-chained characters.
    public StringList(){
        // In each array one element is computed from two constants and the others are XOR-derived
        // from elements already assigned, so the assignments within an array must keep their
        // order.
        char[] first = new char[9];
        // The first element filled differs from array to array; here it is index 7, not index 0.
        first[7] = (char) (0xffffe88d ^ 0xffffe8de);
        first[6] = (char) (first[7] ^ 0x16);
        first[3] = (char) (first[7] ^ 0x3d);
        first[8] = (char) (first[6] ^ 0x76);
        first[5] = (char) (first[7] ^ 0x1f);
        first[0] = (char) (first[5] ^ 3);
        first[2] = (char) (first[0] ^ 0x2a);
        first[1] = (char) (first[2] ^ 0x15);
        first[4] = (char) (first[6] ^ 2);
        // Interning returns the canonical String, so an equal string interned elsewhere is the
        // same instance.
        this.add(new String(first).intern());
        // Index 1, seeded at position 3.
        char[] second = new char[7];
        second[3] = (char) (0xffffb67b ^ 0xffffb61e);
        second[6] = (char) (second[3] ^ 0xc);
        second[2] = (char) (second[6] ^ 0xf);
        second[0] = (char) (second[6] ^ 0x3a);
        second[1] = (char) (second[0] ^ 0x32);
        second[4] = (char) (second[6] ^ 0x23);
        second[5] = (char) (second[0] ^ 0x3d);
        this.add(new String(second).intern());
        // Index 2; an XOR with 0 copies a character, so third[1] ends up equal to third[8].
        char[] third = new char[12];
        third[8] = (char) (0xffffd080 ^ 0xffffd0e9);
        third[1] = (char) (third[8] ^ 0);
        third[0] = (char) (third[1] ^ 0x2b);
        third[5] = (char) (third[0] ^ 0x2c);
        third[9] = (char) (third[1] ^ 0xb);
        third[7] = (char) (third[5] ^ 0x22);
        third[4] = (char) (third[9] ^ 0xb);
        third[3] = (char) (third[0] ^ 0x2e);
        third[10] = (char) (third[4] ^ 0x3f);
        third[6] = (char) (third[0] ^ 0x25);
        third[11] = (char) (third[8] ^ 0x5a);
        third[2] = (char) (third[6] ^ 0xb);
        this.add(new String(third).intern());
        // Index 3; fourth[8] copies fourth[10], and fourth[7] and fourth[9] come from the same
        // source with the same mask.
        char[] fourth = new char[11];
        fourth[4] = (char) (0xfffffce8 ^ 0xfffffc8d);
        fourth[5] = (char) (fourth[4] ^ 0xb);
        fourth[0] = (char) (fourth[5] ^ 0x20);
        fourth[3] = (char) (fourth[5] ^ 0x3c);
        fourth[1] = (char) (fourth[3] ^ 0x37);
        fourth[6] = (char) (fourth[4] ^ 1);
        fourth[2] = (char) (fourth[5] ^ 0x19);
        fourth[7] = (char) (fourth[2] ^ 0x12);
        fourth[10] = (char) (fourth[6] ^ 0x16);
        fourth[8] = (char) (fourth[10] ^ 0);
        fourth[9] = (char) (fourth[2] ^ 0x12);
        this.add(new String(fourth).intern());
        // Index 4, 20 characters, seeded at position 3.
        char[] fifth = new char[20];
        fifth[3] = (char) (0xffffacab ^ 0xffffacce);
        fifth[17] = (char) (fifth[3] ^ 0x31);
        fifth[5] = (char) (fifth[17] ^ 0x3d);
        fifth[10] = (char) (fifth[5] ^ 2);
        fifth[16] = (char) (fifth[17] ^ 0x27);
        fifth[12] = (char) (fifth[17] ^ 0x18);
        fifth[11] = (char) (fifth[5] ^ 0xc);
        fifth[15] = (char) (fifth[5] ^ 0x1d);
        fifth[0] = (char) (fifth[5] ^ 0x2e);
        fifth[13] = (char) (fifth[12] ^ 0x25);
        fifth[6] = (char) (fifth[11] ^ 6);
        fifth[19] = (char) (fifth[10] ^ 0x1f);
        fifth[7] = (char) (fifth[16] ^ 0x30);
        fifth[9] = (char) (fifth[6] ^ 2);
        fifth[1] = (char) (fifth[6] ^ 6);
        fifth[2] = (char) (fifth[1] ^ 0xb);
        fifth[14] = (char) (fifth[0] ^ 0x34);
        fifth[8] = (char) (fifth[16] ^ 0x1e);
        fifth[4] = (char) (fifth[12] ^ 0x3e);
        fifth[18] = (char) (fifth[2] ^ 0x16);
        this.add(new String(fifth).intern());
        // These constants lack the 0xffff high bits the other seeds carry, but the char cast keeps
        // only the low 16 bits, so both forms work the same way.
        char[] sixth = new char[16];
        sixth[10] = (char) (0x6024 ^ 0x6056);
        sixth[7] = (char) (sixth[10] ^ 0x17);
        sixth[3] = (char) (sixth[7] ^ 0x26);
        sixth[14] = (char) (sixth[10] ^ 0x17);
        sixth[4] = (char) (sixth[10] ^ 0x17);
        sixth[2] = (char) (sixth[7] ^ 0x15);
        sixth[11] = (char) (sixth[14] ^ 4);
        sixth[1] = (char) (sixth[4] ^ 0x15);
        sixth[12] = (char) (sixth[7] ^ 0x16);
        sixth[0] = (char) (sixth[14] ^ 0x24);
        sixth[13] = (char) (sixth[3] ^ 0x2b);
        sixth[6] = (char) (sixth[7] ^ 0x11);
        sixth[8] = (char) (sixth[10] ^ 0);
        sixth[5] = (char) (sixth[7] ^ 0xb);
        sixth[15] = (char) (sixth[0] ^ 0x32);
        sixth[9] = (char) (sixth[4] ^ 0x26);
        this.add(new String(sixth).intern());
        // Index 6; seventh[1] and seventh[2] come from seventh[5] with the same mask, so they are
        // equal.
        char[] seventh = new char[9];
        seventh[5] = (char) (0xffffe5fe ^ 0xffffe59b);
        seventh[1] = (char) (seventh[5] ^ 0xa);
        seventh[8] = (char) (seventh[5] ^ 0x21);
        seventh[7] = (char) (seventh[8] ^ 5);
        seventh[2] = (char) (seventh[5] ^ 0xa);
        seventh[0] = (char) (seventh[2] ^ 0x28);
        seventh[3] = (char) (seventh[0] ^ 0x20);
        seventh[4] = (char) (seventh[2] ^ 3);
        seventh[6] = (char) (seventh[1] ^ 0x3f);
        this.add(new String(seventh).intern());
        // Index 7, the longest entry at 22 characters.
        char[] eighth = new char[22];
        eighth[8] = (char) (0x6ca4 ^ 0x6cc5);
        eighth[12] = (char) (eighth[8] ^ 0x15);
        eighth[5] = (char) (eighth[12] ^ 0x11);
        eighth[0] = (char) (eighth[12] ^ 0x33);
        eighth[7] = (char) (eighth[8] ^ 0xd);
        eighth[3] = (char) (eighth[5] ^ 2);
        eighth[19] = (char) (eighth[7] ^ 0x2d);
        eighth[4] = (char) (eighth[12] ^ 0x18);
        eighth[18] = (char) (eighth[0] ^ 0x3e);
        eighth[16] = (char) (eighth[12] ^ 0x1d);
        eighth[20] = (char) (eighth[18] ^ 9);
        eighth[17] = (char) (eighth[4] ^ 0x18);
        eighth[13] = (char) (eighth[16] ^ 0xc);
        eighth[21] = (char) (eighth[12] ^ 0x1d);
        eighth[1] = (char) (eighth[13] ^ 0xa);
        eighth[10] = (char) (eighth[17] ^ 0x3d);
        eighth[2] = (char) (eighth[7] ^ 3);
        eighth[6] = (char) (eighth[1] ^ 0x3f);
        eighth[9] = (char) (eighth[13] ^ 0x1c);
        eighth[14] = (char) (eighth[18] ^ 0x1e);
        eighth[11] = (char) (eighth[12] ^ 0x1a);
        eighth[15] = (char) (eighth[8] ^ 0x13);
        this.add(new String(eighth).intern());
        // Index 8, seeded at its last position, 11.
        char[] ninth = new char[12];
        ninth[11] = (char) (0xffff9464 ^ 0xffff9403);
        ninth[10] = (char) (ninth[11] ^ 9);
        ninth[7] = (char) (ninth[11] ^ 9);
        ninth[4] = (char) (ninth[11] ^ 0xe);
        ninth[6] = (char) (ninth[7] ^ 0xb);
        ninth[0] = (char) (ninth[4] ^ 0x28);
        ninth[3] = (char) (ninth[0] ^ 0xd);
        ninth[9] = (char) (ninth[4] ^ 0);
        ninth[1] = (char) (ninth[9] ^ 0x19);
        ninth[5] = (char) (ninth[11] ^ 4);
        ninth[2] = (char) (ninth[7] ^ 0x1e);
        ninth[8] = (char) (ninth[9] ^ 0x1a);
        this.add(new String(ninth).intern());
    }

}
