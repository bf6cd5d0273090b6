/*
 * When run, submits its task to the owner's uiExecutor. executeOrdered queues this wrapper on
 * ioExecutor, so the task reaches uiExecutor only after ioExecutor runs the wrapper.
 */
package app.executor;

public final class SequencedTask implements Runnable
{
    public final TaskDispatcher owner;
    public final Runnable task;

    public SequencedTask(TaskDispatcher dispatcher, Runnable task)
    {
        this.owner = dispatcher;
        this.task = task;
    }

    @Override
    public final void run()
    {
        owner.uiExecutor.submit(task);
    }
}
