package app.games;

import app.strings.ResultHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.internal.games.zzfq;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the task with the player stats read from the first row.
 *
 * The result value is null when the data holder has no rows.
 */
public final class PlayerStatsCallback extends zza {

    // The internal task promise
    public final TaskCompletionSource<ResultHolder<PlayerStats>> taskSource;


    /**
     * Creates the call to get the task promise so that it can be fulfilled.
     * @param result The promise to fulfill
     */
    public PlayerStatsCallback(TaskCompletionSource<ResultHolder<PlayerStats>> result) {
        this.taskSource = result;
    }

    @Override
    public final void S(DataHolder dataHolder) {
        final int statusCode = dataHolder.getStatusCode();

        // Codes 0 and 3 both complete the task; any other code closes the holder and fails it.
        if (statusCode == 0 || statusCode == 3) {
            // OK
            PlayerStatsEntity statsEntity;

            try {
                // An empty holder gives a null entity, which is still delivered as a successful
                // result.
                if (dataHolder.getCount() > 0) {
                    com.google.android.gms.games.stats.zza statsAdapter = new com.google.android.gms.games.stats.zza(dataHolder, 0);


                    statsEntity = new PlayerStatsEntity(statsAdapter);
                }
                else
                    statsEntity = null;
            }
            catch (Throwable e) {
                // Close the holder before rethrowing the original failure
                try {
                    dataHolder.close();
                }
                catch (Throwable closeError) {
                    // A failure from close is handed to zzfq.zza together with the original, and
                    // the original is still the one rethrown.
                    zzfq.zza(e, closeError);
                }
                throw e;
            }
            // The holder is closed before setResult, so the task only ever receives the entity
            // built from it.
            dataHolder.close();

            taskSource.setResult(new ResultHolder<PlayerStats>(statsEntity));
        }
        else {
            dataHolder.close();
            GamesClient.failWithStatusCode(statusCode, taskSource);
        }
    }
}
