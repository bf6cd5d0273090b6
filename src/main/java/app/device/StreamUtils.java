package app.device;

import com.google.android.gms.common.util.IOUtils;

import java.io.Closeable;

/**
 * Stream helpers; hand on to play-services' IOUtils.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Closes the stream, ignoring a null stream and any IOException. */
    public static void closeQuietly(Closeable closeable) {
        IOUtils.closeQuietly(closeable);
    }
}
