/*
 * Routes tasks between executors. executeImmediately runs a task on ioExecutor and post sends it
 * straight to uiExecutor. executeOrdered passes it through ioExecutor first, where a SequencedTask
 * forwards it to uiExecutor.
 */
package app.executor;

import com.google.android.material.internal.a0_2;

public final class TaskDispatcher
{
    public final TaskExecutor lightExecutor;
    public final TaskExecutor ioExecutor;
    public final TaskExecutor uiExecutor;
    public final Object lock;

    public TaskDispatcher(ExecutorServiceAdapter lightExecutor, ExecutorServiceAdapter ioExecutor, a0_2 uiExecutor)
    {
        this.lock = new Object();
        this.lightExecutor = lightExecutor;
        this.ioExecutor = ioExecutor;
        this.uiExecutor = uiExecutor;
    }

    public final void executeOrdered(Runnable task)
    {
        // The wrapper makes the submission to uiExecutor wait its turn on ioExecutor; the task
        // itself still runs on uiExecutor.
        SequencedTask wrapped = new SequencedTask(this, task);
        ioExecutor.submit(wrapped);
    }

    public final void executeImmediately(Runnable task)
    {
        ioExecutor.submit(task);
    }

    /**
     * Hands the task straight to uiExecutor, without waiting behind the work on ioExecutor.
     */
    public final void post(Runnable task)
    {
        uiExecutor.submit(task);
    }
}
