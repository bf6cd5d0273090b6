/*
 * Presents a DataHolder's rows as groups: consecutive rows that share a value in the grouping
 * column chosen by the subclass form one element. computeWindowStarts scans the holder once, under
 * the buffer's lock, and records the first row of each group. getCount and get both call it first,
 * so the scan happens lazily on first use. get turns a group index into a start row and a row
 * count and passes them to createEntity, so subclasses supply only the grouping column and the
 * entity factory.
 */
package databuffer;

import util.MessageFormatter;

import androidx.annotation.NonNull;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;

public abstract class IndexedDataBuffer<T> extends AbstractDataBuffer<T> {
    /**
     * Ascending first-row indices, one per group. It is null until computeWindowStarts runs, so
     * getStartIndex fails with a NullPointerException if it is called before any scan.
     */
    public ArrayList windowStarts;
    /**
     * Set after the first scan, so later calls reuse windowStarts rather than rescanning the
     * holder.
     */
    public boolean prepared = false;

    public IndexedDataBuffer(@NonNull DataHolder dataHolder) {
        super(dataHolder);
    }

    @NonNull
    public abstract T createEntity(int startIndex, int rowCount);

    @NonNull
    public abstract String getGroupingColumn();

    public final int getStartIndex(int i) {
        // Valid group indices run from 0 to the group count minus one. Any other index throws
        // IllegalArgumentException, including -1 and an index equal to the count.
        if (i >= 0 && i < this.windowStarts.size()) {
            return ((Integer) this.windowStarts.get(i));
        }
        char[] chars = new char[9];
        chars[8] = (char) (0xffffd4e5 ^ 0xffffd4c5);
        chars[3] = (char) (chars[8] ^ 0x49);
        chars[7] = (char) (chars[3] ^ 7);
        chars[4] = (char) (chars[8] ^ 0x54);
        chars[5] = (char) (chars[3] ^ 0);
        chars[0] = (char) (chars[4] ^ 0x24);
        chars[1] = (char) (chars[3] ^ 6);
        chars[6] = (char) (chars[3] ^ 6);
        chars[2] = (char) (chars[6] ^ 0x1c);
        String ret1 = new String(chars).intern();
        char[] chars1 = new char[33];
        chars1[16] = (char) (0x3c70 ^ 0x3c03);
        chars1[17] = (char) (chars1[16] ^ 0x53);
        chars1[24] = (char) (chars1[16] ^ 0x1a);
        chars1[31] = (char) (chars1[17] ^ 0x45);
        chars1[27] = (char) (chars1[17] ^ 0x42);
        chars1[30] = (char) (chars1[16] ^ 0x15);
        chars1[29] = (char) (chars1[16] ^ 0x15);
        chars1[18] = (char) (chars1[16] ^ 0x15);
        chars1[32] = (char) (chars1[17] ^ 0x52);
        chars1[4] = (char) (chars1[18] ^ 9);
        chars1[6] = (char) (chars1[30] ^ 0x12);
        chars1[5] = (char) (chars1[31] ^ 0x10);
        chars1[8] = (char) (chars1[30] ^ 9);
        chars1[1] = (char) (chars1[18] ^ 0xf);
        chars1[11] = (char) (chars1[8] ^ 0xd);
        chars1[15] = (char) (chars1[8] ^ 0xb);
        chars1[0] = (char) (chars1[16] ^ 0x53);
        chars1[26] = (char) (chars1[0] ^ 0);
        chars1[12] = (char) (chars1[29] ^ 9);
        chars1[7] = (char) (chars1[32] ^ 0x52);
        chars1[21] = (char) (chars1[6] ^ 0x54);
        chars1[10] = (char) (chars1[31] ^ 0x45);
        chars1[20] = (char) (chars1[18] ^ 0x14);
        chars1[2] = (char) (chars1[31] ^ 0x16);
        chars1[3] = (char) (chars1[32] ^ 0x52);
        chars1[9] = (char) (chars1[24] ^ 0xf);
        chars1[25] = (char) (chars1[17] ^ 0x53);
        chars1[19] = (char) (chars1[27] ^ 0xd);
        chars1[22] = (char) (chars1[16] ^ 7);
        chars1[28] = (char) (chars1[16] ^ 6);
        chars1[14] = (char) (chars1[17] ^ 0x4e);
        chars1[23] = (char) (chars1[12] ^ 7);
        chars1[13] = (char) (chars1[15] ^ 0x11);
        // The message is built by MessageFormatter from a fixed template, the rejected index and a
        // fixed suffix.
        String ret2 = MessageFormatter.format(ret1, i, new String(chars1).intern());
        throw new IllegalArgumentException(ret2);
    }

