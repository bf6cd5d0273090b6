/*
 * Pairs a call Status with the signed-in account, which may be null. AccountResultConverter reads
 * the account field directly.
 */
package app.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignInResult implements Result {
    public final Status status;
    @Nullable
    public final GoogleSignInAccount account;

    /**
     * Both fields are final and set only here, so a result never changes after it is constructed.
     */
    public SignInResult(@Nullable GoogleSignInAccount account, @NonNull Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    @NonNull
    public final Status getStatus() {
        return status;
    }
}
