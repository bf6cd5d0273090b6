// Stand-in for Google Drive for Android (play-services-drive, not served): the Drive library's
// handler base, bound to the looper of the thread it is made on.
package com.google.android.gms.internal.drive;

import android.os.Handler;
import android.os.Looper;

public class zzir extends Handler {
    public zzir() {
        super(Looper.myLooper());
    }
}
