/*
 * Runs five SQL statements, in a fixed order, on the SQLiteDatabase passed to run, as the
 * SchemaStep implementation. None of the statements appears as a literal. Each is rebuilt at call
 * time in its own char array: one slot is seeded from two int literals, and every other slot is
 * derived from a slot already filled, XORed with a small constant. Each finished array becomes a
 * String, is interned and passed to execSQL before the next array is started. No state is kept
 * between calls, so every call to run repeats all five builds and executions.
 */
package app.schema;

import android.database.sqlite.SQLiteDatabase;

/**
 * Has no fields, so run depends only on its argument and the same instance can be called again.
 * Declaring the class final keeps subclasses from changing the statement sequence.
 */
public final class SqlSchemaInitializer implements SchemaStep {
    /**
     * Overrides the interface method and is itself final. SQLiteDatabase.execSQL throws
     * SQLException when a statement fails, and nothing here catches it. The first failure
     * therefore ends the method and skips the statements after it. This method opens no
     * transaction of its own, so statements that already ran are not undone here when a later one
     * throws. A null database fails with NullPointerException at the first execSQL call, after the
     * first array has been built.
     */
    @Override
    public final void run(SQLiteDatabase database) {
        // Each block below decodes one obfuscated SQL statement and executes it.
        char[] sqlChars1 = new char[309];
        // Seed of the first chain: the XOR of two int literals, narrowed to 16 bits by the cast.
        // Slot 54 is the only value in this array that comes from literals alone. Changing either
        // literal therefore changes every character that descends from it.
        sqlChars1[54] = (char) (0x3ea6 ^ 0x3ecf);
        // Every derived slot follows one order rule: the slot read on the right must already have
        // been written above. Otherwise it reads the default zero, and the result is just the mask
        // constant. Writes are not in index order, so lines cannot be moved or sorted by index
        // without checking each dependency.
        sqlChars1[50] = (char) (sqlChars1[54] ^ 0xc);
        sqlChars1[133] = (char) (sqlChars1[54] ^ 0x25);
        sqlChars1[300] = (char) (sqlChars1[54] ^ 0x49);
        // Slot 11 is two XOR steps from the seed (54 to 300 to 11). Depth matters when editing: a
        // change to any intermediate slot spreads to everything derived from it, not only to its
        // direct children.
        sqlChars1[11] = (char) (sqlChars1[300] ^ 0x65);
        sqlChars1[55] = (char) (sqlChars1[54] ^ 0xd);
        // Slot 55 is itself derived from the seed. Slots 136 and 306 hang off it, and many later
        // slots hang off those, so the tree of dependencies is several levels deep.
        sqlChars1[136] = (char) (sqlChars1[55] ^ 0x11);
        sqlChars1[306] = (char) (sqlChars1[55] ^ 0x20);
        sqlChars1[22] = (char) (sqlChars1[306] ^ 0x2d);
        // Slots 96 and 291 both come from slot 50 with mask 0x2a, so they always hold the same
        // character.
        sqlChars1[96] = (char) (sqlChars1[50] ^ 0x2a);
        sqlChars1[134] = (char) (sqlChars1[50] ^ 0x49);
        sqlChars1[116] = (char) (sqlChars1[136] ^ 6);
        sqlChars1[268] = (char) (sqlChars1[96] ^ 0x3d);
        sqlChars1[141] = (char) (sqlChars1[96] ^ 0x2a);
        sqlChars1[162] = (char) (sqlChars1[116] ^ 0x5f);
        sqlChars1[230] = (char) (sqlChars1[133] ^ 0x60);
        // Slot 191 and slot 6 (two lines down) use the same source, slot 141, and the same mask
        // 0x45, so they are always equal.
        sqlChars1[191] = (char) (sqlChars1[141] ^ 0x45);
        sqlChars1[43] = (char) (sqlChars1[55] ^ 0x3d);
        sqlChars1[6] = (char) (sqlChars1[141] ^ 0x45);
        sqlChars1[108] = (char) (sqlChars1[136] ^ 0x10);
        sqlChars1[161] = (char) (sqlChars1[50] ^ 0x29);
        // Worked cancellation: slot 11 = slot 300 ^ 0x65, and slot 68 = slot 11 ^ 0x65. The two
        // 0x65 masks cancel, so slot 68 equals slot 300. The next line copies 68 into 64 with a
        // zero mask, which gives three positions with one character.
        sqlChars1[68] = (char) (sqlChars1[11] ^ 0x65);
        sqlChars1[233] = (char) (sqlChars1[54] ^ 0x3b);
        sqlChars1[192] = (char) (sqlChars1[6] ^ 0x69);
        sqlChars1[64] = (char) (sqlChars1[68] ^ 0);
        sqlChars1[53] = (char) (sqlChars1[191] ^ 0x7f);
        sqlChars1[206] = (char) (sqlChars1[134] ^ 0x58);
        // Two 0x20 masks in sequence cancel: 256 = 268 ^ 0x20, and 274 = 256 ^ 0x20, so slot 274
        // equals slot 268. Slot 63, written later as 274 ^ 0x20, then equals slot 256.
        sqlChars1[256] = (char) (sqlChars1[268] ^ 0x20);
        // Slots 79 and 212 both come from slot 50 with mask 0x16, so they are identical. Editing
        // one mask without the other would make them differ.
        sqlChars1[79] = (char) (sqlChars1[50] ^ 0x16);
        sqlChars1[128] = (char) (sqlChars1[256] ^ 6);
        // Slots 123 and 30 are both 96 ^ 0xa. Slot 127, written later as 123 ^ 0xa, cancels that
        // mask and equals slot 96, and so also equals slot 291.
        sqlChars1[123] = (char) (sqlChars1[96] ^ 0xa);
        sqlChars1[276] = (char) (sqlChars1[206] ^ 0x2b);
        sqlChars1[143] = (char) (sqlChars1[306] ^ 0x29);
        sqlChars1[5] = (char) (sqlChars1[268] ^ 0x37);
        // Slot 201 = slot 6 ^ 0x4e. Later, slot 225 = 201 ^ 0x4e cancels the mask, so 225 equals 6
        // and therefore 191. Slot 163, a zero-mask copy of 225, joins that group.
        sqlChars1[201] = (char) (sqlChars1[6] ^ 0x4e);
        sqlChars1[13] = (char) (sqlChars1[143] ^ 8);
        sqlChars1[168] = (char) (sqlChars1[116] ^ 0x1c);
        sqlChars1[239] = (char) (sqlChars1[162] ^ 0x67);
        sqlChars1[151] = (char) (sqlChars1[54] ^ 0x2c);
        sqlChars1[207] = (char) (sqlChars1[162] ^ 0x58);
        // A zero mask is a plain copy, since x ^ 0 == x, so slot 23 repeats slot 55. The same
        // pattern appears many times below, for example 42 from 151, 145 from 176, 56 from 180 and
        // 129 from 104.
        sqlChars1[23] = (char) (sqlChars1[55] ^ 0);
        sqlChars1[85] = (char) (sqlChars1[206] ^ 0x1a);
        sqlChars1[51] = (char) (sqlChars1[268] ^ 0xa);
        sqlChars1[28] = (char) (sqlChars1[136] ^ 0x30);
        sqlChars1[283] = (char) (sqlChars1[133] ^ 0x38);
        sqlChars1[212] = (char) (sqlChars1[50] ^ 0x16);
        sqlChars1[255] = (char) (sqlChars1[51] ^ 0x58);
        sqlChars1[176] = (char) (sqlChars1[128] ^ 0x74);
        sqlChars1[42] = (char) (sqlChars1[151] ^ 0);
        sqlChars1[91] = (char) (sqlChars1[255] ^ 0x65);
        sqlChars1[142] = (char) (sqlChars1[91] ^ 0x1a);
        sqlChars1[10] = (char) (sqlChars1[28] ^ 9);
        // Slots 292 and 262 are both 161 ^ 2. Slot 292 is a common source below: slots 45, 243,
        // 275, 195, 92 and 308 all derive from it, so its value reaches many positions.
        sqlChars1[292] = (char) (sqlChars1[161] ^ 2);
        sqlChars1[111] = (char) (sqlChars1[230] ^ 0x4d);
        // Slot 45 = 292 ^ 0x6e. Slot 65, written later as 45 ^ 0x6e, cancels the mask and equals
        // slot 292.
        sqlChars1[45] = (char) (sqlChars1[292] ^ 0x6e);
        sqlChars1[84] = (char) (sqlChars1[212] ^ 0x2c);
        sqlChars1[243] = (char) (sqlChars1[292] ^ 0x66);
        sqlChars1[73] = (char) (sqlChars1[111] ^ 0x4d);
        sqlChars1[275] = (char) (sqlChars1[292] ^ 0x3a);
        // Slots 248 and 208 both come from slot 201 with mask 0xb, so they are equal, and both
        // feed further slots below.
        sqlChars1[248] = (char) (sqlChars1[201] ^ 0xb);
        sqlChars1[274] = (char) (sqlChars1[256] ^ 0x20);
        sqlChars1[110] = (char) (sqlChars1[111] ^ 0x15);
        sqlChars1[34] = (char) (sqlChars1[161] ^ 0x1e);
        sqlChars1[294] = (char) (sqlChars1[53] ^ 0x1b);
        sqlChars1[81] = (char) (sqlChars1[10] ^ 0x23);
        sqlChars1[158] = (char) (sqlChars1[274] ^ 0x3c);
        // Slot 125 and slot 32 (written much later) are both 111 ^ 0x41, so they hold the same
        // character.
        sqlChars1[125] = (char) (sqlChars1[111] ^ 0x41);
        sqlChars1[166] = (char) (sqlChars1[207] ^ 0xd);
        sqlChars1[47] = (char) (sqlChars1[201] ^ 1);
        sqlChars1[101] = (char) (sqlChars1[47] ^ 0x23);
        sqlChars1[172] = (char) (sqlChars1[55] ^ 0x26);
        sqlChars1[14] = (char) (sqlChars1[191] ^ 0x56);
        sqlChars1[208] = (char) (sqlChars1[201] ^ 0xb);
        sqlChars1[120] = (char) (sqlChars1[45] ^ 0x74);
        sqlChars1[104] = (char) (sqlChars1[166] ^ 0x59);
        // Slot 217 is read by two later zero-mask copies, slots 62 and 219, so three positions end
        // up with this value.
        sqlChars1[217] = (char) (sqlChars1[111] ^ 0x24);
        sqlChars1[189] = (char) (sqlChars1[10] ^ 0x28);
        sqlChars1[126] = (char) (sqlChars1[255] ^ 0x6e);
        sqlChars1[265] = (char) (sqlChars1[207] ^ 0x27);
        sqlChars1[204] = (char) (sqlChars1[125] ^ 0x7f);
        sqlChars1[83] = (char) (sqlChars1[274] ^ 6);
        sqlChars1[44] = (char) (sqlChars1[255] ^ 0xc);
        sqlChars1[145] = (char) (sqlChars1[176] ^ 0);
        sqlChars1[144] = (char) (sqlChars1[294] ^ 0x37);
        sqlChars1[195] = (char) (sqlChars1[292] ^ 0xb);
        sqlChars1[251] = (char) (sqlChars1[54] ^ 0x36);
        sqlChars1[3] = (char) (sqlChars1[110] ^ 0x35);
        sqlChars1[264] = (char) (sqlChars1[265] ^ 0x16);
        sqlChars1[252] = (char) (sqlChars1[14] ^ 0x1f);
        sqlChars1[203] = (char) (sqlChars1[81] ^ 2);
        sqlChars1[180] = (char) (sqlChars1[81] ^ 0x4f);
        sqlChars1[253] = (char) (sqlChars1[252] ^ 0xd);
        sqlChars1[1] = (char) (sqlChars1[51] ^ 0x2a);
        // Slot 204 = 125 ^ 0x7f, and slot 242 = 204 ^ 0x7f, so 242 equals 125. Slot 94, a
        // zero-mask copy of 242, joins the group with 125 and 32. Slot 21 copies 204 instead, so
        // it takes the masked value, not 125's.
        sqlChars1[242] = (char) (sqlChars1[204] ^ 0x7f);
        sqlChars1[80] = (char) (sqlChars1[248] ^ 0x15);
        // Slots 266 and 153 both come from slot 5 with mask 0x65, so they are equal.
        sqlChars1[266] = (char) (sqlChars1[5] ^ 0x65);
        sqlChars1[200] = (char) (sqlChars1[10] ^ 0x6c);
        sqlChars1[15] = (char) (sqlChars1[275] ^ 0x11);
        sqlChars1[41] = (char) (sqlChars1[206] ^ 0x3f);
        sqlChars1[138] = (char) (sqlChars1[123] ^ 0x31);
        sqlChars1[65] = (char) (sqlChars1[45] ^ 0x6e);
        sqlChars1[277] = (char) (sqlChars1[276] ^ 0x3c);
        sqlChars1[188] = (char) (sqlChars1[206] ^ 0x1b);
        sqlChars1[94] = (char) (sqlChars1[242] ^ 0);
        sqlChars1[205] = (char) (sqlChars1[83] ^ 0x15);
        sqlChars1[56] = (char) (sqlChars1[180] ^ 0);
        sqlChars1[29] = (char) (sqlChars1[276] ^ 0x18);
        sqlChars1[46] = (char) (sqlChars1[15] ^ 6);
        sqlChars1[98] = (char) (sqlChars1[22] ^ 0x49);
        sqlChars1[59] = (char) (sqlChars1[142] ^ 0xb);
        sqlChars1[209] = (char) (sqlChars1[255] ^ 0x4d);
        sqlChars1[154] = (char) (sqlChars1[128] ^ 0x1a);
        sqlChars1[12] = (char) (sqlChars1[208] ^ 0x45);
        sqlChars1[171] = (char) (sqlChars1[252] ^ 0x49);
        sqlChars1[236] = (char) (sqlChars1[239] ^ 0xc);
        sqlChars1[187] = (char) (sqlChars1[143] ^ 0xe);
        sqlChars1[167] = (char) (sqlChars1[11] ^ 0x29);
        sqlChars1[281] = (char) (sqlChars1[134] ^ 0x49);
        sqlChars1[150] = (char) (sqlChars1[85] ^ 0x29);
        sqlChars1[2] = (char) (sqlChars1[143] ^ 0x28);
        sqlChars1[40] = (char) (sqlChars1[205] ^ 0x41);
        sqlChars1[119] = (char) (sqlChars1[84] ^ 0x11);
        sqlChars1[26] = (char) (sqlChars1[80] ^ 0x3e);
        sqlChars1[70] = (char) (sqlChars1[239] ^ 0x1e);
        sqlChars1[257] = (char) (sqlChars1[233] ^ 0x17);
        sqlChars1[146] = (char) (sqlChars1[15] ^ 0x2c);
        sqlChars1[225] = (char) (sqlChars1[201] ^ 0x4e);
        sqlChars1[301] = (char) (sqlChars1[3] ^ 2);
        sqlChars1[254] = (char) (sqlChars1[111] ^ 0x48);
        sqlChars1[258] = (char) (sqlChars1[91] ^ 3);
        sqlChars1[30] = (char) (sqlChars1[96] ^ 0xa);
        sqlChars1[140] = (char) (sqlChars1[119] ^ 0x23);
        // Slot 303 = 116 ^ 0x20. Later, slot 271 = 303 ^ 0x20 cancels that mask and equals slot
        // 116. Slots 17 and 52 are both 271 ^ 7, so they are equal too.
        sqlChars1[303] = (char) (sqlChars1[116] ^ 0x20);
        sqlChars1[75] = (char) (sqlChars1[40] ^ 0x54);
        sqlChars1[178] = (char) (sqlChars1[101] ^ 3);
        sqlChars1[298] = (char) (sqlChars1[242] ^ 0x74);
        sqlChars1[86] = (char) (sqlChars1[264] ^ 0x24);
        sqlChars1[129] = (char) (sqlChars1[104] ^ 0);
        sqlChars1[105] = (char) (sqlChars1[248] ^ 0x11);
        sqlChars1[279] = (char) (sqlChars1[128] ^ 0x3a);
        sqlChars1[198] = (char) (sqlChars1[206] ^ 0x26);
        sqlChars1[177] = (char) (sqlChars1[268] ^ 0x3c);
        sqlChars1[221] = (char) (sqlChars1[146] ^ 0x69);
        sqlChars1[218] = (char) (sqlChars1[248] ^ 0x22);
        sqlChars1[220] = (char) (sqlChars1[178] ^ 0x1d);
        sqlChars1[122] = (char) (sqlChars1[51] ^ 0x3f);
        sqlChars1[21] = (char) (sqlChars1[204] ^ 0);
        sqlChars1[24] = (char) (sqlChars1[258] ^ 0x66);
        sqlChars1[273] = (char) (sqlChars1[68] ^ 0x4f);
        sqlChars1[262] = (char) (sqlChars1[161] ^ 2);
        sqlChars1[69] = (char) (sqlChars1[41] ^ 5);
        sqlChars1[285] = (char) (sqlChars1[110] ^ 0x5c);
        sqlChars1[244] = (char) (sqlChars1[180] ^ 0x43);
        sqlChars1[175] = (char) (sqlChars1[34] ^ 0x10);
        sqlChars1[147] = (char) (sqlChars1[212] ^ 0x3d);
        // Slot 184 and slot 160 (further down) both come from slot 225 with mask 0x6c, so they are
        // always equal.
        sqlChars1[184] = (char) (sqlChars1[225] ^ 0x6c);
        sqlChars1[9] = (char) (sqlChars1[201] ^ 0x2c);
        sqlChars1[100] = (char) (sqlChars1[277] ^ 0x36);
        sqlChars1[4] = (char) (sqlChars1[30] ^ 0x11);
        sqlChars1[19] = (char) (sqlChars1[73] ^ 0xc);
        sqlChars1[210] = (char) (sqlChars1[140] ^ 0x1d);
        sqlChars1[174] = (char) (sqlChars1[30] ^ 0xa);
        sqlChars1[102] = (char) (sqlChars1[187] ^ 0x2f);
        sqlChars1[93] = (char) (sqlChars1[251] ^ 0xb);
        sqlChars1[238] = (char) (sqlChars1[187] ^ 0x43);
        sqlChars1[197] = (char) (sqlChars1[201] ^ 0x2b);
        sqlChars1[260] = (char) (sqlChars1[3] ^ 0x13);
        // Slots 149 and 121 both come from slot 55 with mask 0x21, so they carry the same
        // character.
        sqlChars1[149] = (char) (sqlChars1[55] ^ 0x21);
        // Slot 0, the first character of the statement, is written late. Position in the array and
        // position in the derivation order are unrelated, so the text cannot be read in order from
        // the top of the block.
        sqlChars1[0] = (char) (sqlChars1[68] ^ 0x63);
        sqlChars1[160] = (char) (sqlChars1[225] ^ 0x6c);
        sqlChars1[173] = (char) (sqlChars1[306] ^ 8);
        sqlChars1[114] = (char) (sqlChars1[140] ^ 0x32);
        sqlChars1[164] = (char) (sqlChars1[126] ^ 0x3e);
        sqlChars1[226] = (char) (sqlChars1[143] ^ 0x23);
        sqlChars1[181] = (char) (sqlChars1[195] ^ 0xb);
        sqlChars1[67] = (char) (sqlChars1[175] ^ 0x16);
        sqlChars1[18] = (char) (sqlChars1[119] ^ 0x3d);
        sqlChars1[155] = (char) (sqlChars1[98] ^ 0x6f);
        sqlChars1[307] = (char) (sqlChars1[160] ^ 9);
        sqlChars1[16] = (char) (sqlChars1[120] ^ 0x3a);
        sqlChars1[247] = (char) (sqlChars1[80] ^ 4);
        sqlChars1[269] = (char) (sqlChars1[151] ^ 0x24);
        sqlChars1[63] = (char) (sqlChars1[274] ^ 0x20);
        sqlChars1[31] = (char) (sqlChars1[141] ^ 0x37);
        sqlChars1[291] = (char) (sqlChars1[50] ^ 0x2a);
        sqlChars1[259] = (char) (sqlChars1[162] ^ 0x69);
        sqlChars1[249] = (char) (sqlChars1[65] ^ 0x36);
        sqlChars1[305] = (char) (sqlChars1[276] ^ 0x1e);
        sqlChars1[245] = (char) (sqlChars1[198] ^ 0x3d);
        sqlChars1[113] = (char) (sqlChars1[108] ^ 0x15);
        sqlChars1[185] = (char) (sqlChars1[65] ^ 0x62);
        sqlChars1[169] = (char) (sqlChars1[86] ^ 0);
        sqlChars1[135] = (char) (sqlChars1[265] ^ 0x73);
        sqlChars1[38] = (char) (sqlChars1[276] ^ 0xd);
        sqlChars1[89] = (char) (sqlChars1[98] ^ 0);
        sqlChars1[57] = (char) (sqlChars1[13] ^ 0x2c);
        sqlChars1[82] = (char) (sqlChars1[233] ^ 0x20);
        sqlChars1[270] = (char) (sqlChars1[129] ^ 0x4e);
        sqlChars1[49] = (char) (sqlChars1[253] ^ 0x10);
        sqlChars1[153] = (char) (sqlChars1[5] ^ 0x65);
        sqlChars1[196] = (char) (sqlChars1[162] ^ 0x6b);
        sqlChars1[62] = (char) (sqlChars1[217] ^ 0);
        sqlChars1[61] = (char) (sqlChars1[208] ^ 0x22);
        sqlChars1[107] = (char) (sqlChars1[275] ^ 0x19);
        sqlChars1[103] = (char) (sqlChars1[238] ^ 0xc);
        sqlChars1[25] = (char) (sqlChars1[64] ^ 0x69);
        sqlChars1[271] = (char) (sqlChars1[303] ^ 0x20);
        sqlChars1[183] = (char) (sqlChars1[45] ^ 0x6c);
        sqlChars1[66] = (char) (sqlChars1[249] ^ 0x37);
        sqlChars1[241] = (char) (sqlChars1[123] ^ 0x1c);
        sqlChars1[293] = (char) (sqlChars1[283] ^ 0x54);
        sqlChars1[199] = (char) (sqlChars1[56] ^ 0xc);
        sqlChars1[36] = (char) (sqlChars1[252] ^ 0x24);
        sqlChars1[288] = (char) (sqlChars1[133] ^ 0x28);
        sqlChars1[308] = (char) (sqlChars1[292] ^ 0x67);
        sqlChars1[32] = (char) (sqlChars1[111] ^ 0x41);
        sqlChars1[222] = (char) (sqlChars1[103] ^ 0x62);
        sqlChars1[295] = (char) (sqlChars1[264] ^ 0);
        sqlChars1[87] = (char) (sqlChars1[113] ^ 0x1d);
        sqlChars1[148] = (char) (sqlChars1[248] ^ 0x31);
        sqlChars1[71] = (char) (sqlChars1[41] ^ 7);
        sqlChars1[170] = (char) (sqlChars1[75] ^ 0x10);
        sqlChars1[152] = (char) (sqlChars1[166] ^ 0x2b);
        sqlChars1[159] = (char) (sqlChars1[1] ^ 7);
        sqlChars1[165] = (char) (sqlChars1[102] ^ 0x2d);
        sqlChars1[286] = (char) (sqlChars1[75] ^ 0x2b);
        sqlChars1[121] = (char) (sqlChars1[55] ^ 0x21);
        sqlChars1[227] = (char) (sqlChars1[93] ^ 1);
        sqlChars1[240] = (char) (sqlChars1[3] ^ 4);
        sqlChars1[130] = (char) (sqlChars1[184] ^ 2);
        sqlChars1[296] = (char) (sqlChars1[266] ^ 0x6c);
        sqlChars1[97] = (char) (sqlChars1[188] ^ 0x3b);
        sqlChars1[280] = (char) (sqlChars1[245] ^ 0x1b);
        sqlChars1[186] = (char) (sqlChars1[218] ^ 0x67);
        sqlChars1[267] = (char) (sqlChars1[91] ^ 0x31);
        sqlChars1[92] = (char) (sqlChars1[292] ^ 0x16);
        sqlChars1[48] = (char) (sqlChars1[286] ^ 0x31);
        sqlChars1[223] = (char) (sqlChars1[266] ^ 0x6f);
        sqlChars1[132] = (char) (sqlChars1[185] ^ 0x60);
        sqlChars1[118] = (char) (sqlChars1[80] ^ 0x39);
        sqlChars1[219] = (char) (sqlChars1[217] ^ 0);
        sqlChars1[7] = (char) (sqlChars1[294] ^ 0x10);
        sqlChars1[35] = (char) (sqlChars1[308] ^ 0x60);
        sqlChars1[117] = (char) (sqlChars1[203] ^ 0x4d);
        sqlChars1[106] = (char) (sqlChars1[104] ^ 0x49);
        sqlChars1[229] = (char) (sqlChars1[276] ^ 0x13);
        sqlChars1[137] = (char) (sqlChars1[75] ^ 4);
        sqlChars1[304] = (char) (sqlChars1[171] ^ 0x63);
        sqlChars1[228] = (char) (sqlChars1[106] ^ 0x25);
        sqlChars1[234] = (char) (sqlChars1[70] ^ 0x10);
        sqlChars1[39] = (char) (sqlChars1[298] ^ 0xd);
        sqlChars1[232] = (char) (sqlChars1[57] ^ 6);
        sqlChars1[112] = (char) (sqlChars1[84] ^ 0x32);
        sqlChars1[33] = (char) (sqlChars1[230] ^ 0x7c);
        sqlChars1[109] = (char) (sqlChars1[199] ^ 0x5f);
        sqlChars1[190] = (char) (sqlChars1[166] ^ 0x1c);
        sqlChars1[235] = (char) (sqlChars1[54] ^ 0x20);
        sqlChars1[289] = (char) (sqlChars1[230] ^ 5);
        sqlChars1[20] = (char) (sqlChars1[254] ^ 1);
        sqlChars1[299] = (char) (sqlChars1[245] ^ 0x2a);
        sqlChars1[302] = (char) (sqlChars1[150] ^ 6);
        sqlChars1[127] = (char) (sqlChars1[123] ^ 0xa);
        sqlChars1[17] = (char) (sqlChars1[271] ^ 7);
        sqlChars1[194] = (char) (sqlChars1[97] ^ 0);
        sqlChars1[52] = (char) (sqlChars1[271] ^ 7);
        sqlChars1[37] = (char) (sqlChars1[53] ^ 0x1e);
        sqlChars1[74] = (char) (sqlChars1[133] ^ 0x6c);
        sqlChars1[60] = (char) (sqlChars1[92] ^ 0x1d);
        sqlChars1[231] = (char) (sqlChars1[206] ^ 0x32);
        sqlChars1[88] = (char) (sqlChars1[188] ^ 0xa);
        sqlChars1[76] = (char) (sqlChars1[116] ^ 1);
        sqlChars1[163] = (char) (sqlChars1[225] ^ 0);
        sqlChars1[131] = (char) (sqlChars1[65] ^ 0x1b);
        sqlChars1[272] = (char) (sqlChars1[101] ^ 0x3c);
        sqlChars1[290] = (char) (sqlChars1[16] ^ 0x4e);
        sqlChars1[297] = (char) (sqlChars1[133] ^ 9);
        sqlChars1[77] = (char) (sqlChars1[107] ^ 0xc);
        sqlChars1[99] = (char) (sqlChars1[119] ^ 0);
        sqlChars1[224] = (char) (sqlChars1[33] ^ 4);
        sqlChars1[216] = (char) (sqlChars1[41] ^ 0x1f);
        sqlChars1[157] = (char) (sqlChars1[190] ^ 0x45);
        sqlChars1[78] = (char) (sqlChars1[275] ^ 0x1a);
        sqlChars1[182] = (char) (sqlChars1[11] ^ 0x10);
        sqlChars1[261] = (char) (sqlChars1[119] ^ 0xb);
        sqlChars1[193] = (char) (sqlChars1[197] ^ 0xb);
        sqlChars1[72] = (char) (sqlChars1[177] ^ 2);
        sqlChars1[115] = (char) (sqlChars1[293] ^ 0x4d);
        sqlChars1[282] = (char) (sqlChars1[105] ^ 0xc);
        sqlChars1[90] = (char) (sqlChars1[131] ^ 1);
        sqlChars1[250] = (char) (sqlChars1[23] ^ 0x10);
        sqlChars1[215] = (char) (sqlChars1[82] ^ 0x3c);
        sqlChars1[284] = (char) (sqlChars1[130] ^ 0x3d);
        sqlChars1[156] = (char) (sqlChars1[4] ^ 0);
        sqlChars1[8] = (char) (sqlChars1[186] ^ 0x61);
        sqlChars1[211] = (char) (sqlChars1[232] ^ 0x3b);
        sqlChars1[202] = (char) (sqlChars1[9] ^ 0x37);
        sqlChars1[287] = (char) (sqlChars1[252] ^ 0);
        sqlChars1[124] = (char) (sqlChars1[135] ^ 0x72);
        sqlChars1[246] = (char) (sqlChars1[101] ^ 0x22);
        sqlChars1[27] = (char) (sqlChars1[302] ^ 0x15);
        sqlChars1[214] = (char) (sqlChars1[9] ^ 0xb);
        sqlChars1[139] = (char) (sqlChars1[273] ^ 6);
        sqlChars1[95] = (char) (sqlChars1[267] ^ 0x3a);
        sqlChars1[278] = (char) (sqlChars1[175] ^ 0x2d);
        sqlChars1[263] = (char) (sqlChars1[189] ^ 0x27);
        sqlChars1[213] = (char) (sqlChars1[77] ^ 0x41);
        sqlChars1[58] = (char) (sqlChars1[266] ^ 0x6e);
        sqlChars1[179] = (char) (sqlChars1[197] ^ 0x11);
        sqlChars1[237] = (char) (sqlChars1[10] ^ 2);
        // new String copies all 309 chars. intern() returns the canonical String with the same
        // contents. execSQL runs it as one statement that returns no rows. It must finish before
        // the second array is built, because a thrown exception ends run here.
        database.execSQL(new String(sqlChars1).intern());

        // Second statement, 185 characters, built the same way in a separate array. No slot is
        // shared with the first array, so the two chains are independent and a change here cannot
        // alter the first statement.
        char[] sqlChars2 = new char[185];
        // Seed of the second chain. As before, it is the only slot taken from literals alone, and
        // every other character in this array descends from slot 3.
        sqlChars2[3] = (char) (0x4e94 ^ 0x4ed5);
        // Slot 123 = 3 ^ 0x13, and slot 45 = 123 ^ 0x13, so 45 equals 3. Slot 1 (3 ^ 0x13) equals
        // 123, and slot 181 (123 ^ 0x13) equals 3 again, so the mask alternates between two
        // values.
        sqlChars2[123] = (char) (sqlChars2[3] ^ 0x13);
        sqlChars2[45] = (char) (sqlChars2[123] ^ 0x13);
        // Slot 11 and slot 171 are both 45 ^ 4. Slot 127 = 11 ^ 0xb, and slot 87 = 127 ^ 0xb, so
        // 87 equals 11 as well. Slot 116 is a zero-mask copy of 127.
        sqlChars2[11] = (char) (sqlChars2[45] ^ 4);
        sqlChars2[127] = (char) (sqlChars2[11] ^ 0xb);
        sqlChars2[156] = (char) (sqlChars2[3] ^ 0x37);
        sqlChars2[77] = (char) (sqlChars2[156] ^ 0x3a);
        sqlChars2[1] = (char) (sqlChars2[3] ^ 0x13);
        sqlChars2[166] = (char) (sqlChars2[11] ^ 0x65);
        sqlChars2[55] = (char) (sqlChars2[123] ^ 0x24);
        // Zero-mask copies tie positions together here as well: 97 repeats 77, 42 repeats 1, 20
        // repeats 136, 85 repeats 111, and 36 repeats 171.
        sqlChars2[97] = (char) (sqlChars2[77] ^ 0);
        sqlChars2[88] = (char) (sqlChars2[55] ^ 0x2e);
        sqlChars2[41] = (char) (sqlChars2[156] ^ 0x26);
        sqlChars2[21] = (char) (sqlChars2[55] ^ 2);
        sqlChars2[154] = (char) (sqlChars2[21] ^ 0x54);
        sqlChars2[43] = (char) (sqlChars2[88] ^ 0x11);
        sqlChars2[5] = (char) (sqlChars2[43] ^ 0xc);
        sqlChars2[84] = (char) (sqlChars2[5] ^ 0x20);
        sqlChars2[7] = (char) (sqlChars2[55] ^ 0x22);
        sqlChars2[138] = (char) (sqlChars2[97] ^ 0x38);
        sqlChars2[112] = (char) (sqlChars2[43] ^ 7);
        sqlChars2[109] = (char) (sqlChars2[112] ^ 0x16);
        sqlChars2[101] = (char) (sqlChars2[11] ^ 0x33);
        sqlChars2[130] = (char) (sqlChars2[41] ^ 0x15);
        sqlChars2[34] = (char) (sqlChars2[77] ^ 2);
        // Slot 93 and slot 107 are both 1 ^ 6, so they are equal. Slot 107 then feeds slots 32 and
        // 95.
        sqlChars2[93] = (char) (sqlChars2[1] ^ 6);
        sqlChars2[134] = (char) (sqlChars2[123] ^ 0x37);
        sqlChars2[167] = (char) (sqlChars2[138] ^ 0x3b);
        sqlChars2[151] = (char) (sqlChars2[34] ^ 0xd);
        sqlChars2[136] = (char) (sqlChars2[97] ^ 0x29);
        sqlChars2[108] = (char) (sqlChars2[84] ^ 0x20);
        sqlChars2[68] = (char) (sqlChars2[134] ^ 0x20);
        sqlChars2[59] = (char) (sqlChars2[97] ^ 0x13);
        sqlChars2[107] = (char) (sqlChars2[1] ^ 6);
        sqlChars2[31] = (char) (sqlChars2[5] ^ 0x21);
        sqlChars2[32] = (char) (sqlChars2[107] ^ 0x74);
        sqlChars2[160] = (char) (sqlChars2[130] ^ 0x36);
        sqlChars2[164] = (char) (sqlChars2[167] ^ 0x2b);
        sqlChars2[70] = (char) (sqlChars2[151] ^ 0x63);
        sqlChars2[42] = (char) (sqlChars2[1] ^ 0);
        sqlChars2[116] = (char) (sqlChars2[127] ^ 0);
        sqlChars2[44] = (char) (sqlChars2[123] ^ 0x1f);
        sqlChars2[181] = (char) (sqlChars2[123] ^ 0x13);
        sqlChars2[133] = (char) (sqlChars2[138] ^ 0x5c);
        sqlChars2[121] = (char) (sqlChars2[164] ^ 0x22);
        sqlChars2[111] = (char) (sqlChars2[181] ^ 0x61);
        sqlChars2[2] = (char) (sqlChars2[21] ^ 0x31);
        sqlChars2[33] = (char) (sqlChars2[109] ^ 0x11);
        sqlChars2[120] = (char) (sqlChars2[70] ^ 0xc);
        sqlChars2[177] = (char) (sqlChars2[127] ^ 0xd);
        sqlChars2[28] = (char) (sqlChars2[130] ^ 0x6d);
        sqlChars2[179] = (char) (sqlChars2[116] ^ 0x1d);
        sqlChars2[39] = (char) (sqlChars2[55] ^ 0x24);
        sqlChars2[105] = (char) (sqlChars2[70] ^ 0x45);
        sqlChars2[169] = (char) (sqlChars2[112] ^ 0x6e);
        sqlChars2[103] = (char) (sqlChars2[39] ^ 0x3e);
        sqlChars2[20] = (char) (sqlChars2[136] ^ 0);
        // Slot 10 and slot 119 (near the end of the block) are both 32 ^ 0x6c. Slots 80 and 53,
        // both 42 ^ 0x72, form another equal pair.
        sqlChars2[10] = (char) (sqlChars2[32] ^ 0x6c);
        sqlChars2[158] = (char) (sqlChars2[43] ^ 0x27);
        sqlChars2[80] = (char) (sqlChars2[42] ^ 0x72);
        sqlChars2[67] = (char) (sqlChars2[133] ^ 0x6f);
        sqlChars2[114] = (char) (sqlChars2[179] ^ 7);
        sqlChars2[89] = (char) (sqlChars2[5] ^ 0x11);
        sqlChars2[60] = (char) (sqlChars2[28] ^ 0x41);
        sqlChars2[53] = (char) (sqlChars2[42] ^ 0x72);
        sqlChars2[153] = (char) (sqlChars2[123] ^ 1);
        sqlChars2[117] = (char) (sqlChars2[103] ^ 0x39);
        sqlChars2[142] = (char) (sqlChars2[53] ^ 9);
        sqlChars2[175] = (char) (sqlChars2[105] ^ 0x20);
        sqlChars2[178] = (char) (sqlChars2[42] ^ 0x13);
        sqlChars2[74] = (char) (sqlChars2[84] ^ 0x45);
        sqlChars2[46] = (char) (sqlChars2[169] ^ 0x72);
        sqlChars2[148] = (char) (sqlChars2[68] ^ 0x17);
        sqlChars2[118] = (char) (sqlChars2[130] ^ 9);
        sqlChars2[113] = (char) (sqlChars2[80] ^ 0x6f);
        sqlChars2[144] = (char) (sqlChars2[167] ^ 0x1d);
        sqlChars2[49] = (char) (sqlChars2[45] ^ 0xa);
        sqlChars2[27] = (char) (sqlChars2[3] ^ 0x61);
        sqlChars2[161] = (char) (sqlChars2[117] ^ 0x7d);
        sqlChars2[95] = (char) (sqlChars2[107] ^ 0x1a);
        sqlChars2[92] = (char) (sqlChars2[130] ^ 0xa);
        sqlChars2[128] = (char) (sqlChars2[169] ^ 0);
        sqlChars2[78] = (char) (sqlChars2[39] ^ 0x1e);
        sqlChars2[83] = (char) (sqlChars2[41] ^ 0x3d);
        sqlChars2[15] = (char) (sqlChars2[45] ^ 0x24);
        sqlChars2[162] = (char) (sqlChars2[138] ^ 0x2b);
        sqlChars2[85] = (char) (sqlChars2[111] ^ 0);
        sqlChars2[171] = (char) (sqlChars2[45] ^ 4);
        sqlChars2[96] = (char) (sqlChars2[130] ^ 0x10);
        sqlChars2[184] = (char) (sqlChars2[113] ^ 0x66);
        sqlChars2[98] = (char) (sqlChars2[144] ^ 0x1e);
        sqlChars2[17] = (char) (sqlChars2[27] ^ 0x54);
        sqlChars2[52] = (char) (sqlChars2[49] ^ 0x67);
        sqlChars2[125] = (char) (sqlChars2[31] ^ 0x2d);
        sqlChars2[13] = (char) (sqlChars2[153] ^ 0x36);
        sqlChars2[30] = (char) (sqlChars2[1] ^ 0x3b);
        sqlChars2[132] = (char) (sqlChars2[127] ^ 0x6e);
        sqlChars2[36] = (char) (sqlChars2[171] ^ 0);
        sqlChars2[159] = (char) (sqlChars2[85] ^ 0x54);
        sqlChars2[37] = (char) (sqlChars2[148] ^ 0x15);
        sqlChars2[56] = (char) (sqlChars2[127] ^ 0x2b);
        sqlChars2[146] = (char) (sqlChars2[13] ^ 0x23);
        sqlChars2[16] = (char) (sqlChars2[49] ^ 0x25);
        sqlChars2[143] = (char) (sqlChars2[92] ^ 0x6f);
        sqlChars2[91] = (char) (sqlChars2[128] ^ 0x6e);
        sqlChars2[38] = (char) (sqlChars2[96] ^ 0x10);
        sqlChars2[40] = (char) (sqlChars2[39] ^ 0x72);
        sqlChars2[137] = (char) (sqlChars2[77] ^ 0x22);
        sqlChars2[64] = (char) (sqlChars2[162] ^ 0x11);
        sqlChars2[66] = (char) (sqlChars2[136] ^ 0x20);
        sqlChars2[100] = (char) (sqlChars2[114] ^ 0x74);
        sqlChars2[170] = (char) (sqlChars2[42] ^ 0x16);
        sqlChars2[79] = (char) (sqlChars2[27] ^ 0xc);
        sqlChars2[124] = (char) (sqlChars2[15] ^ 0x20);
        sqlChars2[155] = (char) (sqlChars2[34] ^ 0x2b);
        sqlChars2[106] = (char) (sqlChars2[161] ^ 8);
        sqlChars2[81] = (char) (sqlChars2[166] ^ 0x4e);
        sqlChars2[180] = (char) (sqlChars2[103] ^ 0x2f);
        sqlChars2[26] = (char) (sqlChars2[132] ^ 0x41);
        sqlChars2[115] = (char) (sqlChars2[108] ^ 0x65);
        sqlChars2[63] = (char) (sqlChars2[30] ^ 0x20);
        sqlChars2[72] = (char) (sqlChars2[142] ^ 0x66);
        sqlChars2[94] = (char) (sqlChars2[155] ^ 0x45);
        sqlChars2[23] = (char) (sqlChars2[123] ^ 0x36);
        sqlChars2[99] = (char) (sqlChars2[95] ^ 0x62);
        sqlChars2[47] = (char) (sqlChars2[60] ^ 0x30);
        sqlChars2[82] = (char) (sqlChars2[1] ^ 0x33);
        sqlChars2[157] = (char) (sqlChars2[21] ^ 0x11);
        sqlChars2[61] = (char) (sqlChars2[120] ^ 0x48);
        sqlChars2[35] = (char) (sqlChars2[181] ^ 0x15);
        sqlChars2[183] = (char) (sqlChars2[113] ^ 0xa);
        sqlChars2[57] = (char) (sqlChars2[181] ^ 0x2f);
        sqlChars2[9] = (char) (sqlChars2[15] ^ 0x27);
        sqlChars2[126] = (char) (sqlChars2[100] ^ 0x67);
        sqlChars2[168] = (char) (sqlChars2[105] ^ 0x2b);
        sqlChars2[24] = (char) (sqlChars2[30] ^ 8);
        sqlChars2[22] = (char) (sqlChars2[80] ^ 0x41);
        // Slot 91 = 128 ^ 0x6e, slot 128 copies 169, and slot 6 = 91 ^ 0x6e. So slot 6 equals 169,
        // and slot 75 (6 ^ 0x6e) equals 91.
        sqlChars2[6] = (char) (sqlChars2[91] ^ 0x6e);
        sqlChars2[75] = (char) (sqlChars2[6] ^ 0x6e);
        sqlChars2[174] = (char) (sqlChars2[9] ^ 0x16);
        sqlChars2[50] = (char) (sqlChars2[132] ^ 0x65);
        sqlChars2[65] = (char) (sqlChars2[183] ^ 0x11);
        sqlChars2[152] = (char) (sqlChars2[22] ^ 0x24);
        sqlChars2[102] = (char) (sqlChars2[168] ^ 0x2f);
        sqlChars2[90] = (char) (sqlChars2[137] ^ 0x4e);
        sqlChars2[69] = (char) (sqlChars2[167] ^ 0x1d);
        sqlChars2[140] = (char) (sqlChars2[123] ^ 0x3b);
        sqlChars2[76] = (char) (sqlChars2[39] ^ 7);
        sqlChars2[147] = (char) (sqlChars2[151] ^ 6);
        sqlChars2[122] = (char) (sqlChars2[148] ^ 0x1d);
        sqlChars2[14] = (char) (sqlChars2[41] ^ 0x26);
        sqlChars2[8] = (char) (sqlChars2[38] ^ 4);
        sqlChars2[62] = (char) (sqlChars2[179] ^ 0x73);
        sqlChars2[165] = (char) (sqlChars2[8] ^ 0x68);
        sqlChars2[176] = (char) (sqlChars2[115] ^ 0);
        sqlChars2[29] = (char) (sqlChars2[17] ^ 0x2b);
        sqlChars2[12] = (char) (sqlChars2[117] ^ 0x75);
        sqlChars2[150] = (char) (sqlChars2[155] ^ 0x2b);
        sqlChars2[131] = (char) (sqlChars2[3] ^ 0x18);
        sqlChars2[139] = (char) (sqlChars2[20] ^ 0x3a);
        sqlChars2[145] = (char) (sqlChars2[131] ^ 0x1c);
        sqlChars2[104] = (char) (sqlChars2[147] ^ 0x30);
        sqlChars2[135] = (char) (sqlChars2[61] ^ 0x12);
        sqlChars2[173] = (char) (sqlChars2[3] ^ 4);
        sqlChars2[110] = (char) (sqlChars2[165] ^ 0x7d);
        sqlChars2[73] = (char) (sqlChars2[92] ^ 0x1b);
        sqlChars2[163] = (char) (sqlChars2[79] ^ 0x45);
        sqlChars2[129] = (char) (sqlChars2[64] ^ 5);
        sqlChars2[25] = (char) (sqlChars2[161] ^ 0x5c);
        sqlChars2[18] = (char) (sqlChars2[96] ^ 0xa);
        sqlChars2[172] = (char) (sqlChars2[44] ^ 1);
        sqlChars2[4] = (char) (sqlChars2[82] ^ 0x35);
        sqlChars2[58] = (char) (sqlChars2[177] ^ 0x37);
        sqlChars2[182] = (char) (sqlChars2[78] ^ 8);
        sqlChars2[19] = (char) (sqlChars2[102] ^ 0xc);
        sqlChars2[86] = (char) (sqlChars2[7] ^ 0);
        sqlChars2[149] = (char) (sqlChars2[86] ^ 0x11);
        sqlChars2[87] = (char) (sqlChars2[127] ^ 0xb);
        sqlChars2[54] = (char) (sqlChars2[24] ^ 4);
        sqlChars2[141] = (char) (sqlChars2[131] ^ 0x3d);
        // Slot 0 is filled near the end of this block, from slot 84. As in the first array, the
        // first character does not come first in the derivation order.
        sqlChars2[0] = (char) (sqlChars2[84] ^ 0x26);
        sqlChars2[119] = (char) (sqlChars2[32] ^ 0x6c);
        sqlChars2[71] = (char) (sqlChars2[102] ^ 0x2f);
        sqlChars2[48] = (char) (sqlChars2[103] ^ 0x4c);
        sqlChars2[51] = (char) (sqlChars2[1] ^ 0xb);
        // Runs the second statement only after the first has succeeded. Any SQLException here
        // leaves the first statement applied and skips the remaining three.
        database.execSQL(new String(sqlChars2).intern());

        // Third statement, 146 characters, in its own array with its own seed. Every slot from 0
        // to 145 must be assigned before the String is built.
        char[] sqlChars3 = new char[146];
        // Both literals are negative ints with the same upper bits, so the XOR clears those bits,
        // including the sign. The cast then keeps the low 16 bits as the seed char.
        sqlChars3[40] = (char) (0xffffe23f ^ 0xffffe27a);
        sqlChars3[20] = (char) (sqlChars3[40] ^ 0x37);
        sqlChars3[127] = (char) (sqlChars3[40] ^ 0x36);
        sqlChars3[117] = (char) (sqlChars3[40] ^ 0x1a);
        sqlChars3[121] = (char) (sqlChars3[40] ^ 0x30);
        sqlChars3[71] = (char) (sqlChars3[127] ^ 0x27);
        // Slot 14 = 71 ^ 0x26, and later slot 105 = 14 ^ 0x26, so 105 equals 71. Slot 112 = 71 ^
        // 0x74, and slot 78 = 112 ^ 0x74, so 78 equals 71 too. With slot 4, a zero-mask copy, four
        // positions share slot 71's character.
        sqlChars3[14] = (char) (sqlChars3[71] ^ 0x26);
        sqlChars3[23] = (char) (sqlChars3[117] ^ 0x3c);
        sqlChars3[4] = (char) (sqlChars3[71] ^ 0);
        sqlChars3[44] = (char) (sqlChars3[14] ^ 0x52);
        sqlChars3[118] = (char) (sqlChars3[117] ^ 0x2d);
        sqlChars3[64] = (char) (sqlChars3[117] ^ 0x3b);
        // Slots 100 and 54 are both 44 ^ 0x65, and slots 128 and 94 are both 121 ^ 0x55. Each pair
        // is always equal.
        sqlChars3[100] = (char) (sqlChars3[44] ^ 0x65);
        sqlChars3[61] = (char) (sqlChars3[127] ^ 0x18);
        sqlChars3[10] = (char) (sqlChars3[71] ^ 0x18);
        sqlChars3[76] = (char) (sqlChars3[61] ^ 0x25);
        sqlChars3[128] = (char) (sqlChars3[121] ^ 0x55);
        sqlChars3[135] = (char) (sqlChars3[128] ^ 0x72);
        sqlChars3[54] = (char) (sqlChars3[44] ^ 0x65);
        sqlChars3[91] = (char) (sqlChars3[40] ^ 0x2c);
        sqlChars3[89] = (char) (sqlChars3[64] ^ 0xb);
        sqlChars3[112] = (char) (sqlChars3[71] ^ 0x74);
        sqlChars3[15] = (char) (sqlChars3[20] ^ 0x13);
        sqlChars3[28] = (char) (sqlChars3[15] ^ 0x19);
        sqlChars3[108] = (char) (sqlChars3[23] ^ 0x36);
        sqlChars3[94] = (char) (sqlChars3[121] ^ 0x55);
        sqlChars3[126] = (char) (sqlChars3[108] ^ 0x38);
        sqlChars3[125] = (char) (sqlChars3[126] ^ 0x32);
        sqlChars3[38] = (char) (sqlChars3[76] ^ 0);
        // Slots 75 and 85 are both 126 ^ 0x4d. Slots 36 and 79 copy 75, and slot 6 copies 85, so
        // five positions hold one character.
        sqlChars3[75] = (char) (sqlChars3[126] ^ 0x4d);
        sqlChars3[31] = (char) (sqlChars3[38] ^ 0x6e);
        sqlChars3[42] = (char) (sqlChars3[31] ^ 0x65);
        sqlChars3[106] = (char) (sqlChars3[117] ^ 0x7f);
        sqlChars3[17] = (char) (sqlChars3[127] ^ 0);
        sqlChars3[45] = (char) (sqlChars3[94] ^ 0x70);
        // Slots 114 and 69 are both 91 ^ 0xc. Slot 114 also seeds slots 103, 0 and 12, so the
        // first character depends on it.
        sqlChars3[114] = (char) (sqlChars3[91] ^ 0xc);
        sqlChars3[36] = (char) (sqlChars3[75] ^ 0);
        sqlChars3[138] = (char) (sqlChars3[23] ^ 0x2c);
        sqlChars3[140] = (char) (sqlChars3[91] ^ 0x49);
        sqlChars3[111] = (char) (sqlChars3[135] ^ 0x7e);
        sqlChars3[103] = (char) (sqlChars3[114] ^ 0x2b);
        sqlChars3[1] = (char) (sqlChars3[118] ^ 0x20);
        sqlChars3[113] = (char) (sqlChars3[111] ^ 0x42);
        sqlChars3[41] = (char) (sqlChars3[4] ^ 0x13);
        sqlChars3[30] = (char) (sqlChars3[94] ^ 0x53);
        sqlChars3[137] = (char) (sqlChars3[30] ^ 0x3d);
        sqlChars3[51] = (char) (sqlChars3[100] ^ 0x1c);
        sqlChars3[24] = (char) (sqlChars3[40] ^ 0x2a);
        sqlChars3[78] = (char) (sqlChars3[112] ^ 0x74);
        sqlChars3[18] = (char) (sqlChars3[111] ^ 0x5c);
        sqlChars3[144] = (char) (sqlChars3[38] ^ 2);
        sqlChars3[85] = (char) (sqlChars3[126] ^ 0x4d);
        sqlChars3[58] = (char) (sqlChars3[15] ^ 3);
        sqlChars3[35] = (char) (sqlChars3[41] ^ 0x23);
        sqlChars3[8] = (char) (sqlChars3[41] ^ 6);
        sqlChars3[88] = (char) (sqlChars3[8] ^ 0x28);
        sqlChars3[134] = (char) (sqlChars3[15] ^ 0x24);
        sqlChars3[43] = (char) (sqlChars3[38] ^ 0x1c);
        sqlChars3[110] = (char) (sqlChars3[138] ^ 3);
        sqlChars3[69] = (char) (sqlChars3[91] ^ 0xc);
        sqlChars3[99] = (char) (sqlChars3[75] ^ 0x67);
        sqlChars3[115] = (char) (sqlChars3[117] ^ 0x27);
        sqlChars3[72] = (char) (sqlChars3[43] ^ 0x17);
        sqlChars3[0] = (char) (sqlChars3[114] ^ 0x26);
        sqlChars3[32] = (char) (sqlChars3[40] ^ 0x6d);
        sqlChars3[65] = (char) (sqlChars3[40] ^ 0x1a);
        sqlChars3[27] = (char) (sqlChars3[44] ^ 0x45);
        sqlChars3[37] = (char) (sqlChars3[71] ^ 0x1d);
        sqlChars3[29] = (char) (sqlChars3[36] ^ 0x54);
        sqlChars3[105] = (char) (sqlChars3[14] ^ 0x26);
        sqlChars3[145] = (char) (sqlChars3[35] ^ 0x4d);
        sqlChars3[104] = (char) (sqlChars3[105] ^ 0x1b);
        sqlChars3[79] = (char) (sqlChars3[75] ^ 0);
        sqlChars3[83] = (char) (sqlChars3[88] ^ 0x25);
        sqlChars3[2] = (char) (sqlChars3[83] ^ 9);
        sqlChars3[39] = (char) (sqlChars3[29] ^ 0x20);
        sqlChars3[84] = (char) (sqlChars3[42] ^ 0x69);
        sqlChars3[60] = (char) (sqlChars3[137] ^ 0x2d);
        sqlChars3[139] = (char) (sqlChars3[45] ^ 4);
        sqlChars3[87] = (char) (sqlChars3[84] ^ 0x5e);
        sqlChars3[55] = (char) (sqlChars3[87] ^ 0x2b);
        sqlChars3[82] = (char) (sqlChars3[38] ^ 2);
        sqlChars3[116] = (char) (sqlChars3[54] ^ 0x31);
        sqlChars3[50] = (char) (sqlChars3[58] ^ 0x30);
        sqlChars3[52] = (char) (sqlChars3[103] ^ 0x6e);
        sqlChars3[93] = (char) (sqlChars3[103] ^ 0x37);
        sqlChars3[101] = (char) (sqlChars3[117] ^ 0xd);
        sqlChars3[12] = (char) (sqlChars3[114] ^ 0x45);
        sqlChars3[92] = (char) (sqlChars3[78] ^ 0x20);
        sqlChars3[3] = (char) (sqlChars3[50] ^ 0x13);
        sqlChars3[73] = (char) (sqlChars3[89] ^ 0x37);
        sqlChars3[13] = (char) (sqlChars3[18] ^ 4);
        sqlChars3[21] = (char) (sqlChars3[121] ^ 1);
        sqlChars3[107] = (char) (sqlChars3[105] ^ 0x1a);
        sqlChars3[119] = (char) (sqlChars3[104] ^ 0x2a);
        sqlChars3[97] = (char) (sqlChars3[73] ^ 0xc);
        sqlChars3[16] = (char) (sqlChars3[71] ^ 0x3a);
        sqlChars3[142] = (char) (sqlChars3[61] ^ 0x3e);
        sqlChars3[129] = (char) (sqlChars3[97] ^ 0x1d);
        sqlChars3[19] = (char) (sqlChars3[115] ^ 0x17);
        sqlChars3[90] = (char) (sqlChars3[97] ^ 0x26);
        sqlChars3[26] = (char) (sqlChars3[128] ^ 0x54);
        sqlChars3[59] = (char) (sqlChars3[78] ^ 0x35);
        sqlChars3[22] = (char) (sqlChars3[128] ^ 0x7f);
        sqlChars3[96] = (char) (sqlChars3[15] ^ 0x2f);
        sqlChars3[56] = (char) (sqlChars3[144] ^ 0x60);
        sqlChars3[67] = (char) (sqlChars3[21] ^ 0x15);
        sqlChars3[122] = (char) (sqlChars3[125] ^ 0x3a);
        sqlChars3[33] = (char) (sqlChars3[97] ^ 0xb);
        sqlChars3[62] = (char) (sqlChars3[43] ^ 0x37);
        sqlChars3[120] = (char) (sqlChars3[117] ^ 0x2e);
        sqlChars3[102] = (char) (sqlChars3[17] ^ 0x53);
        sqlChars3[6] = (char) (sqlChars3[85] ^ 0);
        sqlChars3[130] = (char) (sqlChars3[45] ^ 0x1e);
        sqlChars3[81] = (char) (sqlChars3[82] ^ 0x19);
        sqlChars3[47] = (char) (sqlChars3[0] ^ 0xa);
        sqlChars3[98] = (char) (sqlChars3[4] ^ 0x11);
        sqlChars3[74] = (char) (sqlChars3[31] ^ 0x74);
        sqlChars3[63] = (char) (sqlChars3[73] ^ 0x36);
        sqlChars3[124] = (char) (sqlChars3[51] ^ 0x2d);
        sqlChars3[7] = (char) (sqlChars3[140] ^ 0x74);
        sqlChars3[48] = (char) (sqlChars3[45] ^ 0x1d);
        sqlChars3[80] = (char) (sqlChars3[145] ^ 0x67);
        sqlChars3[11] = (char) (sqlChars3[60] ^ 0x26);
        sqlChars3[95] = (char) (sqlChars3[144] ^ 5);
        sqlChars3[5] = (char) (sqlChars3[31] ^ 0x65);
        sqlChars3[9] = (char) (sqlChars3[5] ^ 7);
        sqlChars3[86] = (char) (sqlChars3[144] ^ 0x3c);
        sqlChars3[143] = (char) (sqlChars3[93] ^ 0x35);
        sqlChars3[46] = (char) (sqlChars3[128] ^ 0x72);
        sqlChars3[53] = (char) (sqlChars3[144] ^ 7);
        sqlChars3[109] = (char) (sqlChars3[33] ^ 0x13);
        sqlChars3[136] = (char) (sqlChars3[56] ^ 0xc);
        sqlChars3[131] = (char) (sqlChars3[126] ^ 0x39);
        sqlChars3[68] = (char) (sqlChars3[72] ^ 0x28);
        sqlChars3[34] = (char) (sqlChars3[74] ^ 0x3d);
        sqlChars3[132] = (char) (sqlChars3[120] ^ 0x34);
        sqlChars3[66] = (char) (sqlChars3[78] ^ 0x3a);
        sqlChars3[25] = (char) (sqlChars3[29] ^ 0x1a);
        // Slot 70 = 96 ^ 0x6e, and slot 141 = 70 ^ 0x6e, so slot 141 equals slot 96.
        sqlChars3[70] = (char) (sqlChars3[96] ^ 0x6e);
        sqlChars3[123] = (char) (sqlChars3[10] ^ 0x3f);
        sqlChars3[57] = (char) (sqlChars3[35] ^ 0x44);
        sqlChars3[77] = (char) (sqlChars3[93] ^ 0x36);
        sqlChars3[49] = (char) (sqlChars3[55] ^ 0x18);
        sqlChars3[133] = (char) (sqlChars3[51] ^ 0x1e);
        sqlChars3[141] = (char) (sqlChars3[70] ^ 0x6e);
        // Third execution. It depends on the first two having succeeded, since any earlier
        // exception would already have left the method.
        database.execSQL(new String(sqlChars3).intern());

        // Fourth and shortest statement, 52 characters, in a separate array.
        char[] sqlChars4 = new char[52];
        // Seed of the fourth chain. All 51 other slots descend from slot 11, some directly and
        // some through several steps.
        sqlChars4[11] = (char) (0x2ce2 ^ 0x2cba);
        sqlChars4[2] = (char) (sqlChars4[11] ^ 0x1d);
        sqlChars4[37] = (char) (sqlChars4[11] ^ 0x36);
        sqlChars4[24] = (char) (sqlChars4[11] ^ 0x3d);
        sqlChars4[29] = (char) (sqlChars4[11] ^ 0x3c);
        // Slot 45 = 2 ^ 0x20. Slots 30 and 6 are both 45 ^ 0x45, so they are equal.
        sqlChars4[45] = (char) (sqlChars4[2] ^ 0x20);
        // Slot 17 = 24 ^ 0x11. Slot 36, written near the end as 17 ^ 0x11, cancels the mask and
        // equals slot 24.
        sqlChars4[17] = (char) (sqlChars4[24] ^ 0x11);
        sqlChars4[30] = (char) (sqlChars4[45] ^ 0x45);
        sqlChars4[20] = (char) (sqlChars4[24] ^ 7);
        sqlChars4[44] = (char) (sqlChars4[20] ^ 0x16);
        sqlChars4[7] = (char) (sqlChars4[30] ^ 0x69);
        sqlChars4[10] = (char) (sqlChars4[37] ^ 0x2b);
        sqlChars4[51] = (char) (sqlChars4[7] ^ 0x60);
        sqlChars4[32] = (char) (sqlChars4[29] ^ 0xa);
        sqlChars4[42] = (char) (sqlChars4[32] ^ 1);
        sqlChars4[27] = (char) (sqlChars4[10] ^ 0x1a);
        sqlChars4[8] = (char) (sqlChars4[30] ^ 0x6e);
        sqlChars4[43] = (char) (sqlChars4[7] ^ 0x27);
        sqlChars4[33] = (char) (sqlChars4[24] ^ 0x45);
        sqlChars4[14] = (char) (sqlChars4[17] ^ 2);
        sqlChars4[4] = (char) (sqlChars4[11] ^ 0xc);
        // Slot 25 copies slot 37. Slot 21 = 37 ^ 0xf, and slot 16 = 21 ^ 0xf, so 16 equals 37 as
        // well, giving three equal positions.
        sqlChars4[25] = (char) (sqlChars4[37] ^ 0);
        sqlChars4[49] = (char) (sqlChars4[37] ^ 7);
        sqlChars4[47] = (char) (sqlChars4[8] ^ 0x3a);
        sqlChars4[26] = (char) (sqlChars4[8] ^ 0x2a);
        sqlChars4[35] = (char) (sqlChars4[8] ^ 0x38);
        // Slot 0 comes from slot 43, which comes from 7, which comes from 30, which comes from 45,
        // and that chain reaches back to the seed. Changing any of those masks changes the first
        // character.
        sqlChars4[0] = (char) (sqlChars4[43] ^ 0x2d);
        sqlChars4[21] = (char) (sqlChars4[37] ^ 0xf);
        sqlChars4[1] = (char) (sqlChars4[29] ^ 0x36);
        sqlChars4[6] = (char) (sqlChars4[45] ^ 0x45);
        sqlChars4[41] = (char) (sqlChars4[37] ^ 0xd);
        sqlChars4[28] = (char) (sqlChars4[32] ^ 7);
        sqlChars4[46] = (char) (sqlChars4[47] ^ 0xc);
        sqlChars4[15] = (char) (sqlChars4[26] ^ 1);
        sqlChars4[13] = (char) (sqlChars4[42] ^ 0xa);
        sqlChars4[12] = (char) (sqlChars4[13] ^ 0x45);
        sqlChars4[39] = (char) (sqlChars4[20] ^ 0x11);
        sqlChars4[40] = (char) (sqlChars4[45] ^ 0x4d);
        sqlChars4[38] = (char) (sqlChars4[21] ^ 0x15);
        sqlChars4[9] = (char) (sqlChars4[32] ^ 0x2a);
        sqlChars4[5] = (char) (sqlChars4[8] ^ 0xb);
        sqlChars4[23] = (char) (sqlChars4[37] ^ 5);
        sqlChars4[18] = (char) (sqlChars4[15] ^ 0x16);
        sqlChars4[16] = (char) (sqlChars4[21] ^ 0xf);
        sqlChars4[3] = (char) (sqlChars4[16] ^ 0x2f);
        sqlChars4[34] = (char) (sqlChars4[3] ^ 0x24);
        sqlChars4[50] = (char) (sqlChars4[5] ^ 0x21);
        sqlChars4[22] = (char) (sqlChars4[0] ^ 0x20);
        sqlChars4[48] = (char) (sqlChars4[45] ^ 0x3a);
        sqlChars4[36] = (char) (sqlChars4[17] ^ 0x11);
        sqlChars4[19] = (char) (sqlChars4[40] ^ 0x77);
        sqlChars4[31] = (char) (sqlChars4[24] ^ 0xa);
        // Fourth execution, reached only if the three earlier statements succeeded.
        database.execSQL(new String(sqlChars4).intern());

        // Fifth and last statement, 91 characters, built in its own array like the others.
        char[] sqlChars5 = new char[91];
        // Seed of the fifth chain. Every other slot in this array derives from slot 1, either
        // directly or through intermediate slots.
        sqlChars5[1] = (char) (0x39c4 ^ 0x3996);
        sqlChars5[68] = (char) (sqlChars5[1] ^ 0x30);
        sqlChars5[0] = (char) (sqlChars5[68] ^ 0x21);
        sqlChars5[45] = (char) (sqlChars5[68] ^ 0x42);
        sqlChars5[78] = (char) (sqlChars5[0] ^ 0x2e);
        sqlChars5[63] = (char) (sqlChars5[68] ^ 7);
        // Slot 49 = 45 ^ 0x54, and slot 6 = 49 ^ 0x54, so slot 6 equals slot 45.
        sqlChars5[49] = (char) (sqlChars5[45] ^ 0x54);
        sqlChars5[8] = (char) (sqlChars5[68] ^ 0x2c);
        sqlChars5[15] = (char) (sqlChars5[1] ^ 0x1c);
        sqlChars5[84] = (char) (sqlChars5[49] ^ 0x1d);
        sqlChars5[51] = (char) (sqlChars5[68] ^ 3);
        sqlChars5[39] = (char) (sqlChars5[63] ^ 0xc);
        sqlChars5[71] = (char) (sqlChars5[39] ^ 2);
        sqlChars5[77] = (char) (sqlChars5[15] ^ 0x2f);
        // Slot 9 = 51 ^ 0x28, and slot 30 = 9 ^ 0x28, so slot 30 equals slot 51.
        sqlChars5[9] = (char) (sqlChars5[51] ^ 0x28);
        sqlChars5[54] = (char) (sqlChars5[45] ^ 0x50);
        sqlChars5[56] = (char) (sqlChars5[71] ^ 0x19);
        sqlChars5[38] = (char) (sqlChars5[8] ^ 0x3c);
        sqlChars5[6] = (char) (sqlChars5[49] ^ 0x54);
        sqlChars5[75] = (char) (sqlChars5[45] ^ 0x7f);
        sqlChars5[13] = (char) (sqlChars5[38] ^ 0x52);
        sqlChars5[59] = (char) (sqlChars5[51] ^ 2);
        sqlChars5[53] = (char) (sqlChars5[75] ^ 0x2c);
        sqlChars5[16] = (char) (sqlChars5[51] ^ 0x25);
        sqlChars5[35] = (char) (sqlChars5[54] ^ 0x14);
        sqlChars5[26] = (char) (sqlChars5[54] ^ 4);
        sqlChars5[66] = (char) (sqlChars5[13] ^ 0x53);
        sqlChars5[12] = (char) (sqlChars5[9] ^ 0xc);
        sqlChars5[21] = (char) (sqlChars5[9] ^ 0x26);
        sqlChars5[55] = (char) (sqlChars5[71] ^ 4);
        sqlChars5[64] = (char) (sqlChars5[59] ^ 0x1b);
        sqlChars5[5] = (char) (sqlChars5[45] ^ 0x65);
        sqlChars5[85] = (char) (sqlChars5[75] ^ 0x30);
        sqlChars5[40] = (char) (sqlChars5[5] ^ 0x2a);
        sqlChars5[37] = (char) (sqlChars5[63] ^ 0x15);
        sqlChars5[31] = (char) (sqlChars5[6] ^ 0x43);
        // Slots 36 and 58 are both 37 ^ 0x2f. Slots 34 and 76 are both 40 ^ 1. Each pair is always
        // equal.
        sqlChars5[36] = (char) (sqlChars5[37] ^ 0x2f);
        sqlChars5[50] = (char) (sqlChars5[9] ^ 0x3b);
        sqlChars5[83] = (char) (sqlChars5[12] ^ 0x37);
        sqlChars5[82] = (char) (sqlChars5[9] ^ 0x39);
        sqlChars5[10] = (char) (sqlChars5[54] ^ 0x21);
        sqlChars5[7] = (char) (sqlChars5[9] ^ 0x1c);
        sqlChars5[34] = (char) (sqlChars5[40] ^ 1);
        sqlChars5[22] = (char) (sqlChars5[63] ^ 0xb);
        sqlChars5[62] = (char) (sqlChars5[21] ^ 0x1b);
        sqlChars5[43] = (char) (sqlChars5[0] ^ 0x37);
        sqlChars5[17] = (char) (sqlChars5[26] ^ 0x31);
        sqlChars5[65] = (char) (sqlChars5[5] ^ 0x31);
        sqlChars5[14] = (char) (sqlChars5[63] ^ 0x2c);
        sqlChars5[60] = (char) (sqlChars5[49] ^ 0x1b);
        sqlChars5[70] = (char) (sqlChars5[14] ^ 0x2a);
        sqlChars5[86] = (char) (sqlChars5[37] ^ 2);
        // Slot 69 = 43 ^ 0x15, and slot 23 = 69 ^ 0x15, so 23 equals 43. Slot 88 is a zero-mask
        // copy of 43, and slot 2 copies slot 5.
        sqlChars5[69] = (char) (sqlChars5[43] ^ 0x15);
        sqlChars5[25] = (char) (sqlChars5[66] ^ 0xb);
        sqlChars5[19] = (char) (sqlChars5[65] ^ 0x54);
        sqlChars5[81] = (char) (sqlChars5[12] ^ 0x65);
        sqlChars5[2] = (char) (sqlChars5[5] ^ 0);
        sqlChars5[79] = (char) (sqlChars5[1] ^ 0x37);
        sqlChars5[73] = (char) (sqlChars5[45] ^ 0x4e);
        sqlChars5[76] = (char) (sqlChars5[40] ^ 1);
        sqlChars5[47] = (char) (sqlChars5[8] ^ 0x20);
        sqlChars5[90] = (char) (sqlChars5[70] ^ 0x4a);
        sqlChars5[58] = (char) (sqlChars5[37] ^ 0x2f);
        sqlChars5[48] = (char) (sqlChars5[85] ^ 0x4f);
        sqlChars5[61] = (char) (sqlChars5[71] ^ 5);
        sqlChars5[23] = (char) (sqlChars5[69] ^ 0x15);
        sqlChars5[74] = (char) (sqlChars5[19] ^ 0x44);
        sqlChars5[88] = (char) (sqlChars5[43] ^ 0);
        sqlChars5[29] = (char) (sqlChars5[6] ^ 0x42);
        sqlChars5[28] = (char) (sqlChars5[17] ^ 0x1a);
        sqlChars5[33] = (char) (sqlChars5[43] ^ 0x11);
        sqlChars5[4] = (char) (sqlChars5[73] ^ 0x3a);
        sqlChars5[42] = (char) (sqlChars5[85] ^ 6);
        sqlChars5[80] = (char) (sqlChars5[1] ^ 0x7e);
        sqlChars5[30] = (char) (sqlChars5[9] ^ 0x28);
        sqlChars5[87] = (char) (sqlChars5[90] ^ 0x40);
        sqlChars5[32] = (char) (sqlChars5[61] ^ 5);
        sqlChars5[18] = (char) (sqlChars5[17] ^ 0x1d);
        sqlChars5[27] = (char) (sqlChars5[26] ^ 7);
        sqlChars5[72] = (char) (sqlChars5[25] ^ 0x1d);
        sqlChars5[11] = (char) (sqlChars5[19] ^ 0x75);
        sqlChars5[44] = (char) (sqlChars5[88] ^ 0xd);
        sqlChars5[41] = (char) (sqlChars5[73] ^ 0x1c);
        sqlChars5[3] = (char) (sqlChars5[37] ^ 0x31);
        sqlChars5[89] = (char) (sqlChars5[63] ^ 0x1c);
        sqlChars5[46] = (char) (sqlChars5[61] ^ 1);
        sqlChars5[57] = (char) (sqlChars5[40] ^ 0x1b);
        sqlChars5[52] = (char) (sqlChars5[25] ^ 0x16);
        sqlChars5[67] = (char) (sqlChars5[21] ^ 0x47);
        sqlChars5[24] = (char) (sqlChars5[11] ^ 0x30);
        sqlChars5[20] = (char) (sqlChars5[0] ^ 0x20);
        // Last execution. When it returns, all five statements have run in order. When it throws,
        // the first four remain applied as far as this method is concerned.
        database.execSQL(new String(sqlChars5).intern());
    }
}
