/*
 * Wraps a string as a key whose equality, hash and text all use its lowercased form, so names that
 * differ only in letter case compare equal and land in the same hash bucket.
 */
package app.data;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Locale;

public final class CaseInsensitiveKey {

    public final String normalized;

    public CaseInsensitiveKey(String normalized) {
        // Locale.US keeps the folding independent of the device's default locale, so "Name" and
        // "NAME" both become "name".
        this.normalized = normalized.toLowerCase(Locale.US);
    }

    @Nullable
    public static CaseInsensitiveKey of(@Nullable String name) {
        // A null name passes through as null, while an empty name fails this check with
        // IllegalArgumentException.
        Preconditions.checkArgument(name == null || !name.isEmpty());
        return name == null ? null : new CaseInsensitiveKey(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null || other.getClass() != CaseInsensitiveKey.class) {
            return false;
        }
        CaseInsensitiveKey otherKey = (CaseInsensitiveKey) other;
        return normalized.equals(otherKey.normalized);
    }

    @Override
    public final int hashCode() {
        return normalized.hashCode();
    }

    @Override
    public final String toString() {
        return normalized;
    }

}
