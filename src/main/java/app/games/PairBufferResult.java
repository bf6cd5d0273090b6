/*
 * Takes two holders: the status comes from the second, while the first is read as a game summary
 * buffer. When that buffer has rows, its first entry is frozen, and the finally block releases the
 * buffer even if freezing throws. The second holder stays open for release.
 */
package app.games;

import app.games2.BottomSheetInsetsListener;
import app.games2.GameSummary;
import app.games2.GameSummaryBuffer;
import app.games2.GameSummaryEntity;
import com.google.android.gms.common.data.DataHolder;

public final class PairBufferResult extends DataHolderResult {

    public PairBufferResult(DataHolder dataHolder, DataHolder dataHolder2) {
        super(dataHolder2);


        final GameSummaryBuffer summaries = new GameSummaryBuffer(dataHolder);


        try {
            if (summaries.getCount() > 0) {
                GameSummaryEntity summary = (GameSummaryEntity) ((GameSummary) summaries.get(0)).freeze();
            }
        }
        finally {
            summaries.release();
        }


        BottomSheetInsetsListener infoContainer = new BottomSheetInsetsListener(dataHolder2.getMetadata());

    }
}
