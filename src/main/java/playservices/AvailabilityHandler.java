/*
 * Wraps Play Services availability checks in a message handler. The constructor binds the handler
 * to the calling thread's looper, or to the main looper if that thread has none, and keeps the
 * application context. When a message with code 1 arrives, handleMessage asks the availability
 * object for a status for that context. For statuses 1, 2, 3 and 9 it posts an error notification,
 * which may carry a resolution PendingIntent. Any other code is only written as a warning log
 * entry through Sentry's logcat adapter.
 */
package playservices;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import app.playservices.PlayServicesAvailability;

import com.google.android.gms.internal.base.zau;
import com.google.android.gms.internal.common.zzd;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("HandlerLeak")
public final class AvailabilityHandler extends zau {
    public final PlayServicesAvailability availability;
    public final Context appContext;

    public AvailabilityHandler(PlayServicesAvailability availability, Context context) {
        // A Handler needs a looper, so a constructor called on a thread without one, such as a
        // plain worker thread, falls back to the main looper and messages are then handled on the
        // main thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Only the application context is kept, so the handler does not hold on to the context
        // object it was given, for example an Activity, for as long as it lives.
        appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        // Any code other than 1 is passed to SentryLogcatAdapter.w with the code appended and is otherwise
        // ignored. No availability check runs for it.
        if (what != 1) {
            // The tag text is built one character at a time, and each element is XORed from an
            // element set on an earlier line, so the order of these assignments cannot change
            // without changing the string.
            char[] cs = new char[39];
            cs[23] = (char) (0xffffd684 ^ 0xffffd6e1);
            cs[36] = (char) (cs[23] ^ 0);
            cs[34] = (char) (cs[23] ^ 4);
            cs[10] = (char) (cs[36] ^ 0x45);
            cs[38] = (char) (cs[10] ^ 0);
            cs[33] = (char) (cs[10] ^ 0x53);
            cs[3] = (char) (cs[38] ^ 7);
            cs[14] = (char) (cs[34] ^ 0x41);
            cs[28] = (char) (cs[38] ^ 0x53);
            cs[17] = (char) (cs[10] ^ 0);
            cs[5] = (char) (cs[17] ^ 0);
            cs[2] = (char) (cs[10] ^ 0x4e);
            cs[9] = (char) (cs[33] ^ 4);
            cs[29] = (char) (cs[23] ^ 0x45);
            cs[16] = (char) (cs[34] ^ 0xe);
            cs[21] = (char) (cs[34] ^ 5);
            cs[25] = (char) (cs[2] ^ 0x1a);
            cs[27] = (char) (cs[17] ^ 0x49);
            cs[4] = (char) (cs[9] ^ 3);
            cs[15] = (char) (cs[10] ^ 0x54);
            cs[37] = (char) (cs[3] ^ 0x1d);
            cs[18] = (char) (cs[38] ^ 0x48);
            cs[24] = (char) (cs[18] ^ 0x48);
            cs[6] = (char) (cs[33] ^ 0x18);
            cs[26] = (char) (cs[28] ^ 0x1b);
            cs[31] = (char) (cs[33] ^ 0x16);
            cs[20] = (char) (cs[36] ^ 0xb);
            cs[12] = (char) (cs[33] ^ 0x1c);
            cs[1] = (char) (cs[5] ^ 0x4f);
            cs[35] = (char) (cs[2] ^ 9);
            cs[7] = (char) (cs[38] ^ 0x4e);
            cs[13] = (char) (cs[20] ^ 0x19);
            cs[22] = (char) (cs[21] ^ 8);
            cs[32] = (char) (cs[27] ^ 0x1a);
            cs[11] = (char) (cs[16] ^ 7);
            cs[8] = (char) (cs[2] ^ 1);
            cs[19] = (char) (cs[36] ^ 4);
            cs[30] = (char) (cs[1] ^ 2);
            cs[0] = (char) (cs[26] ^ 0x2c);
            // intern returns the shared canonical String instance for this text.
            String s = new String(cs).intern();
            // The message code is appended after the fixed text, so a message with what = 5 logs
            // that text followed by "5".
            StringBuilder builder = new StringBuilder(s).append(what);
            // The log tag is assembled the same way, with each element depending on elements
            // already set above it.
            char[] cs1 = new char[21];
            cs1[17] = (char) (0x3f02 ^ 0x3f6e);
            cs1[2] = (char) (cs1[17] ^ 3);
            cs1[14] = (char) (cs1[17] ^ 0xd);
            cs1[18] = (char) (cs1[17] ^ 5);
            cs1[13] = (char) (cs1[14] ^ 0xd);
            cs1[12] = (char) (cs1[13] ^ 5);
            cs1[20] = (char) (cs1[17] ^ 0x15);
            cs1[1] = (char) (cs1[13] ^ 3);
            cs1[4] = (char) (cs1[13] ^ 0);
            cs1[16] = (char) (cs1[14] ^ 8);
            cs1[3] = (char) (cs1[16] ^ 0xe);
            cs1[7] = (char) (cs1[14] ^ 0x11);
            cs1[0] = (char) (cs1[18] ^ 0x2e);
            cs1[11] = (char) (cs1[18] ^ 8);
            cs1[19] = (char) (cs1[1] ^ 0x1b);
            cs1[9] = (char) (cs1[0] ^ 6);
            cs1[8] = (char) (cs1[3] ^ 0xe);
            cs1[10] = (char) (cs1[4] ^ 0x1a);
            cs1[15] = (char) (cs1[20] ^ 0x1b);
            cs1[6] = (char) (cs1[8] ^ 0x28);
            cs1[5] = (char) (cs1[6] ^ 0x24);
            SentryLogcatAdapter.w(new String(cs1).intern(), builder.toString());
            return;
        }
        PlayServicesAvailability availability = this.availability;
        Context context = this.appContext;
        // The status is computed each time a code-1 message arrives, not cached, so repeated
        // messages reflect the current state of the device.
        int status = availability.getAvailabilityStatus(context);
        AtomicBoolean notificationFlag = PlayServicesUtils.notificationFlag;
        // Only these status codes get an error notification
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            // A one-character string, derived the same XOR way, is passed as the second argument
            // of getResolutionIntent.
            char[] cs = {(char) (0x171c ^ 0x1772)};
            Intent intent = availability.getResolutionIntent(context, new String(cs).intern(), status);
            // Request code 0 with FLAG_UPDATE_CURRENT (0x8000000), ORed with the zzd.zza flag,
            // updates any matching earlier PendingIntent rather than creating another. A null
            // resolution intent yields a notification with a null PendingIntent.
            availability.showErrorNotification(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, zzd.zza | 0x8000000));
        }
    }
}
