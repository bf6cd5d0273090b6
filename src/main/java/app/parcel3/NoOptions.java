/*
 * Treats every NoOptions instance as equal to every other, and gives all of them one hash derived
 * from the class, so equal instances always hash alike.
 */
package app.parcel3;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class NoOptions implements Api.ApiOptions.Optional {
    @Override
    public final boolean equals(@Nullable Object obj) {
        return obj instanceof NoOptions;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{NoOptions.class});
    }
}
