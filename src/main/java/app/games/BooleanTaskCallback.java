/*
 * Adapts a status-code callback into a Boolean task: code 0 completes it with false, code 3003
 * with true, and any other code fails it through GamesClient.failWithStatusCode.
 */
package app.games;

import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanTaskCallback extends zza {

    public final TaskCompletionSource<Boolean> taskSource;

    public BooleanTaskCallback(final TaskCompletionSource<Boolean> result) {
        taskSource = result;
    }

    @Override
    public void r0(final int statusCode, final String dataSource) {
        if (statusCode == 0 || statusCode == 3003) {
            taskSource.setResult(statusCode == 3003);
        }
        else
            GamesClient.failWithStatusCode(statusCode, taskSource);
    }
}
