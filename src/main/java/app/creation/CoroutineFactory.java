package app.creation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** The stdlib's coroutine creation under the names the builders call. */
public final class CoroutineFactory {
    private CoroutineFactory() {
    }

    /** The continuation wrapped by its context's interceptor (its dispatcher). */
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** A coroutine of block on receiver, not started, completing into completion. */
    @SuppressWarnings("unchecked")
    public static <R, T> Continuation<kotlin.Unit> createUnintercepted(R receiver, Continuation<? super T> completion,
            Function2 block) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
