/*
 * Points at one row of a DataHolder and reads that row's column values. Each typed getter passes
 * the stored row and its window index to the matching holder accessor. The window index is
 * resolved once, in the constructor, so the getters do not look it up again. Equality and hashing
 * combine the row, the window index and the holder.
 */
package databuffer;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

public abstract class DataBufferRef {

    @NonNull
    public final DataHolder dataHolder;
    /**
     * Checked only in the constructor. The field is public, so later writes are not checked, and
     * windowIndex is not recomputed after them.
     */
    public int row;
    public int windowIndex;

    public DataBufferRef(@NonNull DataHolder holder, int i) {
        Preconditions.checkNotNull(holder);
        this.dataHolder = holder;
        // Throws IllegalStateException for a negative row or a row at or past the count; for
        // example, row 5 in a 5-row holder fails.
        Preconditions.checkState(i >= 0 && i < holder.getCount());
        this.row = i;
        this.windowIndex = holder.getWindowIndex(this.row);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof DataBufferRef) {
            DataBufferRef ref = (DataBufferRef) o;
            if (Objects.equal(Integer.valueOf(ref.row), Integer.valueOf(row))
                    && Objects.equal(Integer.valueOf(ref.windowIndex), Integer.valueOf(windowIndex))
                    && ref.dataHolder == dataHolder) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasNull(@NonNull String s) {
        return dataHolder.hasNull(s, row, windowIndex);
    }

    @Override
    public int hashCode() {
        Integer a = row;
        Integer b = windowIndex;
        return Arrays.hashCode(new Object[]{a, b, dataHolder});
    }

    public final float getFloat2(@NonNull String key) {
        DataHolder dataHolder = this.dataHolder;
        int i = this.row;
        int windowIndex = this.windowIndex;
        return dataHolder.zab(key, i, windowIndex);
    }

    public final int getInteger(@NonNull String s) {
        return dataHolder.getInteger(s, row, windowIndex);
    }

    public final long getLong(@NonNull String s) {
        return dataHolder.getLong(s, row, windowIndex);
    }

    @NonNull
    public final String getString(@NonNull String s) {
        return dataHolder.getString(s, row, windowIndex);
    }

    public final boolean hasColumn(@NonNull String s) {
        return dataHolder.hasColumn(s);
    }

    public final boolean getBoolean(@NonNull String key) {
        return dataHolder.getBoolean(key, row, windowIndex);
    }

    @Nullable
    public final Uri getUri(@NonNull String s) {
        String stringa = dataHolder.getString(s, row, windowIndex);
        // A null stored string becomes a null Uri rather than being passed to Uri.parse.
        if (stringa == null) {
            return null;
        }
        return Uri.parse(stringa);
    }
}
