package com.sellerex.id.api

import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

// kotlinx.coroutines' Deferred members under the names this package's code calls them by.

/** Deferred.await. */
internal suspend fun <T> Deferred<T>.p(): T = await()

/** Deferred.await, as called on the request the post starts. */
internal suspend fun <T> Deferred<T>.x(): T = await()

/** Deferred.cancel. */
internal fun Deferred<*>.r(cause: CancellationException?) = cancel(cause)

/** The value of a Ref.BooleanRef, under the name this package's code reads. */
internal val kotlin.jvm.internal.Ref.BooleanRef.c: Boolean
    get() = element
