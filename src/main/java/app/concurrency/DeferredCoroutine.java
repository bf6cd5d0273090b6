/*
 * A Deferred coroutine whose value is the block's result. Reading it, awaiting it and using it in
 * a select all hand on to the job's internal methods, which share its one completion state.
 */
package app.concurrency;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.selects.SelectClause1;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * The coroutine async starts (kotlinx.coroutines' own is private to it): a Deferred whose value is
 * the block's result; the awaiting is kotlinx.coroutines' job machinery.
 */
public class DeferredCoroutine<T> extends AbstractCoroutine<T> implements Deferred<T>, SelectClause1<T> {
    /**
     * When active is false the job stays new until it is started, which the lazy subclass relies
     * on. initParentJob true links this job to the parent's job.
     */
    public DeferredCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getCompleted() {
        // Reads the final state without suspending. The cast is unchecked because the state is
        // stored untyped.
        return (T) getCompletedInternal$kotlinx_coroutines_core();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object await(Continuation<? super T> continuation) {
        return awaitInternal$kotlinx_coroutines_core((Continuation<Object>) continuation);
    }

    @Override
    public SelectClause1<T> getOnAwait() {
        return this;
    }

    @Override
    public <R> void registerSelectClause1(SelectInstance<? super R> select,
            Function2<? super T, ? super Continuation<? super R>, ?> block) {
        registerSelectClause1Internal$kotlinx_coroutines_core(select, block);
    }
}
