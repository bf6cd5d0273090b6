/*
 * Walks any DataBuffer in index order by calling get with positions 0 through getCount minus one.
 * The cursor starts at -1, and next advances it before reading, so hasNext compares it against the
 * last valid index. Because hasNext reads getCount on every call, a buffer whose count changes
 * during the walk changes where the walk ends. Removal always fails, and running past the end
 * throws NoSuchElementException.
 */
package databuffer;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DataBufferIterator<T> implements Iterator<T> {

    @NonNull
    public final DataBuffer buffer;
    /**
     * Index of the element last returned, or -1 before the first next call. Every successful next
     * moves it up by exactly one.
     */
    public int position;

    public DataBufferIterator(@NonNull DataBuffer paramDataBuffer) {
        // Rejects a null buffer at construction, instead of letting the first hasNext call fail.
        Preconditions.checkNotNull(paramDataBuffer);
        this.buffer = paramDataBuffer;
        this.position = -1;
    }

    @Override
    public final boolean hasNext() {
        // For a count of 3, positions -1, 0 and 1 report true and position 2 reports false. A
        // count of 0 reports false at once, because -1 < -1 fails.
        return this.position < this.buffer.getCount() - 1;
    }

    @Override
    @NonNull
    public final T next() {
        if (hasNext()) {
            // Advance before reading, so the first call reads index 0 and the cursor always equals
            // the index just returned.
            this.position = (1 + this.position);
            // The cast is unchecked because the field is a raw DataBuffer, so an element of the
            // wrong type shows up only at the caller.
            return (T) this.buffer.get(this.position);
        }
        // Reaching here means the buffer is exhausted. The exception message is a fixed text
        // followed by the cursor, which is the last index returned, or -1 if nothing was returned.
        int position = this.position;
        char[] chars = new char[35];
        chars[10] = (char) (0x2467 ^ 0x2406);
        chars[24] = (char) (chars[10] ^ 0x15);
        chars[15] = (char) (chars[10] ^ 0x15);
        chars[23] = (char) (chars[10] ^ 0);
        chars[3] = (char) (chars[15] ^ 0x1a);
        chars[21] = (char) (chars[23] ^ 4);
        chars[14] = (char) (chars[3] ^ 0x4e);
        chars[13] = (char) (chars[14] ^ 0x45);
        chars[12] = (char) (chars[3] ^ 0xd);
        chars[30] = (char) (chars[3] ^ 0x17);
        chars[28] = (char) (chars[24] ^ 0x16);
        chars[20] = (char) (chars[10] ^ 0x15);
        chars[27] = (char) (chars[3] ^ 0x4e);
        chars[6] = (char) (chars[20] ^ 0x54);
        chars[29] = (char) (chars[21] ^ 0);
        chars[7] = (char) (chars[14] ^ 0x41);
        chars[25] = (char) (chars[7] ^ 0xe);
        chars[34] = (char) (chars[21] ^ 0x45);
        chars[0] = (char) (chars[27] ^ 0x63);
        chars[1] = (char) (chars[0] ^ 0x22);
        chars[4] = (char) (chars[3] ^ 1);
        chars[2] = (char) (chars[21] ^ 0xb);
        chars[26] = (char) (chars[25] ^ 0x1d);
        chars[8] = (char) (chars[4] ^ 0xb);
        chars[18] = (char) (chars[23] ^ 0x41);
        chars[32] = (char) (chars[7] ^ 0xf);
        chars[31] = (char) (chars[4] ^ 0);
        chars[19] = (char) (chars[25] ^ 6);
        chars[11] = (char) (chars[21] ^ 0xb);
        chars[5] = (char) (chars[26] ^ 6);
        chars[9] = (char) (chars[5] ^ 2);
        chars[17] = (char) (chars[10] ^ 4);
        chars[33] = (char) (chars[0] ^ 0x27);
        chars[16] = (char) (chars[31] ^ 7);
        chars[22] = (char) (chars[5] ^ 6);
        String message = new String(chars).intern() + position;
        throw new NoSuchElementException(message);
    }

    @Override
    public final void remove() {
        // Every call throws UnsupportedOperationException with a fixed message, so elements can
        // never be removed through this iterator.
        char[] chars = new char[48];
        chars[45] = (char) (0x5d61 ^ 0x5d15);
        chars[22] = (char) (chars[45] ^ 0x54);
        chars[20] = (char) (chars[45] ^ 0);
        chars[31] = (char) (chars[20] ^ 0x15);
        chars[21] = (char) (chars[31] ^ 0x12);
        chars[0] = (char) (chars[22] ^ 0x63);
        chars[10] = (char) (chars[21] ^ 0x1c);
        chars[13] = (char) (chars[21] ^ 0x53);
        chars[1] = (char) (chars[0] ^ 0x22);
        chars[6] = (char) (chars[31] ^ 0x41);
        chars[14] = (char) (chars[6] ^ 0x45);
        chars[36] = (char) (chars[6] ^ 0x46);
        chars[8] = (char) (chars[10] ^ 0xa);
        chars[27] = (char) (chars[36] ^ 0x46);
        chars[11] = (char) (chars[45] ^ 2);
        chars[2] = (char) (chars[31] ^ 0xf);
        chars[15] = (char) (chars[45] ^ 0x18);
        chars[16] = (char) (chars[27] ^ 0x45);
        chars[12] = (char) (chars[8] ^ 0);
        chars[5] = (char) (chars[45] ^ 0);
        chars[43] = (char) (chars[6] ^ 0x52);
        chars[30] = (char) (chars[8] ^ 0x21);
        chars[35] = (char) (chars[15] ^ 0x19);
        chars[4] = (char) (chars[16] ^ 0xa);
        chars[19] = (char) (chars[14] ^ 0xb);
        chars[39] = (char) (chars[16] ^ 0x17);
        chars[17] = (char) (chars[39] ^ 0x1f);
        chars[47] = (char) (chars[13] ^ 0x52);
        chars[37] = (char) (chars[6] ^ 0x46);
        chars[29] = (char) (chars[19] ^ 0x4e);
        chars[33] = (char) (chars[16] ^ 4);
        chars[42] = (char) (chars[43] ^ 0x17);
        chars[24] = (char) (chars[36] ^ 0x14);
        chars[18] = (char) (chars[45] ^ 0x11);
        chars[38] = (char) (chars[20] ^ 0x11);
        chars[3] = (char) (chars[37] ^ 8);
        chars[23] = (char) (chars[27] ^ 0x46);
        chars[28] = (char) (chars[0] ^ 0x22);
        chars[25] = (char) (chars[38] ^ 0xa);
        chars[44] = (char) (chars[38] ^ 4);
        chars[9] = (char) (chars[30] ^ 0x29);
        chars[26] = (char) (chars[31] ^ 0xc);
        chars[32] = (char) (chars[22] ^ 0x54);
        chars[7] = (char) (chars[38] ^ 0x17);
        chars[34] = (char) (chars[33] ^ 0x23);
        chars[46] = (char) (chars[42] ^ 0xa);
        chars[40] = (char) (chars[39] ^ 0x3b);
        chars[41] = (char) (chars[46] ^ 0x1b);
        String message = new String(chars).intern();
        throw new UnsupportedOperationException(message);
    }
}
