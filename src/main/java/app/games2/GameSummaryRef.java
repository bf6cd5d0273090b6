/*
 * Reads one game summary lazily from a DataHolder at a fixed row. Each getter builds its column
 * name at runtime and reads that column at this row through the inherited accessors, so values
 * reflect the holder at the moment of the call. The game is a GameRef on the same row, and
 * getItems spans itemCount consecutive rows starting at this row. freeze copies everything into a
 * GameSummaryEntity. equals, hashCode and toString delegate to that class's static helpers, so
 * both classes compare and hash on the same fields.
 */
package app.games2;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.GameRef;

import java.util.ArrayList;

import databuffer.DataBufferRef;

public final class GameSummaryRef extends DataBufferRef implements GameSummary {
    /**
     * Number of item rows that getItems returns, counted from this ref's own row.
     */
    public final int itemCount;
    public final GameRef game;

    public GameSummaryRef(DataHolder dataHolder, int row, int itemCount) {
        super(dataHolder, row);
        this.itemCount = itemCount;
        // Built once here; getGame returns this same GameRef on every call.
        this.game = new GameRef(dataHolder, row);
    }

    @Override // app.games2.GameSummary
    public final String getIconImageUrl() {
        // The column name is built by XOR and interned; the value is read as a String from this
        // row.
        char[] chars = new char[20];
        chars[4] = (char) (0xfffff808 ^ 0xfffff86c);
        chars[10] = (char) (chars[4] ^ 0x3b);
        chars[13] = (char) (chars[10] ^ 0x3e);
        chars[5] = (char) (chars[4] ^ 0x3b);
        chars[19] = (char) (chars[5] ^ 0x33);
        chars[15] = (char) (chars[19] ^ 9);
        chars[16] = (char) (chars[13] ^ 0x3e);
        chars[0] = (char) (chars[4] ^ 6);
        chars[12] = (char) (chars[5] ^ 0x32);
        chars[9] = (char) (chars[4] ^ 0xa);
        chars[2] = (char) (chars[13] ^ 0);
        chars[8] = (char) (chars[5] ^ 0x30);
        chars[7] = (char) (chars[19] ^ 0xf);
        chars[6] = (char) (chars[7] ^ 0xa);
        chars[18] = (char) (chars[5] ^ 0x2d);
        chars[3] = (char) (chars[12] ^ 0x1f);
        chars[1] = (char) (chars[5] ^ 0x30);
        chars[14] = (char) (chars[13] ^ 6);
        chars[11] = (char) (chars[10] ^ 0x36);
        chars[17] = (char) (chars[1] ^ 0x1a);
        return getString(new String(chars).intern());
    }

    @Override // app.games2.GameSummary
    public final int getRank() {
        // Builds its column name the same way and reads that column as an int through getInteger.
        char[] chars = new char[11];
        chars[0] = (char) (0x7746 ^ 0x7735);
        chars[5] = (char) (chars[0] ^ 0x2c);
        chars[3] = (char) (chars[0] ^ 1);
        chars[7] = (char) (chars[3] ^ 0);
        chars[2] = (char) (chars[7] ^ 0x1d);
        chars[9] = (char) (chars[3] ^ 0x17);
        chars[6] = (char) (chars[0] ^ 0x1c);
        chars[10] = (char) (chars[5] ^ 0x2d);
        chars[8] = (char) (chars[7] ^ 0x16);
        chars[1] = (char) (chars[0] ^ 0x10);
        chars[4] = (char) (chars[6] ^ 0xa);
        return getInteger(new String(chars).intern());
    }

