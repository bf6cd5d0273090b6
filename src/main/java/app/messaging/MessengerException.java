/*
 * A checked exception used to fail a request, carrying a message that may be null.
 */
package app.messaging;

import androidx.annotation.Nullable;

public final class MessengerException extends Exception {
    public MessengerException(@Nullable String message) {
        super(message);
    }
}
