/*
 * Completes a task with at most one player, read from the first row of a DataHolder the service
 * supplies, or fails the task according to the holder's status code. The holder is closed on both
 * paths, so the player must be built as a PlayerEntity before the close.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.PlayerRef;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.strings.ResultHolder;

public final class PlayerTaskCallback extends zza {
    public final TaskCompletionSource<ResultHolder<Player>> taskSource;

    public PlayerTaskCallback(TaskCompletionSource<ResultHolder<Player>> taskSource) {
        this.taskSource = taskSource;
    }

    @Override  // com.google.android.gms.games.internal.zza
    public final void a1(DataHolder dataHolder) {
        PlayerEntity entity;
        int statusCode = dataHolder.getStatusCode();
        TaskCompletionSource<ResultHolder<Player>> source = this.taskSource;
        switch(statusCode) {
            case 0: 
            // Codes 0 and 3 both count as success; an empty holder yields a ResultHolder wrapping
            // null rather than a failure.
            case 3: {
                try {
                    if(dataHolder.getCount() > 0) {
                        PlayerRef ref = new PlayerRef(dataHolder, 0);
                        entity = new PlayerEntity(ref);
                    }
                    else {
                        entity = null;
                    }
                }
                finally {
                    // Closing in finally releases the holder even if building the entity throws;
                    // setResult runs only after a normal exit.
                    dataHolder.close();
                }
                source.setResult(new ResultHolder<>(entity));
                return;
            }
            default: {
                // Any code other than 0 or 3 fails the task; the holder is closed here as well.
                try {
                    GamesClient.failWithStatusCode(statusCode, source);
                }
                finally {
                    dataHolder.close();
                }
            }
        }
    }
}
