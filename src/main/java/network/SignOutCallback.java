package network;

import android.os.RemoteException;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.internal.zba;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.auth.api.signin.internal.zbs;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * The sign-out call GoogleSignInClient runs on its client: it asks the sign-in service to sign out
 * with the client's options, and completes with the status the service answers.
 */
public final class SignOutCallback extends BaseImplementation.ApiMethodImpl<Status, zbe> {
    public SignOutCallback(GoogleApiClient client) {
        super(Auth.GOOGLE_SIGN_IN_API, client);
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }

    @Override
    protected void doExecute(zbe client) throws RemoteException {
        ((zbs) client.getService()).zbd(new zba() {
            @Override
            public void zbc(Status status) {
                setResult(status);
            }
        }, client.zba());
    }
}
