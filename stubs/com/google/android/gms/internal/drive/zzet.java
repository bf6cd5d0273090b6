// Stand-in for Google Drive for Android (play-services-drive, not served): the binder an app's
// event service returns to the Drive service, which calls zzc once per event. The Drive service
// itself is not here, so events reach zzc only from callers in this process.
package com.google.android.gms.internal.drive;

import android.os.Binder;
import android.os.RemoteException;

public abstract class zzet extends Binder {
    public abstract void zzc(zzfp event) throws RemoteException;
}
