/*
 * Exposes the rows of a DataHolder as entity objects through an indexed data buffer. The
 * constructor hands the holder to the base buffer. createEntity wraps a global row index together
 * with the row's position inside its group, and getGroupingColumn supplies the column name used
 * for that grouping.
 */
package app.games.participants;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.zza;

import databuffer.IndexedDataBuffer;

public final class ParticipantBuffer extends IndexedDataBuffer
{
    public ParticipantBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final Object createEntity(int globalRowIndex, int indexWithinGroup) {
        // Each call builds a new zza over the same dataHolder, so entities share the holder rather
        // than copying row data.
        return new zza(dataHolder, globalRowIndex, indexWithinGroup);
    }

    @Override
    public final String getGroupingColumn() {
        // The 22-character name is built at run time by XOR from one seed, each entry derived from
        // one set earlier, so the assignment order must be kept; the result is interned.
        char[] cs = new char[22];
        cs[8] = (char) (0xfffffed7 ^ 0xfffffe88);
        cs[0] = (char) (cs[8] ^ 0x3a);
        cs[11] = (char) (cs[8] ^ 0x29);
        cs[21] = (char) (cs[0] ^ 1);
        cs[14] = (char) (cs[0] ^ 4);
        cs[19] = (char) (cs[21] ^ 0x3b);
        cs[20] = (char) (cs[8] ^ 0x36);
        cs[3] = (char) (cs[20] ^ 0xc);
        cs[7] = (char) (cs[21] ^ 8);
        cs[18] = (char) (cs[3] ^ 0xb);
        cs[12] = (char) (cs[11] ^ 0x1f);
        cs[5] = (char) (cs[7] ^ 2);
        cs[1] = (char) (cs[14] ^ 0x19);
        cs[16] = (char) (cs[18] ^ 7);
        cs[17] = (char) (cs[12] ^ 6);
        cs[4] = (char) (cs[19] ^ 0x2d);
        cs[15] = (char) (cs[4] ^ 6);
        cs[2] = (char) (cs[7] ^ 0x18);
        cs[9] = (char) (cs[8] ^ 0x36);
        cs[6] = (char) (cs[19] ^ 0x3e);
        cs[13] = (char) (cs[11] ^ 2);
        cs[10] = (char) (cs[2] ^ 0x1a);
        return new String(cs).intern();
    }
}
