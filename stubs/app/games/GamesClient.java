// Stand-in for Play Games services (play-services-games, not served): the client of the games
// service, a Play services GmsClient over the games service interface (zzbo). The service
// descriptor and start action are this stand-in's own; no games service here answers them.
// logRemoteException logs a failed service call; failWithStatusCode fails a task with the status
// a games status code stands for.
package app.games;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import app.strings.ApiStatusException;
import app.strings.GamesOptions;
import app.strings.StringTable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.games.internal.zzbo;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.sentry.android.core.SentryLogcatAdapter;

public final class GamesClient extends GmsClient<zzbo> implements Api.Client {
    private static final int GAMES_CLIENT_ID = 1;

    public final GamesOptions options;

    public GamesClient(Context context, Looper looper, ClientSettings settings, GamesOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, GAMES_CLIENT_ID, settings, callbacks, failedListener);
        this.options = options;
    }

    @Override
    protected zzbo createServiceInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(zzbo.DESCRIPTOR);
        return local instanceof zzbo ? (zzbo) local : new zzbo.Proxy(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return zzbo.DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return zzbo.DESCRIPTOR + ".START";
    }

    public static void logRemoteException(RemoteException e) {
        if (LogHelper.logger.a(5)) {
            SentryLogcatAdapter.e(LogHelper.makeTag(GamesClient.class.getSimpleName()), "games service call failed", e);
        }
    }

    public static <R> void failWithStatusCode(int statusCode, TaskCompletionSource<R> source) {
        source.setException(new ApiStatusException(StringTable.createStatus(statusCode)));
    }
}
