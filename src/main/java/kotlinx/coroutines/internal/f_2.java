package kotlinx.coroutines.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** kotlinx.coroutines' cancellable resume under the name the code calls: a. */
public final class f_2 {
    private f_2() {
    }

    /** Resumes the continuation with a boxed result, unless its job was cancelled meanwhile. */
    public static <T> void a(Continuation<? super T> continuation, Object result,
            Function1<? super Throwable, Unit> onCancellation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation);
    }
}
