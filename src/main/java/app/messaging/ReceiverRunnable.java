/*
 * Runs one broadcast for a CloudMessagingReceiver and always releases its pending result. It reads
 * a Parcelable extra from the intent. If the extra is an Intent, receiver.c gets it; otherwise
 * receiver.d gets the original intent. The returned code is set on the pending result only when
 * hasResult is true.
 */
package app.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessagingReceiver;

public final class ReceiverRunnable implements Runnable {

    public final CloudMessagingReceiver receiver;
    public final Intent intent;
    public final Context context;
    /**
     * When false, the code returned by the receiver call is discarded.
     */
    public final boolean hasResult;
    public final BroadcastReceiver.PendingResult pendingResult;

    public ReceiverRunnable(CloudMessagingReceiver receiver, Intent intent, Context context, boolean hasResult, BroadcastReceiver.PendingResult pendingResult) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
        this.hasResult = hasResult;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        try {
            CloudMessagingReceiver receiver = this.receiver;
            char[] cs = new char[14];
            cs[1] = (char) (0xffffbbbe ^ 0xffffbbcc);
            cs[13] = (char) (cs[1] ^ 6);
            cs[3] = (char) (cs[13] ^ 4);
            cs[7] = (char) (cs[13] ^ 0x2b);
            cs[9] = (char) (cs[1] ^ 0x1c);
            cs[8] = (char) (cs[9] ^ 7);
            cs[10] = (char) (cs[3] ^ 4);
            cs[5] = (char) (cs[7] ^ 0x3a);
            cs[2] = (char) (cs[9] ^ 0xf);
            cs[6] = (char) (cs[3] ^ 0x14);
            cs[12] = (char) (cs[7] ^ 0x31);
            cs[4] = (char) (cs[10] ^ 4);
            cs[11] = (char) (cs[10] ^ 0x11);
            cs[0] = (char) (cs[8] ^ 0x1e);
            Parcelable unwrappedIntent = intent.getParcelableExtra(new String(cs).intern());
            // A missing extra or one of another type gives null, so the original intent is used
            // instead.
            Intent finalIntent = unwrappedIntent instanceof Intent ? (Intent) unwrappedIntent : null;
            Context context = this.context;
            int resultCode;
            if (finalIntent != null) {
                 resultCode = receiver.c(context, finalIntent);
            } else {
                 resultCode = receiver.d(context, intent);
            }
            // Only an ordered broadcast can carry a result code, so the code is set only when the
            // caller asked for one.
            if (hasResult) {
                pendingResult.setResultCode(resultCode);
            }
        } finally {
            // finish runs even if the receiver call throws, so the broadcast's pending result is
            // never left open.
            pendingResult.finish();
        }
    }
}
