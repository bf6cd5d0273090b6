// Stand-in for Play Games services (play-services-games, not served): the parcelable that carries a
// games service binder and its extras.
package com.google.android.gms.games.internal;

import android.os.Bundle;
import android.os.IBinder;

public final class zzbq {
    public final IBinder binder;
    public final Bundle extras;

    public zzbq(IBinder binder, Bundle extras) {
        this.binder = binder;
        this.extras = extras;
    }
}
