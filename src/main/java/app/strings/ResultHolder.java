/*
 * Holds one result value, cast unchecked to T in the constructor, so a wrong type only fails later
 * when data is used as T.
 */
package app.strings;

import androidx.annotation.Nullable;

public final class ResultHolder<T> {
    public final T data;

    public ResultHolder(@Nullable Object obj) {
        this.data = (T) obj;
    }
}
