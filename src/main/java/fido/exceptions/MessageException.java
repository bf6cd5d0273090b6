/*
 * Checked exception that passes a caller-supplied message straight to Exception, with no
 * formatting.
 */
package fido.exceptions;

import androidx.annotation.NonNull;

public final class MessageException
        extends
        Exception
{

    public MessageException(@NonNull String message)
    {
        super
                (
                        message
                );
    }

}
