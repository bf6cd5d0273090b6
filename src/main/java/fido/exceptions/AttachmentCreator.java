/*
 * Rebuilds an Attachment enum constant from a parcel. It reads one string and matches it against
 * each constant's toString(). If nothing matches, it throws AttachmentException and rethrows it
 * unchecked.
 */
package fido.exceptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.Attachment;

public final class AttachmentCreator
        implements
        Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel in)
    {
        String attachment = in.readString();

        Attachment result = null;

        try
        {
            // This is a linear scan over all constants in declaration order, and the first
            // constant whose toString() equals the read string wins.
            for (Attachment object : Attachment.values())
                if (attachment.equals(object.toString()))
                {
                    result = object;
                    break;
                }

            if (result == null)
                throw new AttachmentException(attachment);

        }

        catch (AttachmentException exception)
        {
            // createFromParcel cannot declare checked exceptions, so the checked
            // AttachmentException is wrapped in a RuntimeException to leave the method.
            throw new RuntimeException(exception);
        }

        return result;
    }

    @Override
    public final Object[] newArray(int length)
    {
        return new Attachment[length];
    }
}
