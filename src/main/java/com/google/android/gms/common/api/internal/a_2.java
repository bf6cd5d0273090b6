package com.google.android.gms.common.api.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/**
 * The app's name for Play services' ApiExceptionMapper: it is that class. The shrinker also put
 * kotlinx.coroutines' undispatched start under this name: c.
 */
public class a_2 extends ApiExceptionMapper {
    /** Runs block in coroutine on this thread: its result, or the suspended marker if it suspends. */
    public static <T, R> Object c(ScopeCoroutine<? super T> coroutine, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ?> block) {
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block);
    }
}
