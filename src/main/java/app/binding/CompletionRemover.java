/*
 * Completion listener that, once a task finishes, removes that task's completion source from the
 * bridge's taskSources while holding the bridge lock.
 */
package app.binding;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionRemover implements OnCompleteListener {
    public final ServiceBridge bridge;
    public final TaskCompletionSource source;

    public CompletionRemover(ServiceBridge serviceBridge, TaskCompletionSource taskCompletionSource) {
        this.bridge = serviceBridge;
        this.source = taskCompletionSource;
    }

    @Override
    public final void onComplete(Task task) {
        ServiceBridge serviceBridge = this.bridge;
        TaskCompletionSource taskCompletionSource = this.source;
        // The removal is done under serviceBridge.lock so it does not interleave with other code
        // that changes taskSources under the same lock.
        synchronized (serviceBridge.lock) {
            serviceBridge.taskSources.remove(taskCompletionSource);
        }
    }
}
