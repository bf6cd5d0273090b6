/*
 * Single submit method, implemented by ExecutorServiceAdapter and by the dispatcher's ui executor.
 */
package app.executor;

public interface TaskExecutor
{
    void submit(Runnable task);
}
