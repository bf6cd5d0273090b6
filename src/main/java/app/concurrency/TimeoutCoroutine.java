package app.concurrency;

import app.wire.WireDefaults;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposeOnCompletion;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.Symbol;

/**
 * The coroutine a timed block runs in (kotlinx.coroutines' own is private to it): run, posted to a
 * Delay for time ms, cancels it with a TimeoutCancellationException naming it.
 */
public final class TimeoutCoroutine<T> extends ScopeCoroutine<T> implements Runnable {
    public final long time;
    public final CoroutineContext coroutineContext;

    public TimeoutCoroutine(long time, Continuation<? super T> uCont) {
        super(uCont.getContext(), uCont);
        this.time = time;
        coroutineContext = getContext();
    }

    @Override
    public void run() {
        cancelCoroutine(new TimeoutCancellationException("timed out after " + time + " ms", this));
    }

    /** Disposes the handle (the pending timeout) once this coroutine completes. */
    public void disposeOnCompletion(DisposeOnCompletion node) {
        invokeOnCompletion(node);
    }

    /**
     * Completes with the block's result: the final state, or WireDefaults.PENDING while children
     * still run (kotlinx.coroutines marks that with its only state symbol that gets this far).
     */
    public Object makeCompletingOnce(Object proposedUpdate) {
        Object state = makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
        return state instanceof Symbol ? WireDefaults.PENDING : state;
    }
}
