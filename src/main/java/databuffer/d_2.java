package databuffer;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;

/**
 * DataBufferRef under the name the leaderboard score row extends, with the short names it reads
 * columns by: n a long, o a string, r whether the column is null, s a Uri.
 */
public abstract class d_2 extends DataBufferRef {
    public d_2(DataHolder holder, int row) {
        super(holder, row);
    }

    public final long n(String column) {
        return getLong(column);
    }

    public final String o(String column) {
        return getString(column);
    }

    public final boolean r(String column) {
        return hasNull(column);
    }

    public final Uri s(String column) {
        return getUri(column);
    }
}
