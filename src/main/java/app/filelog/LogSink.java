package app.filelog;

import android.content.Context;

import io.sentry.instrumentation.file.o_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The debug log file of the support core and what writes it: lines are formatted with dateFormat
 * and appended, one at a time, on executor. callback is the file's output stream, opened by
 * FileLogger on the first line.
 */
public final class LogSink {
    public final File file;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
    /**
     * The id of the app's main thread, written before each line's own thread id.
     */
    public final long tag;
    public o_2 callback;

    /**
     * The file is fileName in the app's private log folder, which is made if missing.
     */
    public LogSink(Context context, String fileName, long mainThreadId) {
        File dir = new File(context.getFilesDir(), "support_logs");
        dir.mkdirs();
        this.file = new File(dir, fileName);
        this.tag = mainThreadId;
    }
}
