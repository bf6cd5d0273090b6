/*
 * Carries six flags and one optional label across a parcel. writeToParcel writes them as numbered
 * fields 1 to 7 inside an object header, and zzau reads those same numbers back into the
 * seven-argument constructor.
 */
package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import obdeno.ParcelWriter;

import javax.annotation.Nullable;

public final class zzar extends AbstractSafeParcelable {
    /**
     * zzau passes the seven decoded values to the constructor in the order written here, so field
     * numbers and argument order must stay in step.
     */
    public static final Parcelable.Creator<zzar> CREATOR = new zzau();

    private boolean zzce;

    @Nullable
    private String zzcf;

    private boolean zzcg;

    private boolean zzch;

    private boolean zzci;

    private boolean zzcj;

    private boolean zzck;

    /**
     * Leaves every flag false and the label null, the same defaults zzau uses for fields missing
     * from a parcel.
     */
    public zzar() {
    }

    public zzar(
            boolean enabled,
            @Nullable String label,
            boolean visible,
            boolean locked,
            boolean pinned,
            boolean hidden,
            boolean cached) {
        this.zzce = enabled;
        this.zzcf = label;
        this.zzcg = visible;
        this.zzch = locked;
        this.zzci = pinned;
        this.zzcj = hidden;
        this.zzck = cached;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The incoming flags argument is discarded; the value returned here must reach
        // finishObjectHeader, so no field may be written before this call.
        n = ParcelWriter.beginObjectHeader(20293, parcel);
        boolean value = this.zzce;
        ParcelWriter.writeBoolean(parcel, 1, value);
        ParcelWriter.writeString(parcel, 2, this.zzcf, false);
        value = this.zzcg;
        ParcelWriter.writeBoolean(parcel, 3, value);
        value = this.zzch;
        ParcelWriter.writeBoolean(parcel, 4, value);
        value = this.zzci;
        ParcelWriter.writeBoolean(parcel, 5, value);
        value = this.zzcj;
        ParcelWriter.writeBoolean(parcel, 6, value);
        value = this.zzck;
        ParcelWriter.writeBoolean(parcel, 7, value);
        ParcelWriter.finishObjectHeader(n, parcel);
    }
}
