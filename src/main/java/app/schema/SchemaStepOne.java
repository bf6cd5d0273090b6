/*
 * Runs one fixed SQL statement on the SQLiteDatabase it is given, as a SchemaStep with no state
 * and no other input, so every call issues the same text. That text is built in a 51-slot char
 * array by a chain of XOR steps, then made a String for execSQL.
 */
package app.schema;

import android.database.sqlite.SQLiteDatabase;

public final class SchemaStepOne implements SchemaStep {

    @Override
    public final void run(final SQLiteDatabase database) {
        // The statement text is assembled character by character at runtime
        char[] cs = new char[51];
        cs[45] = (char) (0xffff9dd3 ^ 0xffff9db4);
        cs[9] = (char) (cs[45] ^ 0x2b);
        cs[50] = (char) (cs[45] ^ 0x33);
        cs[39] = (char) (cs[9] ^ 0x22);
        cs[32] = (char) (cs[9] ^ 0x35);
        cs[35] = (char) (cs[9] ^ 0x2d);
        cs[6] = (char) (cs[9] ^ 0x18);
        cs[13] = (char) (cs[32] ^ 0xf);
        cs[29] = (char) (cs[6] ^ 0x74);
        cs[7] = (char) (cs[50] ^ 0x15);
        cs[28] = (char) (cs[13] ^ 0x38);
        cs[25] = (char) (cs[29] ^ 0x6c);
        cs[18] = (char) (cs[9] ^ 0x6c);
        cs[38] = (char) (cs[18] ^ 0x45);
        cs[36] = (char) (cs[28] ^ 0x2a);
        cs[49] = (char) (cs[7] ^ 0x19);
        cs[24] = (char) (cs[13] ^ 0x39);
        cs[5] = (char) (cs[49] ^ 0x78);
        cs[27] = (char) (cs[29] ^ 0x6d);
        cs[12] = (char) (cs[5] ^ 0x45);
        cs[2] = (char) (cs[39] ^ 0x3a);
        cs[30] = (char) (cs[7] ^ 0x31);
        cs[41] = (char) (cs[13] ^ 0x19);
        cs[15] = (char) (cs[39] ^ 0);
        cs[44] = (char) (cs[36] ^ 0xa);
        cs[23] = (char) (cs[6] ^ 0x17);
        cs[42] = (char) (cs[45] ^ 3);
        cs[33] = (char) (cs[2] ^ 0x38);
        cs[20] = (char) (cs[25] ^ 8);
        cs[34] = (char) (cs[36] ^ 0xb);
        cs[31] = (char) (cs[24] ^ 0x2e);
        cs[11] = (char) (cs[20] ^ 0x64);
        cs[8] = (char) (cs[32] ^ 0x3b);
        cs[48] = (char) (cs[44] ^ 0x2b);
        cs[46] = (char) (cs[13] ^ 0x56);
        cs[43] = (char) (cs[15] ^ 7);
        cs[1] = (char) (cs[23] ^ 0xf);
        cs[14] = (char) (cs[42] ^ 1);
        cs[17] = (char) (cs[23] ^ 0x30);
        cs[0] = (char) (cs[5] ^ 0x61);
        cs[3] = (char) (cs[24] ^ 0xa);
        cs[19] = (char) (cs[35] ^ 0x20);
        cs[21] = (char) (cs[1] ^ 8);
        cs[26] = (char) (cs[35] ^ 0x34);
        cs[37] = (char) (cs[20] ^ 0x1b);
        cs[10] = (char) (cs[35] ^ 0x24);
        cs[47] = (char) (cs[10] ^ 0x11);
        cs[16] = (char) (cs[15] ^ 0x1a);
        cs[4] = (char) (cs[36] ^ 0x36);
        cs[40] = (char) (cs[43] ^ 0xa);
        cs[22] = (char) (cs[4] ^ 0x72);
        // execSQL runs a single statement and throws SQLException if it fails.
        database.execSQL(new String(cs).intern());
    }

}
