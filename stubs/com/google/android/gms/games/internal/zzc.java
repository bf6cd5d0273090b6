// Stand-in for Play Games services (play-services-games, not served): a holder of the parcelable
// that carries a games service binder and its extras; r gives it.
package com.google.android.gms.games.internal;

public abstract class zzc {
    public abstract zzbq r();
}
