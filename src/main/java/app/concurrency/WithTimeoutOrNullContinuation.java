package app.concurrency;

import app.coroutines.InterceptingContinuation;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The state machine of CoroutineHelpers.withTimeoutOrNull: label is where it resumes, result what
 * it resumed with, block and ref what the first run kept for the second.
 */
public final class WithTimeoutOrNullContinuation<T> extends InterceptingContinuation {
    public int label;
    public Object result;
    public Function2 block;
    public ObjectRef ref;

    @SuppressWarnings("unchecked")
    public WithTimeoutOrNullContinuation(Continuation<? super T> completion) {
        super((Continuation<Object>) completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return CoroutineHelpers.withTimeoutOrNull(0L, null, this);
    }
}
