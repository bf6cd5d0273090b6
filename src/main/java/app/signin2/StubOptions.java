/*
 * Options type whose equals and hashCode both raise NullPointerException through throw null, so
 * instances can't be compared or hashed.
 */
package app.signin2;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

public final class StubOptions implements Api.ApiOptions.Optional {

    @Override
    public boolean equals(@Nullable final Object o) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
