/*
 * Sends request bundles to another package and returns one Task per request, keyed by a
 * process-wide counter. sendRequest registers a TaskCompletionSource under a new id. It then
 * builds an Intent carrying the caller's extras plus a shared PendingIntent, an id extra and the
 * reply Messenger. It delivers the Intent over a Messenger when one is available, otherwise by
 * broadcast or service start depending on resolveStatus(). Each request also gets a 30-second
 * scheduled task and a completion listener bound to its id. resolveResponse removes the entry for
 * an id and completes its task with the reply bundle.
 */
package app.messaging;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.f2_2;

import com.google.android.gms.cloudmessaging.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

import collection.CallbackMap;
import text.StringCapacityCalc;

public final class MessengerClient {
    /**
     * Static, so one instance serves every client in the process. It is only read or written under
     * the MessengerClient.class lock.
     */
    public static PendingIntent replyIntent;
    /**
     * Next request id, static so ids stay unique across all clients. Ids start at "0". After
     * Integer.MAX_VALUE the int wraps, so the following id would be "-2147483648".
     */
    public static int requestCounter = 0;
    public final ScheduledThreadPoolExecutor timeoutExecutor;
    /**
     * Preferred delivery channel, used instead of connection when non-null. The constructor leaves
     * it null.
     */
    public Messenger serviceMessenger;
    public final Context context;
    /**
     * resolveStatus() picks both the intent action and the fallback delivery: 2 means broadcast,
     * and any other value means service.
     */
    public final ServiceChecker deviceInfo;
    public final Messenger replyMessenger;
    /**
     * Second-choice channel: its c Messenger is used only when serviceMessenger is null.
     */
    public zza connection;
    /**
     * Pending requests by id. Every access in this class holds this map's monitor, because
     * sendRequest and resolveResponse may run on different threads.
     */
    @GuardedBy("responseCallbacks")
    public final CallbackMap<String, TaskCompletionSource<Bundle>> responseCallbacks = new CallbackMap<>();

    /**
     * Remove-then-complete resolves each id at most once. For example, after sendRequest registers
     * "7", resolveResponse(b, "7") sets b as the result. A second call with "7" then finds nothing
     * and only logs a warning, and so does an id that was never issued.
     */
    public final void resolveResponse(@Nullable Bundle bundle, String str) {
        synchronized (this.responseCallbacks) {
            TaskCompletionSource<Bundle> source = this.responseCallbacks.remove(str);
            if (source == null) {
                // The tag and prefix are built only on this miss path, so a matched reply pays
                // nothing for them.
                char[] tagChars = new char[3];
                tagChars[2] = (char) (0xffffc869 ^ 0xffffc80a);
                tagChars[0] = (char) (tagChars[2] ^ 0x31);
                tagChars[1] = (char) (tagChars[0] ^ 0x22);
                String tag = new String(tagChars).intern();
                char[] prefixChars = new char[21];
                prefixChars[9] = (char) (0xffff8743 ^ 0xffff8722);
                prefixChars[2] = (char) (prefixChars[9] ^ 0x12);
                prefixChars[5] = (char) (prefixChars[9] ^ 0xf);
                prefixChars[7] = (char) (prefixChars[5] ^ 0x4e);
                prefixChars[10] = (char) (prefixChars[5] ^ 2);
                prefixChars[0] = (char) (prefixChars[10] ^ 0x21);
                prefixChars[17] = (char) (prefixChars[7] ^ 0x46);
                prefixChars[18] = (char) (prefixChars[10] ^ 3);
                prefixChars[16] = (char) (prefixChars[2] ^ 0x53);
                prefixChars[19] = (char) (prefixChars[16] ^ 0x52);
                prefixChars[3] = (char) (prefixChars[2] ^ 0);
                prefixChars[20] = (char) (prefixChars[5] ^ 0x4e);
                prefixChars[11] = (char) (prefixChars[19] ^ 0x1e);
                prefixChars[8] = (char) (prefixChars[0] ^ 0x2e);
                prefixChars[13] = (char) (prefixChars[19] ^ 0x13);
                prefixChars[1] = (char) (prefixChars[5] ^ 7);
                prefixChars[12] = (char) (prefixChars[10] ^ 0xe);
                prefixChars[4] = (char) (prefixChars[8] ^ 0xa);
                prefixChars[14] = (char) (prefixChars[20] ^ 0x43);
                prefixChars[6] = (char) (prefixChars[1] ^ 0xe);
                prefixChars[15] = (char) (prefixChars[3] ^ 0x18);
                String prefix = new String(prefixChars).intern();
                // String.valueOf turns a null id into the text "null". An empty id logs a copy of
                // the prefix alone.
                String key = String.valueOf(str);
                SentryLogcatAdapter.w(tag, key.length() != 0 ? prefix.concat(key) : new String(prefix));
            } else {
                // The listener added in sendRequest runs inline, so it executes on this thread
                // while the map lock is still held. setResult throws if the task already has a
                // result.
                source.setResult(bundle);
            }
        }
    }

