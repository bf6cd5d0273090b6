/*
 * Builds a settings snapshot from a DataHolder that must hold exactly three rows. The holder's
 * status code becomes version, the first row supplies name, and each row whose gating boolean
 * column is set contributes a ProfileEntry. That entry is stored in entries under the row's
 * integer key column. toString lists name and version, then for keys 0 through 2 a zzem.zzr label
 * with either the entry's text or a fixed placeholder. All column names are assembled at runtime
 * from XOR-derived char arrays.
 */
package app.games2;

import android.util.SparseArray;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.games.zzem;

public final class SettingsBundle {
    /**
     * Keyed by the integer column of each accepted row. Rows whose gate column is false add
     * nothing, so the array can hold fewer than three entries.
     */
    public final SparseArray<ProfileEntry> entries;
    public final int version;
    /**
     * Not final, and set only while reading row 0 in the constructor.
     */
    public String name;

    public SettingsBundle(DataHolder holder) {
        super();
        // The status code is stored as is; the constructor never checks it.
        this.version = holder.getStatusCode();
        this.entries = new SparseArray();
        int count = holder.getCount();
        int row = 0;
        // The holder is expected to carry exactly three rows
        Preconditions.checkArgument(count == 3);
        for (; row < count; row++) {
            // DataHolder getters need the row together with the index of the window holding it, so
            // the window index is looked up once per row and passed to every read.
            int windowIndex = holder.getWindowIndex(row);
            if (row == 0) {
                // Only the first row carries the name
                char[] cs = new char[13];
                cs[2] = (char) (0x47bc ^ 0x47dd);
                cs[12] = (char) (cs[2] ^ 5);
                cs[0] = (char) (cs[12] ^ 8);
                cs[5] = (char) (cs[0] ^ 0x1e);
                cs[4] = (char) (cs[5] ^ 0x17);
                cs[3] = (char) (cs[2] ^ 5);
                cs[1] = (char) (cs[5] ^ 0x17);
                cs[6] = (char) (cs[2] ^ 3);
                cs[8] = (char) (cs[1] ^ 4);
                cs[11] = (char) (cs[5] ^ 0x3b);
                cs[7] = (char) (cs[12] ^ 0xb);
                cs[10] = (char) (cs[1] ^ 1);
                cs[9] = (char) (cs[1] ^ 0x17);
                holder.getString(new String(cs).intern(), row, windowIndex);
                char[] cs1 = new char[8];
                cs1[3] = (char) (0x460f ^ 0x4676);
                cs1[4] = (char) (cs1[3] ^ 0x1c);
                cs1[6] = (char) (cs1[4] ^ 0x2c);
                cs1[1] = (char) (cs1[3] ^ 0x15);
                cs1[5] = (char) (cs1[6] ^ 0x3b);
                cs1[2] = (char) (cs1[4] ^ 4);
                cs1[0] = (char) (cs1[4] ^ 0x15);
                cs1[7] = (char) (cs1[2] ^ 5);
                // name comes only from row 0, so the later rows never affect it.
                name = holder.getString(new String(cs1).intern(), row, windowIndex);
            }
            char[] cs = new char[9];
            cs[1] = (char) (0x448a ^ 0x44eb);
            cs[4] = (char) (cs[1] ^ 4);
            cs[8] = (char) (cs[4] ^ 0x11);
            cs[0] = (char) (cs[4] ^ 0xd);
            cs[5] = (char) (cs[8] ^ 7);
            cs[6] = (char) (cs[8] ^ 1);
            cs[2] = (char) (cs[5] ^ 0);
            cs[7] = (char) (cs[4] ^ 9);
            cs[3] = (char) (cs[0] ^ 0x3a);
            // A row is kept only when this boolean column is true. The four reads below and the
            // insertion happen only for kept rows.
            if (holder.getBoolean(new String(cs).intern(), row, windowIndex)) {
                char[] cs1 = new char[8];
                cs1[1] = (char) (0x4824 ^ 0x4845);
                cs1[6] = (char) (cs1[1] ^ 0x13);
                cs1[3] = (char) (cs1[6] ^ 0x21);
                cs1[0] = (char) (cs1[3] ^ 0x21);
                cs1[7] = (char) (cs1[0] ^ 0x17);
                cs1[5] = (char) (cs1[1] ^ 0xe);
                cs1[4] = (char) (cs1[0] ^ 0x11);
                cs1[2] = (char) (cs1[0] ^ 5);
                long longValue = holder.getLong(new String(cs1).intern(), row, windowIndex);
                char[] cs2 = new char[14];
                cs2[10] = (char) (0x7611 ^ 0x7672);
                cs2[5] = (char) (cs2[10] ^ 0x17);
                cs2[2] = (char) (cs2[10] ^ 0x11);
                cs2[0] = (char) (cs2[5] ^ 0x12);
                cs2[11] = (char) (cs2[10] ^ 0xc);
                cs2[13] = (char) (cs2[0] ^ 3);
                cs2[4] = (char) (cs2[13] ^ 4);
                cs2[1] = (char) (cs2[13] ^ 0xa);
                cs2[3] = (char) (cs2[0] ^ 0xb);
                cs2[6] = (char) (cs2[11] ^ 0x1b);
                cs2[7] = (char) (cs2[13] ^ 0);
                cs2[12] = (char) (cs2[3] ^ 0x1f);
                cs2[9] = (char) (cs2[2] ^ 0x21);
                cs2[8] = (char) (cs2[1] ^ 0xb);
                String firstText = holder.getString(new String(cs2).intern(), row, windowIndex);
                char[] cs3 = new char[8];
                cs3[7] = (char) (0xffff83e5 ^ 0xffff8382);
                cs3[4] = (char) (cs3[7] ^ 2);
                cs3[3] = (char) (cs3[7] ^ 0x15);
                cs3[6] = (char) (cs3[4] ^ 4);
                cs3[5] = (char) (cs3[6] ^ 0x35);
                cs3[1] = (char) (cs3[3] ^ 0x11);
                cs3[2] = (char) (cs3[3] ^ 0x1d);
                cs3[0] = (char) (cs3[6] ^ 0x12);
                String secondText = holder.getString(new String(cs3).intern(), row, windowIndex);
                char[] cs4 = new char[7];
                cs4[2] = (char) (0x15dc ^ 0x15ab);
                cs4[5] = (char) (cs4[2] ^ 4);
                cs4[0] = (char) (cs4[2] ^ 0x19);
                cs4[3] = (char) (cs4[5] ^ 0x31);
                cs4[6] = (char) (cs4[5] ^ 7);
                cs4[1] = (char) (cs4[0] ^ 0xb);
                cs4[4] = (char) (cs4[2] ^ 0x12);
                boolean flag = holder.getBoolean(new String(cs4).intern(), row, windowIndex);
                // The values go to ProfileEntry in the order long, first string, second string,
                // boolean.
                ProfileEntry entry = new ProfileEntry(longValue, firstText, secondText, flag);
                char[] cs5 = new char[8];
                cs5[5] = (char) (0x1bad ^ 0x1bdd);
                cs5[7] = (char) (cs5[5] ^ 0x1e);
                cs5[3] = (char) (cs5[5] ^ 0x15);
                cs5[1] = (char) (cs5[3] ^ 0xc);
                cs5[4] = (char) (cs5[7] ^ 0x3d);
                cs5[0] = (char) (cs5[3] ^ 0x11);
                cs5[6] = (char) (cs5[0] ^ 0x15);
                cs5[2] = (char) (cs5[3] ^ 8);
                // SparseArray.put replaces an existing mapping. If rows 1 and 2 are both kept and
                // both carry key 0, only row 2's entry remains.
                entries.put(holder.getInteger(new String(cs5).intern(), row, windowIndex), entry);
            }
        }
    }

