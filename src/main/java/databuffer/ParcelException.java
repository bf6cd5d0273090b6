/*
 * Unchecked exception whose message is assembled character by character at construction time.
 * buildMessage fills a 115-slot char buffer: one slot comes from XOR of two int constants, and the
 * others come from XOR of a constant with another slot. It then turns the buffer into an interned
 * String, which the no-argument constructor passes to RuntimeException.
 */
package databuffer;

/**
 * Extends RuntimeException, so code that throws it needs no throws clause and callers need no
 * catch.
 */
public final class ParcelException extends RuntimeException {

    public ParcelException() {
        // buildMessage must be static because an argument to super cannot use the instance before
        // the superclass constructor runs.
        super(buildMessage());
    }

    /**
     * Builds a fresh buffer on every call, so each new exception repeats the full computation
     * before interning.
     */
    private static String buildMessage() {
        // Encrypted string constant
        char[] buf = new char[115];
        // Only the low 16 bits of the int XOR survive the char cast; the result seeds slot 11,
        // which many later lines read.
        buf[11] = (char) (0xffffe2ac ^ 0xffffe2c8);
        // From here on, a slot is computed from slots assigned above it, so moving a line above
        // the one that sets its source would change the message.
        buf[46] = (char) (buf[11] ^ 0x44);
        buf[39] = (char) (buf[11] ^ 0x33);
        buf[107] = (char) (buf[11] ^ 0x44);
        buf[97] = (char) (buf[46] ^ 0x77);
        buf[73] = (char) (buf[97] ^ 0x36);
        buf[58] = (char) (buf[11] ^ 0x44);
        buf[85] = (char) (buf[11] ^ 0xc);
        buf[102] = (char) (buf[39] ^ 0x20);
        buf[5] = (char) (buf[102] ^ 0x57);
        buf[2] = (char) (buf[46] ^ 0x55);
        buf[15] = (char) (buf[5] ^ 0x48);
        buf[114] = (char) (buf[58] ^ 0xe);
        buf[6] = (char) (buf[15] ^ 6);
        buf[18] = (char) (buf[2] ^ 3);
        buf[99] = (char) (buf[15] ^ 6);
        buf[54] = (char) (buf[5] ^ 0x45);
        buf[92] = (char) (buf[85] ^ 0x1d);
        buf[100] = (char) (buf[58] ^ 0x44);
        buf[61] = (char) (buf[85] ^ 4);
        buf[79] = (char) (buf[54] ^ 0x11);
        buf[98] = (char) (buf[92] ^ 0x1c);
        buf[37] = (char) (buf[2] ^ 0x1a);
        buf[63] = (char) (buf[100] ^ 1);
        buf[33] = (char) (buf[2] ^ 0x36);
        buf[22] = (char) (buf[107] ^ 0x45);
        buf[60] = (char) (buf[37] ^ 0xe);
        buf[1] = (char) (buf[60] ^ 0xe);
        buf[90] = (char) (buf[99] ^ 0x4e);
        buf[31] = (char) (buf[11] ^ 0x13);
        buf[19] = (char) (buf[61] ^ 0xd);
        buf[78] = (char) (buf[114] ^ 0xe);
        buf[70] = (char) (buf[15] ^ 0xd);
        // XOR with 0 copies a slot unchanged; lines like this just duplicate a character into
        // another position.
        buf[71] = (char) (buf[46] ^ 0);
        buf[0] = (char) (buf[18] ^ 0x35);
        buf[64] = (char) (buf[114] ^ 0xe);
        buf[34] = (char) (buf[6] ^ 0x1b);
        buf[23] = (char) (buf[5] ^ 0);
        buf[8] = (char) (buf[23] ^ 0x54);
        buf[9] = (char) (buf[15] ^ 0x48);
        buf[96] = (char) (buf[97] ^ 0x25);
        buf[13] = (char) (buf[73] ^ 0x41);
        buf[14] = (char) (buf[23] ^ 0x54);
        buf[103] = (char) (buf[97] ^ 0x77);
        buf[20] = (char) (buf[64] ^ 0x4c);
        buf[104] = (char) (buf[114] ^ 0x4d);
        buf[66] = (char) (buf[11] ^ 5);
        buf[91] = (char) (buf[54] ^ 0x26);
        buf[25] = (char) (buf[91] ^ 0x2c);
        buf[109] = (char) (buf[9] ^ 0x41);
        buf[67] = (char) (buf[63] ^ 0x1c);
        buf[36] = (char) (buf[67] ^ 0xa);
        buf[80] = (char) (buf[18] ^ 0x1e);
        buf[55] = (char) (buf[96] ^ 0x52);
        buf[59] = (char) (buf[71] ^ 0x56);
        buf[47] = (char) (buf[79] ^ 0x20);
        buf[72] = (char) (buf[18] ^ 0x1a);
        buf[112] = (char) (buf[13] ^ 0x4c);
        buf[41] = (char) (buf[36] ^ 0x1d);
        buf[32] = (char) (buf[85] ^ 0x48);
        buf[51] = (char) (buf[6] ^ 0x1d);
        buf[88] = (char) (buf[11] ^ 0x44);
        buf[3] = (char) (buf[11] ^ 8);
        buf[87] = (char) (buf[46] ^ 0x54);
        buf[113] = (char) (buf[72] ^ 9);
        buf[93] = (char) (buf[47] ^ 0x26);
        buf[50] = (char) (buf[112] ^ 0x4c);
        buf[76] = (char) (buf[36] ^ 0x16);
        buf[111] = (char) (buf[36] ^ 0x17);
        buf[89] = (char) (buf[39] ^ 0x36);
        buf[30] = (char) (buf[37] ^ 0xa);
        buf[84] = (char) (buf[112] ^ 0x1b);
        buf[108] = (char) (buf[55] ^ 0x48);
        buf[21] = (char) (buf[96] ^ 7);
        buf[27] = (char) (buf[99] ^ 0xf);
        buf[56] = (char) (buf[70] ^ 0xa);
        buf[26] = (char) (buf[14] ^ 0x54);
        buf[110] = (char) (buf[84] ^ 0x19);
        buf[62] = (char) (buf[63] ^ 0x10);
        buf[43] = (char) (buf[64] ^ 0x4f);
        buf[68] = (char) (buf[79] ^ 0x54);
        buf[49] = (char) (buf[70] ^ 0);
        buf[69] = (char) (buf[33] ^ 0x21);
        buf[24] = (char) (buf[109] ^ 0x15);
        buf[53] = (char) (buf[51] ^ 9);
        buf[12] = (char) (buf[111] ^ 0);
        buf[52] = (char) (buf[15] ^ 1);
        buf[106] = (char) (buf[18] ^ 0x18);
        buf[45] = (char) (buf[113] ^ 0x4b);
        buf[10] = (char) (buf[108] ^ 9);
        buf[86] = (char) (buf[71] ^ 0x41);
        buf[95] = (char) (buf[69] ^ 0xd);
        buf[74] = (char) (buf[10] ^ 0x13);
        buf[105] = (char) (buf[64] ^ 0x41);
        buf[4] = (char) (buf[13] ^ 0x44);
        buf[40] = (char) (buf[36] ^ 0x1a);
        buf[77] = (char) (buf[31] ^ 5);
        buf[44] = (char) (buf[11] ^ 0x13);
        buf[35] = (char) (buf[103] ^ 0x52);
        buf[17] = (char) (buf[84] ^ 0x57);
        buf[7] = (char) (buf[12] ^ 0xb);
        buf[16] = (char) (buf[50] ^ 0x45);
        buf[83] = (char) (buf[59] ^ 0x56);
        buf[28] = (char) (buf[9] ^ 0);
        buf[29] = (char) (buf[4] ^ 0xa);
        buf[94] = (char) (buf[76] ^ 0x16);
        buf[101] = (char) (buf[99] ^ 1);
        buf[42] = (char) (buf[84] ^ 0x13);
        buf[48] = (char) (buf[43] ^ 7);
        buf[82] = (char) (buf[51] ^ 0x1d);
        buf[75] = (char) (buf[24] ^ 0x13);
        buf[57] = (char) (buf[25] ^ 9);
        buf[65] = (char) (buf[60] ^ 0xc);
        buf[81] = (char) (buf[47] ^ 0x35);
        // The last assignment fills slot 38 from slot 54, which an early line set.
        buf[38] = (char) (buf[54] ^ 0x17);
        // intern returns the single pooled instance for equal content, so all exceptions built
        // here share one message String.
        return new String(buf).intern();
    }
}
