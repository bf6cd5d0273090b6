/*
 * Single-method task that produces a value of type T when execute is called.
 */
package app.task;

public interface ExecutableTask<T>
{
	T execute();
}
