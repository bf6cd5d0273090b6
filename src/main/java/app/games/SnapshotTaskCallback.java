/*
 * Settles a snapshot task from a service DataHolder. Codes 0 and 3 hand the still-open holder to a
 * SnapshotBuffer. Code 0x2713 fails the task with a Status that carries a PendingIntent from the
 * service. Any other code closes the holder and fails the task through
 * GamesClient.failWithStatusCode.
 */
package app.games;

import android.app.PendingIntent;
import android.os.RemoteException;

import app.strings.ApiStatusException;
import app.strings.ResultHolder;
import app.strings.SnapshotBuffer;
import app.strings.StringDecoder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.internal.zzbo;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SnapshotTaskCallback extends zza {
    public final GamesClient client;
    public final TaskCompletionSource<ResultHolder<SnapshotBuffer>> taskSource;

    public SnapshotTaskCallback(GamesClient gamesClient, TaskCompletionSource taskSource) {
        super();
        this.client = gamesClient;
        this.taskSource = taskSource;
    }

    @Override  // com.google.android.gms.games.internal.zza
    public final void a1(DataHolder dataHolder) {
        int statusCode = dataHolder.getStatusCode();
        TaskCompletionSource<ResultHolder<SnapshotBuffer>> source = this.taskSource;
        // 0x2713 is 10003 in decimal; it is checked before the switch, and the holder is closed
        // first because no result will hold it.
        if(statusCode == 0x2713) {
            dataHolder.close();
            try {
                PendingIntent intent = ((zzbo)this.client.getService()).z();
                // The Status pairs code 26703 with the message StringDecoder.decrypt returns for
                // that same code, and attaches the intent from z().
                Status status = new Status(26703, StringDecoder.decrypt(26703), intent);
                source.setException(new ApiStatusException(status));
            }
            catch(RemoteException e) {
                // If fetching the intent fails, the RemoteException itself becomes the task's
                // failure.
                source.setException(e);
            }
            return;
        }
        switch(statusCode) {
            case 0: 
            case 3: {
                // Unlike the other branches, the holder stays open here and is passed into the
                // SnapshotBuffer result.
                source.setResult(new ResultHolder<>(new SnapshotBuffer(dataHolder)));
                return;
            }
            default: {
                dataHolder.close();
                GamesClient.failWithStatusCode(statusCode, source);
            }
        }
    }
}
