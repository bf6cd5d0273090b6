package app.games;

import android.os.Bundle;

import app.turnbased.MatchDataBundle;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import databuffer.AbstractDataBuffer;

/**
 * A status result together with the data buffers read from a bundle.
 */
public final class BundleStatusResult implements Releasable, Result {

    // The status of the operation
    public final Status status;

    // The data read from the bundle
    public final MatchDataBundle metadata;

    /**
     * The buffers read from the bundle are released upon calling release()
     * @param status The operation status
     * @param bundle The extra data bundle
    */
    public BundleStatusResult(final Status status, final Bundle bundle) {
        this.status = status;

        // The bundle is read once, at construction; its buffers stay open until release().
        metadata = new MatchDataBundle(bundle);
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final void release() {
        // Any of the four buffers may be null and is then skipped; one local is reused for each
        // buffer in turn.
        AbstractDataBuffer infoBuffer = metadata.infoBuffer;
        if (infoBuffer != null)
            infoBuffer.release();

        infoBuffer = metadata.participantsBuffer;
        if (infoBuffer != null)
            infoBuffer.release();

        infoBuffer = metadata.resultsBuffer;
        if (infoBuffer != null)
            infoBuffer.release();

        infoBuffer = metadata.matchBuffer;
        if (infoBuffer != null)
            infoBuffer.release();
    }
}
