/*
 * Contract for types whose freeze call returns a non-null T.
 */
package databuffer;

import androidx.annotation.NonNull;

public interface Freezable<T> {
    @NonNull
    T freeze();
}
