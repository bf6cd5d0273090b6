/*
 * Runs a subclass's execute() and sends any Exception it throws to an optional
 * TaskCompletionSource. If there is no source, the exception goes no further.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Executes a task with consistent error handling. */
public abstract class TaskRunnable implements Runnable {
  @Nullable public final TaskCompletionSource completionSource;
  public TaskRunnable() {
    this.completionSource = null;
  }

  public TaskRunnable(@Nullable TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final void run() {
    try {
      execute();
    } catch (Exception e) {
      if (completionSource != null) {
        // trySetException does nothing if the task is already complete, so an earlier result or
        // failure is never overwritten.
        completionSource.trySetException(e);
      }
    }
  }

  /** Executes the task. */
  public abstract void execute();
}
