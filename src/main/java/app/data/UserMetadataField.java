/*
 * Maps a Drive UserMetadata value spread across five DataHolder columns. Each column is named by
 * joining this field's name, a one-character separator and a runtime-built suffix. buildKeys
 * produces the five names handed to ParcelableField at construction. hasValue tests one qualified
 * column for presence and a non-null cell. readValue reads five qualified columns of a row and
 * assembles a UserMetadata, or returns null when the first column it reads is null.
 */
package app.data;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.UserMetadata;

import java.util.Arrays;
import java.util.Collections;

public final class UserMetadataField extends ParcelableField {
    /**
     * Concatenates str, one separator character and str2. The builder is presized from str2's
     * length plus what StringCapacityCalc returns for str and 1; that sizing affects only
     * allocation, not the resulting text. A null str2 throws NullPointerException from length().
     */
    public static String joinKeys(String str, String str2) {
        int prefixLength = text.StringCapacityCalc.capacity(str, 1);
        int capacity = str2.length() + prefixLength;
        StringBuilder builder = new StringBuilder(capacity).append(str);
        // The separator is a single char produced by XOR of two constants, and it is interned as a
        // one-character string.
        char[] cs = {(char) (0xffffe147 ^ 0xffffe169)};
        return builder.append(new String(cs).intern()).append(str2).toString();
    }

    public UserMetadataField(String str) {
        // The five qualified names from buildKeys go in as a fixed-size list. The empty list and
        // 6000000 are passed through unchanged.
        super(str, Arrays.asList(buildKeys(str)), Collections.emptyList(), 6000000);
    }

    /**
     * Each suffix is built in its own char array by an XOR chain seeded from one constant, then
     * joined to str with joinKeys. The array index of each result fixes its position in the list
     * the constructor passes on.
     */
    private static String[] buildKeys(String str) {
        String[] strArr = new String[5];
        char[] cs = new char[12];
        cs[6] = (char) (0x2cdd ^ 0x2cae);
        cs[7] = (char) (cs[6] ^ 0x1a);
        cs[3] = (char) (cs[7] ^ 4);
        cs[4] = (char) (cs[6] ^ 0x1a);
        cs[10] = (char) (cs[4] ^ 0x20);
        cs[5] = (char) (cs[10] ^ 0x3a);
        cs[8] = (char) (cs[7] ^ 6);
        cs[9] = (char) (cs[5] ^ 0x1d);
        cs[11] = (char) (cs[3] ^ 9);
        cs[0] = (char) (cs[4] ^ 0x19);
        cs[2] = (char) (cs[0] ^ 2);
        cs[1] = (char) (cs[9] ^ 0xb);
        // First qualified name; the other four follow the same build-then-join pattern with
        // different array lengths and seeds.
        strArr[0] = joinKeys(str, new String(cs).intern());
        char[] cs1 = new char[11];
        cs1[6] = (char) (0x1ea2 ^ 0x1edb);
        cs1[3] = (char) (cs1[6] ^ 9);
        cs1[8] = (char) (cs1[6] ^ 0x18);
        cs1[1] = (char) (cs1[8] ^ 8);
        cs1[4] = (char) (cs1[8] ^ 0xd);
        cs1[10] = (char) (cs1[4] ^ 9);
        cs1[2] = (char) (cs1[8] ^ 0x12);
        cs1[9] = (char) (cs1[3] ^ 0x1d);
        cs1[7] = (char) (cs1[10] ^ 0x2b);
        cs1[5] = (char) (cs1[10] ^ 4);
        cs1[0] = (char) (cs1[7] ^ 0x2a);
        strArr[1] = joinKeys(str, new String(cs1).intern());
        char[] cs2 = new char[7];
        cs2[2] = (char) (0x6d82 ^ 0x6de1);
        cs2[1] = (char) (cs2[2] ^ 0xa);
        cs2[5] = (char) (cs2[2] ^ 0x11);
        cs2[3] = (char) (cs2[5] ^ 6);
        cs2[6] = (char) (cs2[3] ^ 0x11);
        cs2[4] = (char) (cs2[6] ^ 0x10);
        cs2[0] = (char) (cs2[4] ^ 5);
        strArr[2] = joinKeys(str, new String(cs2).intern());
        char[] cs3 = new char[19];
        cs3[14] = (char) (0x4868 ^ 0x480c);
        cs3[12] = (char) (cs3[14] ^ 0x10);
        cs3[5] = (char) (cs3[12] ^ 0x1c);
        cs3[17] = (char) (cs3[5] ^ 0xd);
        cs3[7] = (char) (cs3[12] ^ 0x1a);
        cs3[11] = (char) (cs3[5] ^ 9);
        cs3[0] = (char) (cs3[11] ^ 8);
        cs3[15] = (char) (cs3[17] ^ 0x30);
        cs3[10] = (char) (cs3[15] ^ 0x36);
        cs3[1] = (char) (cs3[12] ^ 7);
        cs3[16] = (char) (cs3[0] ^ 0x1a);
        cs3[3] = (char) (cs3[16] ^ 6);
        cs3[8] = (char) (cs3[17] ^ 0x11);
        cs3[13] = (char) (cs3[3] ^ 0x10);
        cs3[9] = (char) (cs3[16] ^ 0x1a);
        cs3[4] = (char) (cs3[15] ^ 0x21);
        cs3[6] = (char) (cs3[12] ^ 0x11);
        cs3[2] = (char) (cs3[4] ^ 0x35);
        cs3[18] = (char) (cs3[12] ^ 6);
        strArr[3] = joinKeys(str, new String(cs3).intern());
        char[] cs4 = new char[12];
        cs4[10] = (char) (0x62c2 ^ 0x62b1);
        cs4[3] = (char) (cs4[10] ^ 0x1a);
        cs4[6] = (char) (cs4[10] ^ 0x17);
        cs4[11] = (char) (cs4[6] ^ 0x17);
        cs4[1] = (char) (cs4[10] ^ 0x1e);
        cs4[2] = (char) (cs4[1] ^ 0xc);
        cs4[7] = (char) (cs4[6] ^ 0);
        cs4[4] = (char) (cs4[6] ^ 8);
        cs4[5] = (char) (cs4[10] ^ 0x32);
        cs4[0] = (char) (cs4[1] ^ 8);
        cs4[9] = (char) (cs4[0] ^ 0);
        cs4[8] = (char) (cs4[1] ^ 0x1f);
        strArr[4] = joinKeys(str, new String(cs4).intern());
        return strArr;
    }

