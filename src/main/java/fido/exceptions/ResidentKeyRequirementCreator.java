/*
 * Rebuilds a ResidentKeyRequirement enum constant from a parcel by reading one string and matching
 * it against each constant's toString(). If no constant matches, it throws ResidentKeyException,
 * wrapped unchecked.
 */
package fido.exceptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;

public final class ResidentKeyRequirementCreator
        implements
        Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel in)
    {
        String requirement = in.readString();

        ResidentKeyRequirement result = null;

        try
        {
            // Mapping null to an empty string lets equals run without a null receiver. It also
            // means the @NonNull exception constructor always receives a non-null argument.
            if (requirement == null)
                requirement = "";

            for (ResidentKeyRequirement object : ResidentKeyRequirement.values())
                if (requirement.equals(object.toString()))
                {
                    result = object;
                    break;
                }

            if (result == null)
                throw new ResidentKeyException(requirement);

        }

        catch (ResidentKeyException exception)
        {
            // createFromParcel declares no checked exceptions, so the failure leaves as a
            // RuntimeException that has the ResidentKeyException as its cause.
            throw new RuntimeException(exception);
        }

        return result;
    }

    @Override
    public final Object[] newArray(int length)
    {
        return new ResidentKeyRequirement[length];
    }
}
