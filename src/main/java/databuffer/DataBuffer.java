/*
 * Contract for an iterable, releasable element source that is read by index through get and
 * getCount.
 */
package databuffer;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Releasable;

import java.io.Closeable;

public interface DataBuffer<T> extends Iterable<T>, Releasable, Closeable
{
	@NonNull
	T get(int paramInt);

	int getCount();
}
