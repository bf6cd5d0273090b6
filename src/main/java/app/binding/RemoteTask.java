/*
 * Base for work aimed at a remote service. run() calls execute() and hands any Exception to
 * fail(), which sets it on the optional TaskCompletionSource. With no source, failures are
 * dropped.
 */
package app.binding;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RemoteTask implements Runnable {
    @Nullable
    public final TaskCompletionSource taskSource;

    /**
     * Without a source, fail() has nothing to complete and returns silently.
     */
    public RemoteTask() {
        this.taskSource = null;
    }

    public RemoteTask(@Nullable TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    public abstract void execute();

    public void fail(Exception exc) {
        TaskCompletionSource taskCompletionSource = this.taskSource;
        if (taskCompletionSource != null) {
            // trySetException leaves a source that has already completed unchanged instead of
            // throwing.
            taskCompletionSource.trySetException(exc);
        }
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            fail(e);
        }
    }
}
