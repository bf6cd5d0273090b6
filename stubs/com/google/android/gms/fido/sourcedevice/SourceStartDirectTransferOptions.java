/*
 * Stands for Play services' FIDO SourceStartDirectTransferOptions, which the served FIDO library
 * (20.0.1) does not have: the options of a direct credential transfer from this device. It holds
 * the fields the app's creator (app.parcel2.HintParcelCreators) reads and writes them under the
 * same field ids.
 */
package com.google.android.gms.fido.sourcedevice;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class SourceStartDirectTransferOptions extends AbstractSafeParcelable {
    public final int field1;
    public final boolean field2;
    public final ArrayList<Account> accounts;
    public final boolean field4;
    public final String field5;

    public SourceStartDirectTransferOptions(int field1, boolean field2, ArrayList<Account> accounts, boolean field4,
                                            String field5) {
        this.field1 = field1;
        this.field2 = field2;
        this.accounts = accounts;
        this.field4 = field4;
        this.field5 = field5;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, field1);
        SafeParcelWriter.writeBoolean(parcel, 2, field2);
        SafeParcelWriter.writeTypedList(parcel, 3, accounts, false);
        SafeParcelWriter.writeBoolean(parcel, 4, field4);
        SafeParcelWriter.writeString(parcel, 5, field5, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