    @Override
    public final String toString() {
        // Each add below appends one name/value pair to the helper, and the final toString joins
        // them in insertion order.
        Objects.ToStringHelper mMatcher = Objects.toStringHelper(this);
        char[] cs = new char[8];
        cs[4] = (char) (0x698f ^ 0x69ea);
        cs[0] = (char) (cs[4] ^ 0x35);
        cs[3] = (char) (cs[4] ^ 0x1c);
        cs[7] = (char) (cs[4] ^ 1);
        cs[1] = (char) (cs[7] ^ 8);
        cs[5] = (char) (cs[0] ^ 0x22);
        cs[2] = (char) (cs[5] ^ 0x13);
        cs[6] = (char) (cs[7] ^ 0x2d);
        mMatcher.add(new String(cs).intern(), name);
        char[] cs1 = new char[10];
        cs1[3] = (char) (0x935 ^ 0x941);
        cs1[1] = (char) (cs1[3] ^ 0);
        cs1[5] = (char) (cs1[1] ^ 7);
        cs1[9] = (char) (cs1[5] ^ 0x16);
        cs1[7] = (char) (cs1[3] ^ 0x1b);
        cs1[2] = (char) (cs1[3] ^ 0x15);
        cs1[6] = (char) (cs1[3] ^ 0x37);
        cs1[8] = (char) (cs1[6] ^ 0x27);
        cs1[0] = (char) (cs1[6] ^ 0x10);
        cs1[4] = (char) (cs1[3] ^ 1);
        mMatcher.add(new String(cs1).intern(), version);
        int count = 0;
        // Only keys 0, 1 and 2 are printed, so an entry stored under any other key read from the
        // holder never appears in the text.
        for (; count < 3; count++) {
            ProfileEntry entry = entries.get(count);
            char[] cs2 = new char[9];
            cs2[5] = (char) (0xffffeeaf ^ 0xffffeefc);
            cs2[0] = (char) (cs2[5] ^ 7);
            cs2[7] = (char) (cs2[5] ^ 0x32);
            cs2[6] = (char) (cs2[7] ^ 0x11);
            cs2[1] = (char) (cs2[6] ^ 0x19);
            cs2[8] = (char) (cs2[6] ^ 0x1e);
            cs2[2] = (char) (cs2[8] ^ 3);
            cs2[3] = (char) (cs2[5] ^ 0x36);
            cs2[4] = (char) (cs2[3] ^ 0x16);
            mMatcher.add(new String(cs2).intern(), zzem.zzr(count));
            String entryText;
            // A key with no entry, for example when the row meant for it had its gate column
            // false, prints a fixed four-character placeholder instead of calling toString on
            // null.
            if (entry == null) {
                char[] cs3 = new char[4];
                cs3[1] = (char) (0x48cf ^ 0x48ba);
                cs3[3] = (char) (cs3[1] ^ 0x19);
                cs3[2] = (char) (cs3[3] ^ 0);
                cs3[0] = (char) (cs3[2] ^ 2);
                entryText = new String(cs3).intern();
            } else {
                entryText = entry.toString();
            }
            char[] cs3 = new char[6];
            cs3[0] = (char) (0x2df8 ^ 0x2daa);
            cs3[2] = (char) (cs3[0] ^ 0x21);
            cs3[5] = (char) (cs3[2] ^ 7);
            cs3[3] = (char) (cs3[5] ^ 1);
            cs3[1] = (char) (cs3[3] ^ 0x10);
            cs3[4] = (char) (cs3[2] ^ 0x1f);
            mMatcher.add(new String(cs3).intern(), entryText);
        }
        return mMatcher.toString();
    }
}
