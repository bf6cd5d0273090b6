/*
 * Runs three fixed SQL statements in order on the SQLiteDatabase it is given, as a SchemaStep with
 * no state and no other input. Each statement is built in its own char array, of 63, 35 and 208
 * slots, by a chain of XOR steps rooted in one constant pair. Each array becomes a String for its
 * own execSQL call before the next array is built, and the arrays never read one another.
 */
package app.schema;

import android.database.sqlite.SQLiteDatabase;

public final class SchemaStepTwo implements SchemaStep {

    @Override
    public final void run(final SQLiteDatabase database) {
        // Each statement text is assembled character by character at runtime
        char[] cs = new char[63];
        // Slot 48 roots this chain, and the cast keeps the low 16 bits of the int result; every
        // other slot in cs traces back to it, so changing either constant alters all 63
        // characters.
        cs[48] = (char) (0x212c ^ 0x210c);
        cs[45] = (char) (cs[48] ^ 0x6e);
        cs[11] = (char) (cs[45] ^ 0x6e);
        cs[37] = (char) (cs[11] ^ 0x62);
        cs[12] = (char) (cs[48] ^ 0x45);
        cs[44] = (char) (cs[45] ^ 0x6e);
        cs[59] = (char) (cs[48] ^ 0x6c);
        cs[39] = (char) (cs[11] ^ 0x6f);
        cs[46] = (char) (cs[11] ^ 0x6f);
        cs[51] = (char) (cs[11] ^ 0x6c);
        cs[6] = (char) (cs[44] ^ 0x74);
        cs[42] = (char) (cs[12] ^ 0x24);
        cs[7] = (char) (cs[51] ^ 0xd);
        cs[3] = (char) (cs[45] ^ 0xb);
        cs[10] = (char) (cs[39] ^ 0xa);
        cs[17] = (char) (cs[10] ^ 0x36);
        cs[49] = (char) (cs[37] ^ 0xc);
        cs[62] = (char) (cs[6] ^ 0x65);
        cs[50] = (char) (cs[62] ^ 0x64);
        cs[14] = (char) (cs[45] ^ 0x2b);
        cs[57] = (char) (cs[10] ^ 4);
        cs[23] = (char) (cs[57] ^ 2);
        cs[31] = (char) (cs[62] ^ 0x5f);
        cs[13] = (char) (cs[59] ^ 0x3a);
        cs[27] = (char) (cs[7] ^ 0xc);
        // XOR with 0 makes slot 24 a plain copy of slot 46; editing slot 46 changes both, plus
        // slots 41, 0, 4, 5, 58 and 28, which derive from 46 directly or through another slot.
        cs[24] = (char) (cs[46] ^ 0);
        cs[41] = (char) (cs[46] ^ 0xa);
        cs[43] = (char) (cs[48] ^ 0x6e);
        cs[60] = (char) (cs[45] ^ 0x1a);
        cs[34] = (char) (cs[43] ^ 0x20);
        cs[21] = (char) (cs[62] ^ 0x75);
        cs[0] = (char) (cs[46] ^ 0xe);
        cs[61] = (char) (cs[51] ^ 0x6c);
        cs[47] = (char) (cs[34] ^ 0x3a);
        cs[18] = (char) (cs[49] ^ 0x6e);
        cs[16] = (char) (cs[18] ^ 0x54);
        cs[9] = (char) (cs[37] ^ 0xe);
        cs[32] = (char) (cs[60] ^ 0x38);
        cs[38] = (char) (cs[49] ^ 1);
        cs[15] = (char) (cs[44] ^ 0x4e);
        cs[19] = (char) (cs[47] ^ 0x15);
        cs[53] = (char) (cs[17] ^ 0x53);
        cs[56] = (char) (cs[7] ^ 7);
        cs[4] = (char) (cs[46] ^ 0x1d);
        cs[40] = (char) (cs[38] ^ 3);
        cs[8] = (char) (cs[50] ^ 0x17);
        cs[33] = (char) (cs[45] ^ 0x27);
        cs[22] = (char) (cs[8] ^ 0x62);
        cs[25] = (char) (cs[32] ^ 0x20);
        cs[2] = (char) (cs[56] ^ 0x12);
        cs[54] = (char) (cs[18] ^ 0x64);
        cs[20] = (char) (cs[2] ^ 0x10);
        cs[26] = (char) (cs[15] ^ 0x3b);
        cs[55] = (char) (cs[43] ^ 0xb);
        cs[52] = (char) (cs[45] ^ 2);
        cs[35] = (char) (cs[38] ^ 0x2a);
        cs[1] = (char) (cs[31] ^ 0x22);
        cs[30] = (char) (cs[1] ^ 0x25);
        cs[58] = (char) (cs[24] ^ 0x1a);
        cs[29] = (char) (cs[21] ^ 0x64);
        cs[28] = (char) (cs[24] ^ 1);
        cs[5] = (char) (cs[4] ^ 0x72);
        cs[36] = (char) (cs[25] ^ 0x6c);
        // intern returns the pooled copy of the text. If execSQL throws SQLException here, the two
        // statements below are never built or run.
        database.execSQL(new String(cs).intern());
        // Built only after the first statement has returned, so if this one fails the first has
        // already been executed; whether it stays applied depends on any transaction the caller
        // holds. All 35 slots, 0 to 34, are written once.
        char[] cs1 = new char[35];
        // Slot 26 roots this chain; both constants are negative ints, and the char cast keeps only
        // the low 16 bits of their XOR.
        cs1[26] = (char) (0xffffa1ca ^ 0xffffa195);
        cs1[21] = (char) (cs1[26] ^ 0x3a);
        cs1[14] = (char) (cs1[26] ^ 0x1a);
        cs1[30] = (char) (cs1[21] ^ 9);
        cs1[18] = (char) (cs1[21] ^ 0x31);
        cs1[23] = (char) (cs1[14] ^ 0x20);
        // Slot 19 derives from slot 18, itself from 21 and 26, so a change to slot 21's mask
        // ripples into 18, 19, 20, 6, 8 and every slot built on them.
        cs1[19] = (char) (cs1[18] ^ 7);
        cs1[20] = (char) (cs1[19] ^ 0x73);
        cs1[8] = (char) (cs1[18] ^ 0x18);
        cs1[33] = (char) (cs1[20] ^ 0x44);
        cs1[6] = (char) (cs1[19] ^ 0x12);
        cs1[28] = (char) (cs1[8] ^ 0x2d);
        cs1[31] = (char) (cs1[23] ^ 0xa);
        cs1[3] = (char) (cs1[31] ^ 0x3f);
        cs1[4] = (char) (cs1[3] ^ 0x70);
        cs1[12] = (char) (cs1[30] ^ 0x2a);
        cs1[13] = (char) (cs1[30] ^ 0x4c);
        cs1[15] = (char) (cs1[20] ^ 0x78);
        cs1[32] = (char) (cs1[4] ^ 0x41);
        cs1[27] = (char) (cs1[30] ^ 0x1c);
        cs1[17] = (char) (cs1[30] ^ 0x3f);
        cs1[9] = (char) (cs1[18] ^ 0x11);
        cs1[11] = (char) (cs1[17] ^ 0x1a);
        cs1[2] = (char) (cs1[26] ^ 0x10);
        cs1[22] = (char) (cs1[12] ^ 0x30);
        cs1[24] = (char) (cs1[32] ^ 0xf);
        // XOR with 0 makes slot 10 a copy of slot 20, and slot 1 then builds on that copy.
        cs1[10] = (char) (cs1[20] ^ 0);
        cs1[29] = (char) (cs1[20] ^ 0x59);
        cs1[1] = (char) (cs1[10] ^ 0x72);
        cs1[25] = (char) (cs1[13] ^ 0x54);
        cs1[0] = (char) (cs1[9] ^ 1);
        cs1[34] = (char) (cs1[25] ^ 7);
        cs1[16] = (char) (cs1[22] ^ 0x3f);
        cs1[5] = (char) (cs1[21] ^ 0x31);
        cs1[7] = (char) (cs1[18] ^ 0x16);
        // Executed as its own call because execSQL takes one statement; a failure here leaves the
        // first statement already run and stops the third from being built.
        database.execSQL(new String(cs1).intern());
        char[] cs2 = new char[208];
        // Slot 117 roots this chain and is read directly by many later lines, so changing either
        // constant alters every character of the third statement.
        cs2[117] = (char) (0x376 ^ 0x32f);
        // Slots 207 and 151 both apply 0x40 to slot 204, which holds slot 117 ^ 0x30, so those two
        // slots always hold the same character.
        cs2[204] = (char) (cs2[117] ^ 0x30);
        cs2[196] = (char) (cs2[117] ^ 0x75);
        cs2[141] = (char) (cs2[117] ^ 0x3c);
        cs2[50] = (char) (cs2[196] ^ 0x62);
        cs2[34] = (char) (cs2[141] ^ 0xb);
        cs2[75] = (char) (cs2[34] ^ 0x3c);
        cs2[3] = (char) (cs2[141] ^ 0x24);
        cs2[182] = (char) (cs2[34] ^ 0x4e);
        cs2[70] = (char) (cs2[34] ^ 0x20);
        cs2[186] = (char) (cs2[204] ^ 0x18);
        cs2[161] = (char) (cs2[34] ^ 0x2b);
        cs2[132] = (char) (cs2[204] ^ 0x2f);
        cs2[127] = (char) (cs2[50] ^ 0x2a);
        cs2[55] = (char) (cs2[127] ^ 0x31);
        cs2[57] = (char) (cs2[75] ^ 0x1e);
        cs2[189] = (char) (cs2[186] ^ 0x1f);
        // XOR with 0 only copies a slot: here slot 54 repeats slot 50, just as slots 197, 33, 59,
        // 94, 97, 138, 160 and 118 repeat 182, 141, 49, 56, 140, 47, 4 and 155.
        cs2[54] = (char) (cs2[50] ^ 0);
        cs2[150] = (char) (cs2[189] ^ 0xa);
        cs2[112] = (char) (cs2[34] ^ 0x29);
        cs2[2] = (char) (cs2[117] ^ 0x1c);
        cs2[197] = (char) (cs2[182] ^ 0);
        cs2[114] = (char) (cs2[50] ^ 0x6e);
        cs2[151] = (char) (cs2[204] ^ 0x40);
        cs2[33] = (char) (cs2[141] ^ 0);
        cs2[157] = (char) (cs2[114] ^ 0x65);
        cs2[87] = (char) (cs2[132] ^ 0x24);
        cs2[110] = (char) (cs2[204] ^ 0x2c);
        cs2[128] = (char) (cs2[157] ^ 0x6c);
        cs2[174] = (char) (cs2[132] ^ 0xb);
        cs2[158] = (char) (cs2[189] ^ 0x22);
        cs2[71] = (char) (cs2[57] ^ 0x18);
        cs2[98] = (char) (cs2[110] ^ 0xb);
        cs2[10] = (char) (cs2[204] ^ 0x25);
        cs2[65] = (char) (cs2[3] ^ 0x1e);
        cs2[162] = (char) (cs2[186] ^ 0x51);
        cs2[142] = (char) (cs2[128] ^ 0x5f);
        cs2[92] = (char) (cs2[117] ^ 0x79);
        cs2[73] = (char) (cs2[50] ^ 9);
        cs2[201] = (char) (cs2[150] ^ 0xa);
        cs2[163] = (char) (cs2[34] ^ 0x2d);
        cs2[56] = (char) (cs2[117] ^ 0x15);
        cs2[18] = (char) (cs2[127] ^ 0x3b);
        cs2[105] = (char) (cs2[92] ^ 0x6c);
        cs2[41] = (char) (cs2[141] ^ 0x45);
        cs2[134] = (char) (cs2[132] ^ 0x14);
        cs2[23] = (char) (cs2[114] ^ 0x4f);
        cs2[62] = (char) (cs2[110] ^ 0x20);
        cs2[22] = (char) (cs2[157] ^ 0x29);
        cs2[164] = (char) (cs2[110] ^ 4);
        cs2[144] = (char) (cs2[98] ^ 0x20);
        cs2[207] = (char) (cs2[204] ^ 0x40);
        cs2[26] = (char) (cs2[144] ^ 0x1d);
        cs2[17] = (char) (cs2[127] ^ 0x10);
        cs2[90] = (char) (cs2[55] ^ 0x30);
        cs2[139] = (char) (cs2[56] ^ 0x1f);
        cs2[9] = (char) (cs2[92] ^ 0x62);
        cs2[166] = (char) (cs2[157] ^ 6);
        cs2[113] = (char) (cs2[182] ^ 0x6e);
        cs2[86] = (char) (cs2[75] ^ 0x72);
        cs2[200] = (char) (cs2[128] ^ 0x4c);
        cs2[80] = (char) (cs2[17] ^ 0x54);
        cs2[66] = (char) (cs2[163] ^ 0x2a);
        cs2[49] = (char) (cs2[196] ^ 0xc);
        cs2[111] = (char) (cs2[70] ^ 7);
        cs2[11] = (char) (cs2[33] ^ 0x20);
        cs2[179] = (char) (cs2[3] ^ 0xa);
        cs2[77] = (char) (cs2[186] ^ 0x3f);
        cs2[76] = (char) (cs2[174] ^ 0x6d);
        cs2[115] = (char) (cs2[164] ^ 0xa);
        cs2[59] = (char) (cs2[49] ^ 0);
        cs2[185] = (char) (cs2[92] ^ 0x45);
        cs2[84] = (char) (cs2[65] ^ 0x13);
        cs2[140] = (char) (cs2[112] ^ 0x67);
        cs2[60] = (char) (cs2[17] ^ 0x11);
        cs2[181] = (char) (cs2[55] ^ 0xc);
        cs2[81] = (char) (cs2[204] ^ 0x27);
        cs2[193] = (char) (cs2[86] ^ 0x4e);
        cs2[180] = (char) (cs2[158] ^ 9);
        cs2[82] = (char) (cs2[186] ^ 0x24);
        cs2[74] = (char) (cs2[90] ^ 0x20);
        cs2[103] = (char) (cs2[2] ^ 0x10);
        cs2[8] = (char) (cs2[60] ^ 0x24);
        cs2[45] = (char) (cs2[127] ^ 0x21);
        cs2[95] = (char) (cs2[144] ^ 0x21);
        cs2[25] = (char) (cs2[200] ^ 1);
        cs2[51] = (char) (cs2[33] ^ 0x2a);
        cs2[175] = (char) (cs2[56] ^ 0xd);
        cs2[176] = (char) (cs2[181] ^ 0xb);
        cs2[123] = (char) (cs2[110] ^ 0x2b);
        cs2[15] = (char) (cs2[18] ^ 0x3a);
        cs2[42] = (char) (cs2[207] ^ 0x60);
        cs2[116] = (char) (cs2[84] ^ 9);
        cs2[46] = (char) (cs2[162] ^ 0x67);
        cs2[12] = (char) (cs2[151] ^ 9);
        cs2[108] = (char) (cs2[207] ^ 0x66);
        cs2[107] = (char) (cs2[90] ^ 0x23);
        cs2[29] = (char) (cs2[75] ^ 0x21);
        cs2[24] = (char) (cs2[117] ^ 0x38);
        cs2[109] = (char) (cs2[2] ^ 0x17);
        cs2[169] = (char) (cs2[51] ^ 0xa);
        cs2[156] = (char) (cs2[92] ^ 0x64);
        cs2[43] = (char) (cs2[49] ^ 0x6e);
        cs2[0] = (char) (cs2[103] ^ 0x16);
        cs2[170] = (char) (cs2[157] ^ 0x69);
        cs2[94] = (char) (cs2[56] ^ 0);
        cs2[126] = (char) (cs2[134] ^ 0x3b);
        cs2[198] = (char) (cs2[12] ^ 0x45);
        cs2[19] = (char) (cs2[182] ^ 0x50);
        cs2[125] = (char) (cs2[0] ^ 0x1c);
        cs2[153] = (char) (cs2[115] ^ 4);
        cs2[172] = (char) (cs2[60] ^ 0x37);
        cs2[67] = (char) (cs2[73] ^ 0x23);
        cs2[104] = (char) (cs2[17] ^ 0x38);
        cs2[97] = (char) (cs2[140] ^ 0);
        cs2[137] = (char) (cs2[104] ^ 0xf);
        cs2[102] = (char) (cs2[134] ^ 0x1c);
        cs2[7] = (char) (cs2[132] ^ 0x12);
        cs2[39] = (char) (cs2[111] ^ 0x3c);
        cs2[194] = (char) (cs2[169] ^ 0x30);
        // Slot 47 feeds slot 138 through a copy, and slot 79 masks that copy again, so editing 47
        // shifts three characters at once.
        cs2[47] = (char) (cs2[182] ^ 0x65);
        cs2[68] = (char) (cs2[77] ^ 0x6e);
        cs2[145] = (char) (cs2[158] ^ 0x38);
        cs2[184] = (char) (cs2[65] ^ 0x2c);
        cs2[78] = (char) (cs2[19] ^ 0x3f);
        cs2[165] = (char) (cs2[141] ^ 0x36);
        cs2[91] = (char) (cs2[92] ^ 0x53);
        cs2[40] = (char) (cs2[170] ^ 0x41);
        cs2[13] = (char) (cs2[112] ^ 0x22);
        cs2[1] = (char) (cs2[76] ^ 0x72);
        cs2[154] = (char) (cs2[22] ^ 0x22);
        cs2[53] = (char) (cs2[126] ^ 0x49);
        cs2[4] = (char) (cs2[1] ^ 6);
        cs2[69] = (char) (cs2[125] ^ 0x16);
        cs2[63] = (char) (cs2[198] ^ 0xb);
        cs2[72] = (char) (cs2[7] ^ 0x11);
        cs2[192] = (char) (cs2[51] ^ 0x10);
        cs2[27] = (char) (cs2[145] ^ 0x54);
        cs2[44] = (char) (cs2[126] ^ 0x3d);
        cs2[30] = (char) (cs2[163] ^ 0x26);
        cs2[120] = (char) (cs2[145] ^ 0x11);
        cs2[88] = (char) (cs2[17] ^ 0xd);
        cs2[138] = (char) (cs2[47] ^ 0);
        cs2[203] = (char) (cs2[117] ^ 6);
        cs2[202] = (char) (cs2[117] ^ 0x2d);
        cs2[14] = (char) (cs2[203] ^ 0x29);
        cs2[136] = (char) (cs2[76] ^ 0x6e);
        cs2[37] = (char) (cs2[17] ^ 0x2b);
        cs2[167] = (char) (cs2[11] ^ 4);
        cs2[183] = (char) (cs2[163] ^ 0x6b);
        cs2[131] = (char) (cs2[158] ^ 9);
        cs2[38] = (char) (cs2[165] ^ 0x3d);
        cs2[31] = (char) (cs2[116] ^ 0x34);
        cs2[190] = (char) (cs2[29] ^ 0x10);
        cs2[155] = (char) (cs2[181] ^ 0x79);
        cs2[106] = (char) (cs2[166] ^ 0x6f);
        cs2[187] = (char) (cs2[154] ^ 0x3b);
        cs2[159] = (char) (cs2[106] ^ 0x69);
        cs2[85] = (char) (cs2[17] ^ 0x58);
        cs2[148] = (char) (cs2[68] ^ 0x7f);
        cs2[119] = (char) (cs2[41] ^ 8);
        cs2[206] = (char) (cs2[67] ^ 0x4d);
        cs2[16] = (char) (cs2[80] ^ 0x4e);
        cs2[52] = (char) (cs2[159] ^ 0x11);
        cs2[48] = (char) (cs2[2] ^ 0x17);
        cs2[130] = (char) (cs2[38] ^ 0x3c);
        cs2[101] = (char) (cs2[108] ^ 0x6f);
        cs2[79] = (char) (cs2[138] ^ 0x11);
        cs2[89] = (char) (cs2[107] ^ 0x32);
        cs2[36] = (char) (cs2[10] ^ 0x29);
        cs2[199] = (char) (cs2[87] ^ 0x14);
        cs2[205] = (char) (cs2[68] ^ 0x44);
        cs2[20] = (char) (cs2[84] ^ 0x2d);
        cs2[178] = (char) (cs2[69] ^ 0x69);
        cs2[96] = (char) (cs2[154] ^ 0xc);
        cs2[83] = (char) (cs2[165] ^ 0x1f);
        // Slot 35 sits deep in a chain, from 178, 69, 125, 0 and 103 back to 2 and the root 117,
        // so edits to any of those masks reach it.
        cs2[35] = (char) (cs2[178] ^ 0x43);
        cs2[135] = (char) (cs2[120] ^ 0x20);
        cs2[99] = (char) (cs2[150] ^ 0x2b);
        cs2[152] = (char) (cs2[111] ^ 0x69);
        cs2[160] = (char) (cs2[4] ^ 0);
        cs2[32] = (char) (cs2[162] ^ 0x55);
        cs2[28] = (char) (cs2[55] ^ 0x7d);
        cs2[100] = (char) (cs2[202] ^ 0x20);
        cs2[21] = (char) (cs2[29] ^ 0xa);
        cs2[122] = (char) (cs2[17] ^ 0x11);
        cs2[58] = (char) (cs2[145] ^ 0x58);
        cs2[61] = (char) (cs2[50] ^ 0x38);
        cs2[124] = (char) (cs2[153] ^ 0x3b);
        cs2[6] = (char) (cs2[200] ^ 0x45);
        cs2[146] = (char) (cs2[56] ^ 0x3f);
        // A plain copy of slot 155, which derives from slot 181 and through it from slots 55, 127
        // and 50.
        cs2[118] = (char) (cs2[155] ^ 0);
        cs2[173] = (char) (cs2[157] ^ 0xc);
        cs2[147] = (char) (cs2[115] ^ 0x63);
        cs2[171] = (char) (cs2[199] ^ 0x26);
        cs2[93] = (char) (cs2[103] ^ 0x17);
        cs2[64] = (char) (cs2[88] ^ 0xd);
        cs2[129] = (char) (cs2[192] ^ 0x7f);
        cs2[168] = (char) (cs2[113] ^ 0xa);
        cs2[177] = (char) (cs2[63] ^ 0x37);
        cs2[188] = (char) (cs2[134] ^ 0x37);
        cs2[195] = (char) (cs2[13] ^ 8);
        cs2[143] = (char) (cs2[151] ^ 0x4c);
        cs2[191] = (char) (cs2[193] ^ 0xb);
        cs2[133] = (char) (cs2[36] ^ 0x20);
        cs2[5] = (char) (cs2[41] ^ 0x65);
        cs2[121] = (char) (cs2[122] ^ 0x13);
        // The last slot assigned; the text is complete only after this line, so execSQL must stay
        // after the whole block.
        cs2[149] = (char) (cs2[114] ^ 0x49);
        // The third statement runs last; if it throws SQLException, the first two have already
        // been executed on the database.
        database.execSQL(new String(cs2).intern());
    }

}
