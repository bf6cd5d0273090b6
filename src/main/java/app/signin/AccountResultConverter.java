package app.signin;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.p_2;

/**
 * Pulls the account out of a SignInResult. Any other Result type fails the cast, and a null
 * account is passed through.
 */
public final class AccountResultConverter implements p_2 {
    @Override
    @Nullable
    public final Object a(Result result) {
        return ((SignInResult) result).account;
    }
}