    // Records the first row of each run of equal values in the grouping column.
    public final void computeWindowStarts() {
        // The whole check-and-build runs on the buffer's monitor, so concurrent first calls build
        // the list only once, and no caller sees a half-filled list.
        synchronized (this) {
            if (!this.prepared) {
                DataHolder dataHolder = this.dataHolder;
                // A null holder fails here with NullPointerException rather than producing zero
                // groups.
                Preconditions.checkNotNull(dataHolder);
                int i = dataHolder.getCount();
                this.windowStarts = new ArrayList();
                // An empty holder leaves windowStarts empty, so getCount returns 0 and every get
                // index is rejected.
                if (i > 0) {
                    this.windowStarts.add(0);
                    String groupingColumn = getGroupingColumn();
                    int j = this.dataHolder.getWindowIndex(0);
                    // Row 0's value is read without a null check. If it is null, the first
                    // non-null row after it starts a new group, because equals against null is
                    // false.
                    String originaValue = this.dataHolder.getString(groupingColumn, 0, j);

                    // For example, grouping values a, a, b, b, b, c give windowStarts [0, 2, 5],
                    // that is, three groups.
                    for (int k = 1; k < i; ++k) {
                        int l = this.dataHolder.getWindowIndex(k);
                        String currentValue = this.dataHolder.getString(groupingColumn, k, l);
                        // A null grouping value in any row after row 0 aborts the scan with a
                        // NullPointerException. Its message includes the column name, the row and
                        // that row's window index. Because prepared is then still false, the next
                        // call rescans.
                        if (currentValue == null) {
                            char[] chars = new char[32];
                            chars[16] = (char) (0x5406 ^ 0x5474);
                            chars[3] = (char) (chars[16] ^ 1);
                            chars[28] = (char) (chars[16] ^ 0x1f);
                            chars[14] = (char) (chars[3] ^ 0x15);
                            chars[9] = (char) (chars[28] ^ 0xc);
                            chars[10] = (char) (chars[28] ^ 1);
                            chars[4] = (char) (chars[16] ^ 0x1b);
                            chars[27] = (char) (chars[10] ^ 0x19);
                            chars[23] = (char) (chars[16] ^ 0);
                            chars[29] = (char) (chars[23] ^ 0x1c);
                            chars[25] = (char) (chars[27] ^ 0x1a);
                            chars[26] = (char) (chars[16] ^ 0x1e);
                            chars[31] = (char) (chars[14] ^ 0x46);
                            chars[1] = (char) (chars[3] ^ 0x1a);
                            chars[21] = (char) (chars[26] ^ 7);
                            chars[7] = (char) (chars[9] ^ 0x41);
                            chars[18] = (char) (chars[28] ^ 0);
                            chars[6] = (char) (chars[26] ^ 0xb);
                            chars[15] = (char) (chars[1] ^ 6);
                            chars[20] = (char) (chars[26] ^ 0x1e);
                            chars[12] = (char) (chars[25] ^ 0xa);
                            chars[19] = (char) (chars[6] ^ 6);
                            chars[22] = (char) (chars[23] ^ 0x17);
                            chars[24] = (char) (chars[21] ^ 0x28);
                            chars[0] = (char) (chars[1] ^ 0x24);
                            chars[17] = (char) (chars[27] ^ 0x55);
                            chars[2] = (char) (chars[0] ^ 0x3e);
                            chars[5] = (char) (chars[14] ^ 8);
                            chars[11] = (char) (chars[27] ^ 0);
                            chars[8] = (char) (chars[6] ^ 0x11);
                            chars[13] = (char) (chars[10] ^ 0x4c);
                            chars[30] = (char) (chars[5] ^ 0x54);
                            String x = new String(chars).intern();
                            char[] chars1 = new char[10];
                            chars1[8] = (char) (0x128e ^ 0x12b4);
                            chars1[1] = (char) (chars1[8] ^ 0x1a);
                            chars1[5] = (char) (chars1[1] ^ 0x52);
                            chars1[4] = (char) (chars1[5] ^ 0x52);
                            chars1[9] = (char) (chars1[5] ^ 0x52);
                            chars1[3] = (char) (chars1[4] ^ 0x54);
                            chars1[0] = (char) (chars1[4] ^ 0xc);
                            chars1[6] = (char) (chars1[4] ^ 0x4f);
                            chars1[7] = (char) (chars1[3] ^ 3);
                            chars1[2] = (char) (chars1[8] ^ 0x5b);
                            String y = new String(chars1).intern();
                            char[] chars2 = new char[14];
                            chars2[6] = (char) (0x764 ^ 0x713);
                            chars2[10] = (char) (chars2[6] ^ 0x18);
                            chars2[3] = (char) (chars2[10] ^ 0);
                            chars2[13] = (char) (chars2[10] ^ 0x4f);
                            chars2[9] = (char) (chars2[13] ^ 0x44);
                            chars2[2] = (char) (chars2[3] ^ 9);
                            chars2[11] = (char) (chars2[9] ^ 0x13);
                            chars2[7] = (char) (chars2[2] ^ 0xf);
                            chars2[12] = (char) (chars2[2] ^ 0x5c);
                            chars2[4] = (char) (chars2[2] ^ 0x14);
                            chars2[5] = (char) (chars2[7] ^ 0x49);
                            chars2[0] = (char) (chars2[4] ^ 0x5e);
                            chars2[8] = (char) (chars2[3] ^ 1);
                            chars2[1] = (char) (chars2[3] ^ 0x4f);
                            String z = new String(chars2).intern();
                            throw new NullPointerException(x + groupingColumn + y + k + z + l);
                        }
                        // Only a change from the previous row starts a group, so equal values
                        // separated by a different one, such as a, b, a, form three groups.
                        if (!currentValue.equals(originaValue)) {
                            this.windowStarts.add(k);
                            originaValue = currentValue;
                        }
                    }
                }
                this.prepared = true;
            }
        }
    }

