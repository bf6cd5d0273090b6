/*
 * Exposes a DataHolder as a buffer of game summaries. createEntity receives a start row and a row
 * count and wraps them in a GameSummaryRef that shares this buffer's DataHolder, so each entity
 * reads straight from the holder rather than holding copies. getGroupingColumn returns one fixed
 * column name.
 */
package app.games2;

import com.google.android.gms.common.data.DataHolder;

import databuffer.IndexedDataBuffer;

public final class GameSummaryBuffer extends IndexedDataBuffer {
    @Override
    public final Object createEntity(int row, int count) {
        // count becomes the ref's itemCount, the number of consecutive rows starting at row that
        // its getItems covers.
        return new GameSummaryRef(this.dataHolder, row, count);
    }

    public GameSummaryBuffer(DataHolder dataHolder){
        super(dataHolder);
    }

    @Override
    public final String getGroupingColumn() {
        // The column name is assembled char by char with XOR and interned, so every call returns
        // the same canonical String instance.
        char[] chars = new char[23];
        chars[21] = (char) (0x7ced ^ 0x7c84);
        chars[12] = (char) (chars[21] ^ 0xd);
        chars[9] = (char) (chars[21] ^ 5);
        chars[5] = (char) (chars[12] ^ 0xa);
        chars[13] = (char) (chars[5] ^ 0xb);
        chars[2] = (char) (chars[13] ^ 0x11);
        chars[17] = (char) (chars[12] ^ 5);
        chars[15] = (char) (chars[13] ^ 7);
        chars[11] = (char) (chars[5] ^ 0xf);
        chars[19] = (char) (chars[17] ^ 5);
        chars[3] = (char) (chars[11] ^ 4);
        chars[14] = (char) (chars[9] ^ 0x1e);
        chars[8] = (char) (chars[2] ^ 0x2b);
        chars[6] = (char) (chars[17] ^ 0);
        chars[1] = (char) (chars[5] ^ 0x16);
        chars[7] = (char) (chars[13] ^ 9);
        chars[22] = (char) (chars[7] ^ 8);
        chars[0] = (char) (chars[21] ^ 0xc);
        chars[10] = (char) (chars[8] ^ 0x3a);
        chars[20] = (char) (chars[8] ^ 0);
        chars[18] = (char) (chars[21] ^ 0x1b);
        chars[4] = (char) (chars[15] ^ 0x10);
        chars[16] = (char) (chars[4] ^ 0x1d);
        return new String(chars).intern();
    }
}
