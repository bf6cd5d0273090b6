package app.games2;

import com.google.android.gms.common.data.DataHolder;

import databuffer.AbstractDataBuffer;

public final class GameSummaryList extends AbstractDataBuffer {
    public final BottomSheetInsetsListener header;
    public GameSummaryList(DataHolder dataHolder){
        super(dataHolder);
        this.header = new BottomSheetInsetsListener(dataHolder.getMetadata());
    }

    @Override
    public final Object get(int i) {
        // Each call wraps index i in a new ScoreSummaryRef. Nothing is cached between calls.
        return new ScoreSummaryRef(this.dataHolder, i);
    }
}
