package app.games;

import app.achievement.AchievementBuffer;
import app.strings.ResultHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Callback that completes the task with an {@link AchievementBuffer}
 * for the status codes 0 and 3, and fails it for any other status code.
 */
public final class DataBufferCallback extends zza {

    // The task to report on
    public final TaskCompletionSource<ResultHolder<AchievementBuffer>> taskSource;

    /**
     * Create the callback that handles the results
     * @param taskSource The resource that relates to results
    */
    public DataBufferCallback(final TaskCompletionSource<ResultHolder<AchievementBuffer>> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void y(final DataHolder dataHolder) {
        // The status code is taken from the holder itself, not from a separate argument.
        final int statusCode = dataHolder.getStatusCode();

        // Codes 0 and 3 wrap the holder in a buffer without closing it here; any other code fails
        // the task.
        if (statusCode == 0 || statusCode == 3) {
            // OK
            AchievementBuffer buffer = new AchievementBuffer(dataHolder);

            taskSource.setResult(new ResultHolder<>(buffer));
        }
        else {
            dataHolder.close();
            GamesClient.failWithStatusCode(statusCode, taskSource);
        }
    }
}
