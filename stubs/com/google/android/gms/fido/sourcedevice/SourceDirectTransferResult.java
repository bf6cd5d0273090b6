/*
 * Stands for Play services' FIDO SourceDirectTransferResult, which the served FIDO library (20.0.1)
 * does not have: the status and result code of a direct credential transfer from this device. It
 * holds the fields the app's creator (app.parcel2.RequestParcelCreators) reads and writes them
 * under the same field ids.
 */
package com.google.android.gms.fido.sourcedevice;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SourceDirectTransferResult extends AbstractSafeParcelable implements Result {
    public final Status status;
    public final int resultCode;

    public SourceDirectTransferResult(Status status, int resultCode) {
        this.status = status;
        this.resultCode = resultCode;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, status, flags, false);
        SafeParcelWriter.writeInt(parcel, 2, resultCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
