/*
 * Base buffer over an optional DataHolder. The row count comes from the holder, or is 0 when the
 * holder is null. Iteration goes through DataBufferIterator, and close and release both close the
 * holder.
 */
package databuffer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {

    @Nullable
    public final DataHolder dataHolder;

    /**
     * Creates a data buffer for the given `dataHolder`.
     */
    public AbstractDataBuffer(@Nullable DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public final void close() {
        release();
    }

    @Override
    public int getCount() {
        // A null holder yields 0, so iterating such a buffer ends at once.
        return dataHolder == null ? 0 : dataHolder.getCount();
    }

    @NonNull
    @Override
    public final Iterator<T> iterator() {
        return new DataBufferIterator<>(this);
    }

    @Override
    public void release() {
        if (dataHolder != null) {
            dataHolder.close();
        }
    }
}
