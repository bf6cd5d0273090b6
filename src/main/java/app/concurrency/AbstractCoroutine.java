package app.concurrency;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

/**
 * kotlinx.coroutines' AbstractCoroutine as the builders here start it: the start mode comes as an
 * int, numbered from 1 in CoroutineStart's order (0, no mode given, starts by default).
 */
public abstract class AbstractCoroutine<T> extends kotlinx.coroutines.AbstractCoroutine<T> {
    protected AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    public final <R> void start(int mode, R receiver, Function2<? super R, ? super kotlin.coroutines.Continuation<? super T>, ?> block) {
        start(mode == 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[mode - 1], receiver, block);
    }
}
