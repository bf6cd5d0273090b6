package app.signin2;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.g_2;

/**
 * equals and hashCode always throw NullPointerException through throw null.
 */
public final class StubOptions implements g_2 {

    @Override
    public boolean equals(@Nullable final Object o) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
