/*
 * Fills a list with nine strings when it is constructed. Each string is assembled from a char
 * array filled by an XOR chain and then appended with add. The blocks run in source order, so
 * indexes 0 through 8 follow the order of the blocks. Because the class is an ArrayList, any
 * holder can change the contents later, and get with an index outside 0 to 8 throws
 * IndexOutOfBoundsException.
 */
package strings2;

import java.util.ArrayList;

public final class StringTable extends ArrayList<String> {

    /**
     * super() starts the list empty. Each add then appends at the end, so reordering one block
     * would shift the index of every later entry.
     */
    public StringTable() {
        super();
        char[] chars = new char[9];
        // The seed comes from two sign-extended literals whose high bits cancel. The cast keeps
        // the low 16 bits.
        chars[5] = (char) (0xffffdbb7 ^ 0xffffdbfb);
        chars[1] = (char) (chars[5] ^ 0x3c);
        chars[3] = (char) (chars[1] ^ 0x1e);
        chars[6] = (char) (chars[3] ^ 0x2b);
        // Positions are not filled left to right. Each step reads only a position already written
        // in this block, so the order of the lines decides the result.
        chars[0] = (char) (chars[5] ^ 3);
        chars[4] = (char) (chars[5] ^ 0xb);
        chars[2] = (char) (chars[3] ^ 0xb);
        chars[7] = (char) (chars[3] ^ 0x3d);
        chars[8] = (char) (chars[5] ^ 0x7f);
        add(new String(chars).intern());
        // The variable is given a new array of exactly the next length, so no chars from the
        // previous string carry over.
        chars = new char[7];
        chars[4] = (char) (0x5c20 ^ 0x5c6a);
        chars[0] = (char) (chars[4] ^ 0x19);
        chars[2] = (char) (chars[0] ^ 0x35);
        chars[5] = (char) (chars[0] ^ 0x3d);
        chars[3] = (char) (chars[5] ^ 0xb);
        chars[6] = (char) (chars[0] ^ 0x3a);
        chars[1] = (char) (chars[2] ^ 7);
        add(new String(chars).intern());
        chars = new char[12];
        // This block builds the 12-char entry at index 2 from its own seed, in the same way as the
        // others.
        chars[5] = (char) (0x2bd1 ^ 0x2bbf);
        chars[8] = (char) (chars[5] ^ 7);
        chars[10] = (char) (chars[5] ^ 0x38);
        chars[7] = (char) (chars[10] ^ 0x1a);
        chars[3] = (char) (chars[5] ^ 2);
        chars[6] = (char) (chars[10] ^ 0x31);
        chars[0] = (char) (chars[3] ^ 0x2e);
        chars[2] = (char) (chars[6] ^ 0xb);
        chars[1] = (char) (chars[5] ^ 7);
        chars[11] = (char) (chars[10] ^ 0x65);
        chars[9] = (char) (chars[3] ^ 0xe);
        chars[4] = (char) (chars[7] ^ 0x25);
        add(new String(chars).intern());
        chars = new char[11];
        chars[10] = (char) (0x6bcf ^ 0x6bbd);
        chars[9] = (char) (chars[10] ^ 0x17);
        chars[4] = (char) (chars[10] ^ 0x17);
        chars[2] = (char) (chars[4] ^ 0x12);
        // XOR with 0 makes chars[8] equal to chars[10]. chars[9] and chars[4] also match, because
        // both come from chars[10] with the same constant.
        chars[8] = (char) (chars[10] ^ 0);
        chars[1] = (char) (chars[8] ^ 0x17);
        chars[7] = (char) (chars[4] ^ 0);
        chars[0] = (char) (chars[4] ^ 0x2b);
        chars[5] = (char) (chars[9] ^ 0xb);
        chars[3] = (char) (chars[2] ^ 0x25);
        chars[6] = (char) (chars[10] ^ 0x16);
        add(new String(chars).intern());
        chars = new char[20];
        // This block builds the 20-char entry at index 4. Its later steps chain off positions
        // derived several steps earlier, such as chars[18] and chars[3].
        chars[6] = (char) (0x2fa4 ^ 0x2fc7);
        chars[9] = (char) (chars[6] ^ 2);
        chars[10] = (char) (chars[9] ^ 0xa);
        chars[13] = (char) (chars[6] ^ 0xa);
        chars[18] = (char) (chars[9] ^ 0x19);
        chars[3] = (char) (chars[18] ^ 0x1d);
        chars[17] = (char) (chars[18] ^ 0x2c);
        chars[19] = (char) (chars[17] ^ 0x20);
        chars[5] = (char) (chars[13] ^ 0);
        chars[4] = (char) (chars[18] ^ 0xa);
        chars[14] = (char) (chars[4] ^ 1);
        chars[2] = (char) (chars[13] ^ 7);
        chars[11] = (char) (chars[5] ^ 0xc);
        chars[8] = (char) (chars[19] ^ 0x19);
        chars[0] = (char) (chars[18] ^ 0x3f);
        chars[7] = (char) (chars[14] ^ 0x30);
        chars[16] = (char) (chars[3] ^ 0x16);
        chars[1] = (char) (chars[8] ^ 8);
        chars[12] = (char) (chars[7] ^ 0xf);
        chars[15] = (char) (chars[3] ^ 0x11);
        add(new String(chars).intern());
        chars = new char[16];
        // This block builds the 16-char entry at index 5. chars[12] and chars[15] share a value,
        // as do chars[3] and chars[9], and chars[8] and chars[10].
        chars[0] = (char) (0x3b79 ^ 0x3b38);
        chars[4] = (char) (chars[0] ^ 0x24);
        chars[13] = (char) (chars[4] ^ 0xd);
        chars[1] = (char) (chars[13] ^ 0x18);
        chars[6] = (char) (chars[13] ^ 0x1c);
        chars[3] = (char) (chars[6] ^ 0x37);
        chars[11] = (char) (chars[6] ^ 0x15);
        chars[7] = (char) (chars[0] ^ 0x24);
        chars[9] = (char) (chars[6] ^ 0x37);
        chars[12] = (char) (chars[13] ^ 0x1b);
        chars[15] = (char) (chars[13] ^ 0x1b);
        chars[8] = (char) (chars[3] ^ 0x31);
        chars[2] = (char) (chars[13] ^ 0x18);
        chars[14] = (char) (chars[8] ^ 0x17);
        chars[5] = (char) (chars[12] ^ 0x1d);
        chars[10] = (char) (chars[3] ^ 0x31);
        add(new String(chars).intern());
        chars = new char[9];
        chars[3] = (char) (0x6ad4 ^ 0x6ab3);
        chars[2] = (char) (chars[3] ^ 8);
        chars[4] = (char) (chars[2] ^ 3);
        chars[0] = (char) (chars[2] ^ 0x28);
        chars[5] = (char) (chars[0] ^ 0x22);
        chars[8] = (char) (chars[5] ^ 0x21);
        chars[6] = (char) (chars[5] ^ 0x35);
        chars[7] = (char) (chars[2] ^ 0x2e);
        chars[1] = (char) (chars[4] ^ 3);
        add(new String(chars).intern());
        chars = new char[22];
        // This block builds the 22-char entry at index 7. chars[9] copies the seed through XOR
        // with 0.
        chars[18] = (char) (0xffff86ea ^ 0xffff8693);
        chars[2] = (char) (chars[18] ^ 0x16);
        chars[12] = (char) (chars[2] ^ 0x1b);
        chars[13] = (char) (chars[18] ^ 0x1c);
        chars[8] = (char) (chars[2] ^ 0xe);
        chars[4] = (char) (chars[13] ^ 9);
        chars[7] = (char) (chars[2] ^ 3);
        chars[6] = (char) (chars[8] ^ 0x31);
        chars[19] = (char) (chars[6] ^ 0x11);
        chars[11] = (char) (chars[19] ^ 0x2f);
        chars[3] = (char) (chars[6] ^ 0x37);
        chars[14] = (char) (chars[13] ^ 2);
        chars[5] = (char) (chars[18] ^ 0x1c);
        chars[0] = (char) (chars[18] ^ 0x3e);
        chars[21] = (char) (chars[4] ^ 5);
        chars[9] = (char) (chars[18] ^ 0);
        chars[10] = (char) (chars[18] ^ 0x30);
        chars[16] = (char) (chars[0] ^ 0x2e);
        chars[20] = (char) (chars[3] ^ 0x17);
        chars[15] = (char) (chars[11] ^ 0x1c);
        chars[1] = (char) (chars[21] ^ 6);
        chars[17] = (char) (chars[4] ^ 0x18);
        add(new String(chars).intern());
        chars = new char[12];
        // The last block builds the 12-char entry at index 8. After this add the list holds nine
        // elements.
        chars[11] = (char) (0x39c9 ^ 0x39ae);
        chars[5] = (char) (chars[11] ^ 4);
        chars[2] = (char) (chars[11] ^ 0x17);
        chars[10] = (char) (chars[11] ^ 9);
        chars[8] = (char) (chars[11] ^ 0x14);
        chars[0] = (char) (chars[8] ^ 0x32);
        chars[1] = (char) (chars[0] ^ 0x31);
        chars[3] = (char) (chars[1] ^ 0x3c);
        chars[7] = (char) (chars[8] ^ 0x1d);
        chars[4] = (char) (chars[5] ^ 0xa);
        chars[9] = (char) (chars[5] ^ 0xa);
        chars[6] = (char) (chars[4] ^ 0xc);
        add(new String(chars).intern());
    }
}
