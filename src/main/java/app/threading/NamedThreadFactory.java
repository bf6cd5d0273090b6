/*
 * ThreadFactory that wraps each task in WrappedRunnable and creates the thread through the
 * platform default factory. Every thread it makes gets the same name, taken from the constructor,
 * with no index added.
 */
package app.threading;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory
{
	public final ThreadFactory defaultFactory;
	public final String threadName;

	public NamedThreadFactory(@NonNull final String threadName) {
		this.defaultFactory = Executors.defaultThreadFactory();
		this.threadName = threadName;
	}

	@Override
	@NonNull
	public Thread newThread(@NonNull final Runnable target) {
		final Thread thread = this.defaultFactory.newThread(new WrappedRunnable(target));
		thread.setName(threadName);
		return thread;
	}
}
