/*
 * Creates the block's coroutine up front, with this as both receiver and completion, but leaves it
 * unstarted.
 */
package app.concurrency;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.CancellableKt;

/** An async coroutine that runs its block only once started (kotlinx.coroutines' own is private). */
public final class LazyDeferredCoroutine<T> extends DeferredCoroutine<T> {
    private final Continuation<Unit> continuation;

    @SuppressWarnings("unchecked")
    public LazyDeferredCoroutine(CoroutineContext parentContext, Function2 block) {
        // Passing false keeps the job new.
        super(parentContext, false);
        continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        // Runs only when the job is started. The block then runs through the context's dispatcher.
        CancellableKt.startCoroutineCancellable(continuation, this);
    }
}
