/*
 * Executor that forwards each runnable to post on a zzi created for the Looper given to the
 * constructor.
 */
package app.threading;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzi;

import java.util.concurrent.Executor;

public final class LooperExecutor implements Executor
{
	public final zzi handler;

	public LooperExecutor(@NonNull final Looper looper) {
		this.handler = new zzi(looper);
	}

	@Override
	public void execute(@NonNull final Runnable runnable) {
		this.handler.post(runnable);
	}
}
