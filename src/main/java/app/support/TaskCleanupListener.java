/*
 * Listens for a task's completion and then removes its completion source from the owner's
 * pendingTasks. The removal happens while holding owner.lock.
 */
package app.support;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCleanupListener implements OnCompleteListener {
  public final TaskCompletionSource completionSource;
  public final ServiceClient owner;

  public TaskCleanupListener(ServiceClient owner, TaskCompletionSource completionSource) {
    this.owner = owner;
    this.completionSource = completionSource;
  }

  @Override
  public final void onComplete(Task task) {
    ServiceClient owner = this.owner;
    TaskCompletionSource completionSource = this.completionSource;

    // The removal happens under owner.lock, so it is serialized with any other code that also
    // locks this object.
    synchronized (owner.lock) {
      owner.pendingTasks.remove(completionSource);
    }
  }
}