    @Override // app.games2.GameSummary
    public final Uri getIconUri() {
        // Builds its column name the same way and returns the column's value as a Uri through
        // getUri.
        char[] chars = new char[20];
        chars[6] = (char) (0x7176 ^ 0x711f);
        chars[12] = (char) (chars[6] ^ 4);
        chars[10] = (char) (chars[6] ^ 0x36);
        chars[8] = (char) (chars[12] ^ 2);
        chars[13] = (char) (chars[6] ^ 8);
        chars[11] = (char) (chars[10] ^ 0x36);
        chars[1] = (char) (chars[11] ^ 6);
        chars[14] = (char) (chars[11] ^ 0xe);
        chars[7] = (char) (chars[1] ^ 0xc);
        chars[4] = (char) (chars[14] ^ 3);
        chars[3] = (char) (chars[8] ^ 0x1d);
        chars[19] = (char) (chars[14] ^ 0xe);
        chars[9] = (char) (chars[12] ^ 3);
        chars[16] = (char) (chars[3] ^ 0x2d);
        chars[0] = (char) (chars[19] ^ 0xb);
        chars[5] = (char) (chars[3] ^ 0x2d);
        chars[15] = (char) (chars[13] ^ 4);
        chars[18] = (char) (chars[3] ^ 0);
        chars[2] = (char) (chars[3] ^ 0x13);
        chars[17] = (char) (chars[18] ^ 7);
        return getUri(new String(chars).intern());
    }

    @Override // app.games2.GameSummary
    public final Game getGame() {
        return this.game;
    }

    @Override // app.games2.GameSummary
    public final String getSubtitle() {
        // Short column name, read as a String from this row.
        char[] chars = new char[4];
        chars[3] = (char) (0x3d84 ^ 0x3de1);
        chars[0] = (char) (chars[3] ^ 0xb);
        chars[2] = (char) (chars[3] ^ 8);
        chars[1] = (char) (chars[0] ^ 0xf);
        return getString(new String(chars).intern());
    }

    @Override // app.games2.GameSummary
    public final String getName() {
        // Column for the name, read as a String from this row.
        char[] chars = new char[23];
        chars[12] = (char) (0x4eb3 ^ 0x4ed7);
        chars[3] = (char) (chars[12] ^ 1);
        chars[14] = (char) (chars[3] ^ 0x17);
        chars[17] = (char) (chars[3] ^ 4);
        chars[21] = (char) (chars[12] ^ 0xd);
        chars[9] = (char) (chars[3] ^ 9);
        chars[0] = (char) (chars[14] ^ 0x17);
        chars[11] = (char) (chars[17] ^ 0);
        chars[5] = (char) (chars[9] ^ 2);
        chars[7] = (char) (chars[0] ^ 9);
        chars[22] = (char) (chars[0] ^ 1);
        chars[13] = (char) (chars[12] ^ 1);
        chars[16] = (char) (chars[11] ^ 0xe);
        chars[20] = (char) (chars[13] ^ 0x3a);
        chars[18] = (char) (chars[7] ^ 0x1e);
        chars[19] = (char) (chars[13] ^ 1);
        chars[1] = (char) (chars[0] ^ 0x1d);
        chars[15] = (char) (chars[16] ^ 0xd);
        chars[10] = (char) (chars[13] ^ 0);
        chars[4] = (char) (chars[11] ^ 0x13);
        chars[2] = (char) (chars[3] ^ 0x11);
        chars[8] = (char) (chars[0] ^ 0x3a);
        chars[6] = (char) (chars[13] ^ 4);
        return getString(new String(chars).intern());
    }

    @Override // app.games2.GameSummary
    public final ArrayList<PlayerSummary> getItems() {
        // Items come from this row plus offsets 0 to count-1, so the first item shares the
        // summary's own row. For example, row 4 with itemCount 3 yields GameRecords on rows 4, 5
        // and 6, and a count of 0 gives an empty list.
        int count = this.itemCount;
        ArrayList<PlayerSummary> arrayList = new ArrayList<>(count);
        for (int offset = 0; offset < count; offset++) {
            arrayList.add(new GameRecord(this.dataHolder, this.row + offset));
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        return GameSummaryEntity.contentEquals(this, obj);
    }

    @Override
    public final Object freeze() {
        // Snapshot: the entity copies each field through these getters and freezes each GameRecord
        // item.
        return new GameSummaryEntity(this);
    }

    @Override
    public final int hashCode() {
        return GameSummaryEntity.computeHashCode(this);
    }

    @Override
    public final String toString() {
        return GameSummaryEntity.computeToString(this);
    }
}
