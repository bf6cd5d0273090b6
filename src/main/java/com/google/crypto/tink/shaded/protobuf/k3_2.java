package com.google.crypto.tink.shaded.protobuf;

import concurrency.UndispatchedCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * kotlinx.coroutines' context merging under the name the code calls: c adds a context to the one a
 * coroutine starts from, for a new coroutine (isNew) or for a block run in the current one; i hands
 * the saved thread context of a resumed continuation to its undispatched completion, if it has one.
 * An instance is the registry the wake lock keeps.
 */
public final class k3_2 {
    public static CoroutineContext c(CoroutineContext original, CoroutineContext added, boolean isNew) {
        if (isNew) {
            CoroutineScope scope = () -> original;
            return CoroutineContextKt.newCoroutineContext(scope, added);
        }
        return CoroutineContextKt.newCoroutineContext(original, added);
    }

    public static UndispatchedCoroutine i(Continuation<?> continuation, CoroutineContext context, Object oldState) {
        kotlinx.coroutines.UndispatchedCoroutine<?> completion =
                CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldState);
        return completion == null ? null : new UndispatchedCoroutine(completion);
    }
}