    /**
     * The id is taken and its entry registered before anything is sent, so a fast reply always
     * finds its entry.
     */
    public final Task<Bundle> sendRequest(Bundle bundle) {
        String num;
        // The lock is on the class rather than the instance because the counter is static.
        synchronized (MessengerClient.class) {
            int i = requestCounter;
            requestCounter = i + 1;
            num = Integer.toString(i);
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        synchronized (this.responseCallbacks) {
            this.responseCallbacks.put(num, taskCompletionSource);
        }
        Intent intent = new Intent();
        // The seed evaluates to 1850510270. targetPackageChars expands it into the package that
        // the intent is restricted to.
        intent.setPackage(new String(targetPackageChars(1820498467 - -30011846 - 43)).intern());
        // The same status check later picks sendBroadcast over startService, so the action always
        // matches the delivery method.
        if (this.deviceInfo.resolveStatus() == 2) {
            intent.setAction(new String(broadcastActionChars(1719950488 + 311377635 + 116)).intern());
        } else {
            intent.setAction(new String(serviceActionChars((0x46e1f3f8 ^ 0x3ef1739a) + 11)).intern());
        }
        // Caller extras go in first, so the extras added below overwrite any caller entries that
        // use the same keys.
        intent.putExtras(bundle);
        Context context2 = this.context;
        synchronized (MessengerClient.class) {
            // Request code 0, immutable: the receiving package only reads it, and replies come
            // through replyMessenger. Once created, it is attached unchanged to every later request.
            if (replyIntent == null) {
                Intent intent2 = new Intent();
                // The seed evaluates to 26512502. The PendingIntent wraps an otherwise empty
                // broadcast intent limited to that package.
                intent2.setPackage(new String(pendingIntentPackageChars(482402885 - 455890281 - 102)).intern());
                replyIntent = PendingIntent.getBroadcast(context2, 0, intent2, PendingIntent.FLAG_IMMUTABLE);
            }
            char[] intentKeyChars = new char[3];
            intentKeyChars[2] = (char) (0x625 ^ 0x655);
            intentKeyChars[0] = (char) (intentKeyChars[2] ^ 0x11);
            intentKeyChars[1] = (char) (intentKeyChars[2] ^ 0);
            intent.putExtra(new String(intentKeyChars).intern(), replyIntent);
        }
        char[] extraKeyChars = new char[3];
        extraKeyChars[1] = (char) (0x1573 ^ 0x151a);
        extraKeyChars[0] = (char) (extraKeyChars[1] ^ 2);
        extraKeyChars[2] = (char) (extraKeyChars[0] ^ 0xf);
        String extraKey = new String(extraKeyChars).intern();
        // The id extra is a 4-character prefix, the numeric id, then a 1-character suffix. For id
        // "12" that is 4 + 2 + 1 = 7 characters, and the 5 passed alongside equals prefix plus
        // suffix.
        StringBuilder sb = new StringBuilder(StringCapacityCalc.capacity(num, 5));
        char[] idPrefixChars = new char[4];
        idPrefixChars[3] = (char) (0xffffc9de ^ 0xffffc9a2);
        idPrefixChars[1] = (char) (idPrefixChars[3] ^ 0x35);
        idPrefixChars[2] = (char) (idPrefixChars[1] ^ 0xd);
        idPrefixChars[0] = (char) (idPrefixChars[2] ^ 0x38);
        char[] idSuffixChars = {(char) (0xfffff08f ^ 0xfffff0f3)};
        sb.append(new String(idPrefixChars).intern()).append(num).append(new String(idSuffixChars).intern());
        intent.putExtra(extraKey, sb.toString());
        char[] logTagChars = new char[3];
        logTagChars[0] = (char) (0xffffd087 ^ 0xffffd0d5);
        logTagChars[2] = (char) (logTagChars[0] ^ 0x31);
        logTagChars[1] = (char) (logTagChars[2] ^ 0x13);
        String logTag = new String(logTagChars).intern();
        if (Log.isLoggable(logTag, 3)) {
            String extras = String.valueOf(intent.getExtras());
            new StringBuilder(extras.length() + 8);
        }
        // The seed evaluates to 1057601433. The reply Messenger is added after putExtras, so it
        // overrides any caller value under that key.
        intent.putExtra(new String(replyMessengerKeyChars(1073522198 - 15920665 - 100)).intern(), this.replyMessenger);
        boolean sent = false;
        // With neither channel set, sent stays false and the intent fallback below runs.
        if (this.serviceMessenger != null || this.connection != null) {
            // The whole intent travels as the obj of a pooled Message.
            Message message = Message.obtain();
            message.obj = intent;
            try {
                Messenger messenger = this.serviceMessenger;
                if (messenger != null) {
                    messenger.send(message);
                } else {
                    Messenger messenger2 = this.connection.c;
                    messenger2.send(message);
                }
                // sent is set only after send returns. A RemoteException from a dead channel
                // therefore leaves it false, and the request goes out as an intent instead.
                sent = true;
            } catch (RemoteException e) {
            }
        }
        // Fall back to an intent when no messenger delivered the request
        if (!sent) {
            if (this.deviceInfo.resolveStatus() == 2) {
                this.context.sendBroadcast(intent);
            } else {
                this.context.startService(intent);
            }
        }
        // The 30-second task is scheduled whichever delivery path ran. It receives the completion
        // source and the constant 2.
        ScheduledFuture<?> timeout = this.timeoutExecutor.schedule(new f2_2(taskCompletionSource, 2), 30, TimeUnit.SECONDS);
        // Runnable::run executes the listener on whichever thread completes the task. The listener
        // gets this client, the id and the timeout future.
        taskCompletionSource.getTask().addOnCompleteListener(Runnable::run, new TaskCompletionCanceller(this, num, timeout));
        return taskCompletionSource.getTask();
    }

    public MessengerClient(@NonNull Context context) {
        this.context = context;
        this.deviceInfo = new ServiceChecker(context);
        // Messages sent to replyMessenger are handled on the main looper by a handler that holds
        // this client.
        this.replyMessenger = new Messenger(new CloudMessageHandler(this, Looper.getMainLooper()));
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        // With core timeout allowed, the single worker ends after 60 idle seconds and is recreated
        // by the next schedule call, so an idle client keeps no thread alive.
        scheduledThreadPoolExecutor.setKeepAliveTime(60L, TimeUnit.SECONDS);
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        this.timeoutExecutor = scheduledThreadPoolExecutor;
    }

    /**
     * Builds 39 characters. Slot 1 takes the seed, and each other slot XORs an already set slot
     * with a constant, so the line order matters.
     */
    private static char[] serviceActionChars(int i) {
        char[] cs = new char[39];
        cs[1] = (char) (0xffff8002 ^ i);
        cs[4] = (char) (cs[1] ^ 8);
        cs[16] = (char) (cs[4] ^ 0xe);
        cs[14] = (char) (cs[16] ^ 0x1b);
        cs[27] = (char) (cs[4] ^ 2);
        cs[26] = (char) (cs[1] ^ 0x1b);
        cs[17] = (char) (cs[14] ^ 0x16);
        cs[3] = (char) (cs[27] ^ 0x4b);
        cs[15] = (char) (cs[1] ^ 0);
        cs[18] = (char) (cs[27] ^ 0x4b);
        cs[6] = (char) (cs[4] ^ 8);
        cs[22] = (char) (cs[14] ^ 0x1f);
        cs[5] = (char) (cs[15] ^ 0);
        cs[33] = (char) (cs[5] ^ 0x28);
        cs[13] = (char) (cs[26] ^ 0x10);
        cs[20] = (char) (cs[4] ^ 0x55);
        cs[19] = (char) (cs[26] ^ 0x17);
        cs[29] = (char) (cs[15] ^ 0x1b);
        cs[25] = (char) (cs[15] ^ 1);
        cs[31] = (char) (cs[25] ^ 0x3c);
        cs[34] = (char) (cs[22] ^ 0x24);
        cs[36] = (char) (cs[33] ^ 0x13);
        cs[12] = (char) (cs[31] ^ 0x3c);
        cs[37] = (char) (cs[20] ^ 0x77);
        cs[23] = (char) (cs[26] ^ 0x5a);
        cs[11] = (char) (cs[14] ^ 0x13);
        cs[35] = (char) (cs[27] ^ 0x36);
        cs[32] = (char) (cs[36] ^ 0x11);
        cs[2] = (char) (cs[14] ^ 0x1f);
        cs[30] = (char) (cs[15] ^ 0x41);
        cs[9] = (char) (cs[15] ^ 0xa);
        cs[24] = (char) (cs[3] ^ 0x47);
        cs[10] = (char) (cs[25] ^ 0x40);
        cs[28] = (char) (cs[13] ^ 0xa);
        cs[38] = (char) (cs[2] ^ 0x3f);
        cs[8] = (char) (cs[31] ^ 0x3e);
        cs[21] = (char) (cs[17] ^ 0);
        cs[0] = (char) (cs[4] ^ 4);
        cs[7] = (char) (cs[24] ^ 0xe);
        return cs;
    }

    /**
     * Builds 22 characters. Slot 18 takes the seed, and the rest chain from it the same way.
     */
    private static char[] targetPackageChars(int i) {
        char[] cs = new char[22];
        cs[18] = (char) (0xffff8b90 ^ i);
        cs[4] = (char) (cs[18] ^ 0x49);
        cs[14] = (char) (cs[4] ^ 0x15);
        cs[11] = (char) (cs[14] ^ 0x13);
        cs[21] = (char) (cs[11] ^ 0x12);
        cs[7] = (char) (cs[4] ^ 0);
        cs[5] = (char) (cs[14] ^ 0x1d);
        cs[8] = (char) (cs[4] ^ 0xb);
        cs[12] = (char) (cs[11] ^ 0xf);
        cs[15] = (char) (cs[12] ^ 1);
        cs[13] = (char) (cs[21] ^ 0x17);
        cs[6] = (char) (cs[18] ^ 0x41);
        cs[2] = (char) (cs[13] ^ 9);
        cs[17] = (char) (cs[12] ^ 0xa);
        cs[0] = (char) (cs[4] ^ 4);
        cs[10] = (char) (cs[4] ^ 0x49);
        cs[16] = (char) (cs[7] ^ 0xe);
        cs[20] = (char) (cs[8] ^ 1);
        cs[1] = (char) (cs[15] ^ 0);
        cs[19] = (char) (cs[2] ^ 0xa);
        cs[3] = (char) (cs[11] ^ 0x4f);
        cs[9] = (char) (cs[15] ^ 0xa);
        return cs;
    }

    /**
     * Builds 16 characters for the reply Messenger key. Slot 0 takes the seed.
     */
    private static char[] replyMessengerKeyChars(int i) {
        char[] cs = new char[16];
        cs[0] = (char) (0xffffb7fe ^ i);
        cs[10] = (char) (cs[0] ^ 0x14);
        cs[11] = (char) (cs[10] ^ 0x16);
        cs[2] = (char) (cs[0] ^ 8);
        cs[7] = (char) (cs[10] ^ 0x1e);
        cs[8] = (char) (cs[10] ^ 0x16);
        cs[15] = (char) (cs[11] ^ 0x17);
        cs[5] = (char) (cs[0] ^ 2);
        cs[6] = (char) (cs[0] ^ 0x49);
        cs[14] = (char) (cs[8] ^ 0);
        cs[13] = (char) (cs[8] ^ 2);
        cs[3] = (char) (cs[10] ^ 0x14);
        cs[4] = (char) (cs[0] ^ 0xb);
        cs[12] = (char) (cs[8] ^ 0xb);
        cs[9] = (char) (cs[14] ^ 0x16);
        cs[1] = (char) (cs[4] ^ 3);
        return cs;
    }

    /**
     * Builds 28 characters for the broadcast action. Slot 21 takes the seed.
     */
    private static char[] broadcastActionChars(int i) {
        char[] cs = new char[28];
        cs[21] = (char) (0xffff9bbd ^ i);
        cs[17] = (char) (cs[21] ^ 0x19);
        cs[6] = (char) (cs[21] ^ 0x3d);
        cs[15] = (char) (cs[17] ^ 0x1f);
        cs[4] = (char) (cs[17] ^ 0x2c);
        cs[10] = (char) (cs[17] ^ 0x65);
        cs[19] = (char) (cs[21] ^ 0x1c);
        cs[11] = (char) (cs[6] ^ 6);
        cs[25] = (char) (cs[6] ^ 0x2a);
        cs[12] = (char) (cs[21] ^ 0x3b);
        cs[5] = (char) (cs[21] ^ 0x3d);
        cs[26] = (char) (cs[11] ^ 0x3a);
        cs[24] = (char) (cs[25] ^ 0x10);
        cs[20] = (char) (cs[5] ^ 0x30);
        cs[8] = (char) (cs[21] ^ 0x3e);
        cs[13] = (char) (cs[21] ^ 0x36);
        cs[3] = (char) (cs[24] ^ 0x7b);
        cs[27] = (char) (cs[8] ^ 0x38);
        cs[14] = (char) (cs[17] ^ 0x65);
        cs[9] = (char) (cs[19] ^ 0x2b);
        cs[0] = (char) (cs[9] ^ 6);
        cs[18] = (char) (cs[8] ^ 0x29);
        cs[16] = (char) (cs[26] ^ 0x1c);
        cs[1] = (char) (cs[14] ^ 0x41);
        cs[2] = (char) (cs[5] ^ 2);
        cs[22] = (char) (cs[9] ^ 0x20);
        cs[7] = (char) (cs[12] ^ 0xe);
        cs[23] = (char) (cs[15] ^ 5);
        return cs;
    }

    /**
     * Builds 33 characters for the PendingIntent's package. Slot 15 takes the seed.
     */
    private static char[] pendingIntentPackageChars(int i) {
        char[] cs = new char[33];
        cs[15] = (char) (0xffff8c06 ^ i);
        cs[23] = (char) (cs[15] ^ 0x1c);
        cs[14] = (char) (cs[23] ^ 1);
        cs[0] = (char) (cs[14] ^ 0xe);
        cs[22] = (char) (cs[23] ^ 0xd);
        cs[8] = (char) (cs[0] ^ 0xf);
        cs[10] = (char) (cs[15] ^ 0x5e);
        cs[19] = (char) (cs[23] ^ 5);
        cs[29] = (char) (cs[23] ^ 7);
        cs[7] = (char) (cs[29] ^ 0xc);
        cs[28] = (char) (cs[23] ^ 0xf);
        cs[16] = (char) (cs[23] ^ 0);
        cs[1] = (char) (cs[14] ^ 2);
        cs[32] = (char) (cs[7] ^ 2);
        cs[25] = (char) (cs[14] ^ 9);
        cs[31] = (char) (cs[23] ^ 0xb);
        cs[3] = (char) (cs[8] ^ 0x42);
        cs[24] = (char) (cs[23] ^ 5);
        cs[6] = (char) (cs[25] ^ 0xb);
        cs[13] = (char) (cs[14] ^ 0xc);
        cs[30] = (char) (cs[14] ^ 0xc);
        cs[4] = (char) (cs[14] ^ 0xa);
        cs[21] = (char) (cs[0] ^ 0x15);
        cs[12] = (char) (cs[14] ^ 0x15);
        cs[27] = (char) (cs[21] ^ 0x17);
        cs[17] = (char) (cs[21] ^ 0x13);
        cs[20] = (char) (cs[7] ^ 9);
        cs[2] = (char) (cs[12] ^ 0x15);
        cs[26] = (char) (cs[23] ^ 0x1c);
        cs[9] = (char) (cs[19] ^ 0xc);
        cs[11] = (char) (cs[20] ^ 0xb);
        cs[18] = (char) (cs[23] ^ 0x42);
        cs[5] = (char) (cs[25] ^ 0xb);
        return cs;
    }
}
