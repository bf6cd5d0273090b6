/*
 * Options type with no settings, exposed through one shared INSTANCE. Any two NoSignInOptions
 * compare equal and all share one fixed hash code.
 */
package app.signin2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class NoSignInOptions implements Api.ApiOptions.Optional {
    @NonNull
    public static final NoSignInOptions INSTANCE = new NoSignInOptions();

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoSignInOptions)) {
            return false;
        }
        NoSignInOptions noSignInOptions = (NoSignInOptions) obj;
        // Every pair compared here is (null, null), so this is always true, and equality comes
        // down to the instanceof test above.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public int hashCode() {
        // The array holds only constants, so every instance gets the same hash, which stays
        // consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

}
