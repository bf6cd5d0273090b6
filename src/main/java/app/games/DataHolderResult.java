package app.games;

import androidx.annotation.NonNull;

import app.strings.StringTable;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Result holding a data holder and the status made from its status code.
 *
 * @see StringTable#createStatus(int)
 */
public class DataHolderResult implements Result, Releasable {

    // The required status of the result
    @NonNull
    public final Status status;

    // The holder of the data
    @NonNull
    public final DataHolder holder;

    /**
     *
     * @param holder The data holder
     */
    public DataHolderResult(final DataHolder holder) {
        // The status is fixed from code g at construction, so closing the holder later does not
        // change it.
        status = StringTable.createStatus(holder.getStatusCode());
        this.holder = holder;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final void release() {
        // A null holder would already have failed in the constructor when holder.getStatusCode() was read.
        if (holder != null)
            holder.close();
    }
}
