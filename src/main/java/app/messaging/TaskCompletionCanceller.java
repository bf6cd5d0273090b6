/*
 * Cleans up after a request finishes, whatever its outcome. It removes the request id from
 * MessengerClient's pendingRequests map and cancels the timeout future scheduled for that request.
 */
package app.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class TaskCompletionCanceller implements OnCompleteListener {
    public final MessengerClient manager;
    public final String requestId;
    public final ScheduledFuture timeoutFuture;

    public TaskCompletionCanceller(MessengerClient manager, String str, ScheduledFuture scheduledFuture) {
        this.manager = manager;
        this.requestId = str;
        this.timeoutFuture = scheduledFuture;
    }

    @Override
    public final void onComplete(Task task) {
        MessengerClient manager = this.manager;
        String str = this.requestId;
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        // Locks on the shared map object itself, so this removal cannot interleave with other code
        // that synchronizes on it.
        synchronized (manager.pendingRequests) {
            manager.pendingRequests.remove(str);
        }
        // Passing false leaves a timeout task that is already running uninterrupted; cancelling an
        // already finished future has no effect.
        scheduledFuture.cancel(false);
    }
}