    @NonNull
    @Override
    public final T get(int i) {
        // The scan must come first so that windowStarts exists. getStartIndex then throws for any
        // index outside 0 to the group count minus one before any size arithmetic runs.
        this.computeWindowStarts();
        int startIndex = this.getStartIndex(i);
        int windowIndex = 0;
        // getStartIndex has already thrown for any out-of-range i, so this branch is always
        // entered when execution reaches here.
        if (i >= 0 && i != this.windowStarts.size()) {
            if (i == this.windowStarts.size() - 1) {
                Preconditions.checkNotNull(this.dataHolder);
                // The last group runs to the end of the holder. With starts [0, 2, 5] and 7 rows,
                // group 2 has 7 - 5 = 2 rows.
                windowIndex = this.dataHolder.getCount() - (Integer) this.windowStarts.get(i);
            } else {
                // Every other group ends where the next one begins. With starts [0, 2, 5], group 0
                // has 2 - 0 = 2 rows and group 1 has 5 - 2 = 3 rows.
                windowIndex = (Integer) this.windowStarts.get(i + 1) - (Integer) this.windowStarts.get(i);
            }
            if (windowIndex == 1) {
                final int RowIndex = this.getStartIndex(i);
                final DataHolder dataHolder = this.dataHolder;
                Preconditions.checkNotNull(dataHolder);
                dataHolder.getWindowIndex(RowIndex);
            }
        }
        // Despite its name, windowIndex holds the group's row count here, and it is passed as
        // createEntity's rowCount.
        return this.createEntity(startIndex, windowIndex);
    }

    @Override
    public final int getCount() {
        // Returns the number of groups, not rows: starts [0, 2, 5] over 7 rows give 3.
        this.computeWindowStarts();
        return this.windowStarts.size();
    }
}
