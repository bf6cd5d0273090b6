/*
 * Unwraps a sign-in result into the account it carries, which may be null; any other Result type
 * fails the cast with ClassCastException.
 */
package app.signin;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class AccountResultConverter implements PendingResultUtil.ResultConverter<Result, Object> {
    @Override
    @Nullable
    public final Object convert(Result result) {
        return ((SignInResult) result).account;
    }
}
