/*
 * Turns the rows of a DataHolder into zzd entities by overriding two hooks of IndexedDataBuffer.
 * createEntity wraps the shared holder at a given pair of ints. getGroupingColumn returns a fixed
 * column name assembled from chained character XORs.
 */
package app.turnbased;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.zzd;

import databuffer.IndexedDataBuffer;

public final class TurnBasedMatchBuffer extends IndexedDataBuffer {
    /**
     * The holder goes straight to the base class, and createEntity later reads it as
     * this.dataHolder.
     */
    public TurnBasedMatchBuffer(DataHolder holder) {
        super(holder);
    }

    @Override // databuffer.IndexedDataBuffer
    public final Object createEntity(int i, int i2) {
        // Each call makes a new zzd over the same shared holder and passes both ints through
        // unchanged; nothing is cached.
        return new zzd(this.dataHolder, i, i2);
    }

    @Override // databuffer.IndexedDataBuffer
    public final String getGroupingColumn() {
        // The 17 characters chain from cArr[0], so each line must stay after the one it reads
        // from.
        char[] cArr = new char[17];
        cArr[0] = (char) (0x3bc6 ^ 0x3ba3);
        cArr[1] = (char) (cArr[0] ^ 29);
        cArr[3] = (char) (cArr[0] ^ 0);
        cArr[13] = (char) (cArr[3] ^ 13);
        cArr[2] = (char) (cArr[13] ^ 28);
        cArr[4] = (char) (cArr[1] ^ 10);
        cArr[6] = (char) (cArr[1] ^ 25);
        cArr[10] = (char) (cArr[4] ^ 19);
        cArr[16] = (char) (cArr[10] ^ 5);
        cArr[14] = (char) (cArr[1] ^ 0x27);
        cArr[9] = (char) (cArr[4] ^ 31);
        cArr[15] = (char) (cArr[13] ^ 1);
        cArr[12] = (char) (cArr[6] ^ 2);
        cArr[8] = (char) (cArr[0] ^ ':');
        cArr[5] = (char) (cArr[12] ^ '\r');
        cArr[7] = (char) (cArr[12] ^ 15);
        cArr[11] = (char) (cArr[8] ^ '+');
        return new String(cArr).intern();
    }
}
