package io.sentry;

import java.util.concurrent.locks.ReentrantLock;

/** A lock, under the name the merged coroutine helpers keep one as. */
public final class t5_2 extends ReentrantLock {
}
