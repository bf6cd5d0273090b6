/*
 * Runs an ExecutableTask and returns the value of type T that the task produces.
 */
package app.task;

public interface TaskRunner
{
	<T> T runTask(ExecutableTask<T> task);
}