    /**
     * Every column lookup in hasValue and readValue goes through here, so each uses the
     * construction-time name and the same separator as joinKeys.
     */
    public final String qualify(String str) {
        return joinKeys(getName(), str);
    }

    @Override
    public final boolean hasValue(DataHolder dataHolder, int i, int i2) {
        // The suffix built here decides which single column stands for the presence of the whole
        // value.
        char[] cs = new char[12];
        cs[11] = (char) (0xffffff2a ^ 0xffffff4e);
        cs[10] = (char) (cs[11] ^ 0x2d);
        cs[3] = (char) (cs[11] ^ 9);
        cs[8] = (char) (cs[3] ^ 2);
        cs[6] = (char) (cs[8] ^ 0x1c);
        cs[1] = (char) (cs[3] ^ 8);
        cs[5] = (char) (cs[8] ^ 0x1c);
        cs[7] = (char) (cs[3] ^ 4);
        cs[0] = (char) (cs[11] ^ 0x14);
        cs[9] = (char) (cs[3] ^ 3);
        cs[2] = (char) (cs[7] ^ 0x1b);
        cs[4] = (char) (cs[10] ^ 0x20);
        String str = new String(cs).intern();
        String column = qualify(str);
        // hasColumn is checked first, so a holder that lacks the column reports no value instead
        // of being asked about nulls in an unknown column.
        return dataHolder.hasColumn(column) && !dataHolder.hasNull(qualify(str), i, i2);
    }

