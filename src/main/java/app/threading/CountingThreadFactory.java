/*
 * ThreadFactory that wraps each task in WrappedRunnable and creates the thread through the
 * platform default factory. Each thread is named from a fixed prefix, a one-char separator, a
 * running index and a one-char suffix. The index comes from a shared AtomicInteger, so threads
 * made concurrently by one factory get distinct numbers starting at 0.
 */
package app.threading;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingThreadFactory implements ThreadFactory
{
	/**
	 * Holds the next thread index. getAndIncrement hands out 0, 1, 2 and so on, and the count
	 * wraps to negative after Integer.MAX_VALUE.
	 */
	public final AtomicInteger count;
	public final ThreadFactory defaultFactory;
	public final String namePrefix;

	public CountingThreadFactory() {
		this.count = new AtomicInteger();
		this.defaultFactory = Executors.defaultThreadFactory();
		// The 13-char prefix is computed once per factory: index 12 is seeded from a constant, and
		// each other char is XOR-derived from one set earlier.
		final char[] prefixChars = new char[13];
		prefixChars[12] = (char) (0xffff9334 ^ 0xffff9359);
		prefixChars[8] = (char) (prefixChars[12] ^ 0x1e);
		prefixChars[7] = (char) (prefixChars[8] ^ 0x1d);
		prefixChars[6] = (char) (prefixChars[8] ^ 0x12);
		prefixChars[4] = (char) (prefixChars[7] ^ 0x3a);
		prefixChars[3] = (char) (prefixChars[4] ^ 0xb);
		prefixChars[0] = (char) (prefixChars[8] ^ 0x34);
		prefixChars[5] = (char) (prefixChars[0] ^ 0x35);
		prefixChars[9] = (char) (prefixChars[5] ^ 0x14);
		prefixChars[10] = (char) (prefixChars[3] ^ 0x30);
		prefixChars[2] = (char) (prefixChars[12] ^ 0x2e);
		prefixChars[11] = (char) (prefixChars[2] ^ 0x31);
		prefixChars[1] = (char) (prefixChars[10] ^ 0x2e);
		this.namePrefix = new String(prefixChars).intern();
	}

	@Override
	@NonNull
	public Thread newThread(@NonNull final Runnable target) {
		final Thread thread = this.defaultFactory.newThread(new WrappedRunnable(target));
		// The index is taken after the thread is created; for example, the third call to this
		// factory gets index 2.
		final int index = this.count.getAndIncrement();
		final String namePrefix = this.namePrefix;
		final char[] separatorChars = {(char) (0x592c ^ 0x5977)};
		final String separator = new String(separatorChars).intern();
		final char[] suffixChars = {(char) (0xffffdfc2 ^ 0xffffdf9f)};
		// With index 2, the name is the prefix, the separator, "2" and the suffix. The separator
		// and suffix are single chars rebuilt on every call.
		final String value = namePrefix + separator + index + new String(suffixChars).intern();
		thread.setName(value);
		return thread;
	}
}
