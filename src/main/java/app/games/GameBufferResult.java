/*
 * The superclass constructor fixes the status before anything else, so the status survives the
 * holder being closed. A metadata wrapper is built from the holder's metadata before the row is
 * read, and the finally block closes the holder even when building or freezing the row throws.
 */
package app.games;

import app.games2.BottomSheetInsetsListener;
import app.games2.ScoreSummaryRef;
import app.games2.LoginErrorHandler;
import com.google.android.gms.common.data.DataHolder;

/**
 * Result that reads the first row of its data holder and closes it afterwards
 */
public final class GameBufferResult extends DataHolderResult {

    public GameBufferResult(DataHolder dataHolder) {
        super(dataHolder);

        BottomSheetInsetsListener infoContainer = new BottomSheetInsetsListener(dataHolder.getMetadata());

        try {
            // With zero rows, no row reference is made, since row 0 would not exist.
            if (dataHolder.getCount() > 0) {

                final ScoreSummaryRef gameBuffer = new ScoreSummaryRef(dataHolder, 0);

                final LoginErrorHandler gameOperations = (LoginErrorHandler) gameBuffer.freeze();

            }
        }
        finally {
            dataHolder.close();
        }
    }
}
