package app.integrity;

import app.binding.RemoteTask;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A request to the Play integrity service that a service bridge runs once the service is bound
 * (BindTask queues it while the bind is under way); its answer completes the request's task.
 */
public abstract class BindRequest extends RemoteTask {
    protected BindRequest(TaskCompletionSource source) {
        super(source);
    }
}