    @Override
    public final Object readValue(DataHolder dataHolder, int i, int i2) {
        char[] cs = new char[12];
        cs[0] = (char) (0xffff9077 ^ 0xffff9007);
        cs[7] = (char) (cs[0] ^ 0x19);
        cs[5] = (char) (cs[0] ^ 3);
        cs[4] = (char) (cs[0] ^ 0x19);
        cs[6] = (char) (cs[4] ^ 0x1a);
        cs[1] = (char) (cs[7] ^ 0xc);
        cs[10] = (char) (cs[4] ^ 0x20);
        cs[3] = (char) (cs[7] ^ 4);
        cs[11] = (char) (cs[1] ^ 1);
        cs[2] = (char) (cs[11] ^ 0x16);
        cs[8] = (char) (cs[1] ^ 0xa);
        cs[9] = (char) (cs[1] ^ 0xb);
        // This first column acts as the presence test. When its cell is null the whole value
        // counts as absent, and null is returned without reading the other four columns.
        String permissionId = dataHolder.getString(qualify(new String(cs).intern()), i, i2);
        if (permissionId != null) {
            char[] cs1 = new char[11];
            cs1[5] = (char) (0x3c6f ^ 0x3c0e);
            cs1[9] = (char) (cs1[5] ^ 0xc);
            cs1[4] = (char) (cs1[5] ^ 0xd);
            cs1[7] = (char) (cs1[4] ^ 0x22);
            cs1[0] = (char) (cs1[4] ^ 8);
            cs1[3] = (char) (cs1[9] ^ 0x1d);
            cs1[2] = (char) (cs1[9] ^ 0x1e);
            cs1[6] = (char) (cs1[5] ^ 0x18);
            cs1[8] = (char) (cs1[6] ^ 0x18);
            cs1[10] = (char) (cs1[4] ^ 9);
            cs1[1] = (char) (cs1[10] ^ 0xc);
            // Unlike the first column, the remaining columns may each be null; they are passed to
            // UserMetadata as read.
            String displayName = dataHolder.getString(qualify(new String(cs1).intern()), i, i2);
            char[] cs2 = new char[7];
            cs2[4] = (char) (0x213e ^ 0x214b);
            cs2[6] = (char) (cs2[4] ^ 0x10);
            cs2[3] = (char) (cs2[4] ^ 1);
            cs2[5] = (char) (cs2[3] ^ 6);
            cs2[0] = (char) (cs2[3] ^ 4);
            cs2[2] = (char) (cs2[4] ^ 0x16);
            cs2[1] = (char) (cs2[6] ^ 0xc);
            String pictureUrl = dataHolder.getString(qualify(new String(cs2).intern()), i, i2);
            char[] cs3 = new char[19];
            cs3[8] = (char) (0x59c3 ^ 0x59b7);
            cs3[17] = (char) (cs3[8] ^ 0x11);
            cs3[13] = (char) (cs3[8] ^ 0x11);
            cs3[3] = (char) (cs3[13] ^ 0x10);
            cs3[11] = (char) (cs3[3] ^ 0x14);
            cs3[9] = (char) (cs3[17] ^ 0xc);
            cs3[5] = (char) (cs3[3] ^ 0x1d);
            cs3[16] = (char) (cs3[17] ^ 0x16);
            cs3[15] = (char) (cs3[9] ^ 0x3c);
            cs3[6] = (char) (cs3[15] ^ 0x30);
            cs3[14] = (char) (cs3[5] ^ 0xc);
            cs3[1] = (char) (cs3[11] ^ 0x12);
            cs3[0] = (char) (cs3[17] ^ 0xc);
            cs3[4] = (char) (cs3[1] ^ 7);
            cs3[12] = (char) (cs3[5] ^ 0x1c);
            cs3[10] = (char) (cs3[5] ^ 0xb);
            cs3[7] = (char) (cs3[3] ^ 0x1b);
            cs3[18] = (char) (cs3[16] ^ 1);
            cs3[2] = (char) (cs3[18] ^ 0x33);
            // DataHolder.getBoolean returns a primitive that is autoboxed here, so this argument
            // is never null; a null cell cannot be told apart from false.
            Boolean isAuthenticatedUser = dataHolder.getBoolean(qualify(new String(cs3).intern()), i, i2);
            char[] cs4 = new char[12];
            cs4[2] = (char) (0xffffa8a3 ^ 0xffffa8c2);
            cs4[8] = (char) (cs4[2] ^ 0x13);
            cs4[0] = (char) (cs4[8] ^ 0x17);
            cs4[5] = (char) (cs4[0] ^ 0x24);
            cs4[9] = (char) (cs4[2] ^ 4);
            cs4[7] = (char) (cs4[8] ^ 0x16);
            cs4[6] = (char) (cs4[8] ^ 0x16);
            cs4[10] = (char) (cs4[2] ^ 0x12);
            cs4[4] = (char) (cs4[10] ^ 0x1f);
            cs4[11] = (char) (cs4[9] ^ 0x16);
            cs4[1] = (char) (cs4[0] ^ 8);
            cs4[3] = (char) (cs4[9] ^ 0xc);
            String emailAddress = dataHolder.getString(qualify(new String(cs4).intern()), i, i2);
            // The arguments are positional, so swapping two of the string reads would silently
            // swap those fields in the result.
            return new UserMetadata(permissionId, displayName, pictureUrl, isAuthenticatedUser, emailAddress);
        }
        // Reached only when the first column's cell is null for this row.
        return null;
    }
}
