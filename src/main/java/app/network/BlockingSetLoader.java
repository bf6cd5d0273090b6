/*
 * Loader that stores a caller-supplied set next to a semaphore and adds no behavior of its own.
 */
package app.network;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;

import app.loader.BaseLoader;

public final class BlockingSetLoader extends BaseLoader
{
	public final Semaphore semaphore;
	public final Set<?> items;
	
	
	
	public BlockingSetLoader(
			final Context context,
			final Set<?> items)
	{
		super(context);
		// Zero initial permits: the first acquire blocks until some release occurs.
		this.semaphore = new Semaphore(0);
		this.items = items;
	}
}
