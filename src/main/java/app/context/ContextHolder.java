/*
 * Immutable wrapper around one non-null Context, fixed when the holder is constructed.
 */
package app.context;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ContextHolder {

    @NonNull
    public final Context context;

    public ContextHolder(@NonNull Context context) {
        this.context = context;
    }
}
