/*
 * Wraps kotlinx.coroutines Deferred values in a promise-style API: chaining transforms, attaching
 * success, failure, cancellation or completion callbacks, combining several promises, retrying,
 * and building settled or manually settled promises. Most helpers start a new coroutine in
 * GlobalScope, so callbacks and derived promises are not tied to any caller's lifecycle. Callback
 * helpers return the receiver itself so calls chain, while transforming helpers return a new
 * Deferred. Ui variants run on Dispatchers.Main, and With variants hold their target through a
 * WeakReference and skip the callback once it is collected.
 */
package com.sellerex.id.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.ref.WeakReference

/**
 * CancellationException is an Exception, so a cancelled promise reaches onFailure too; callback
 * runs afterwards in either case.
 */
fun <T> Deferred<T>.subscribe(onSuccess: (T) -> Unit, onFailure: (Exception) -> Unit, callback: (() -> Unit)? = null) {
    GlobalScope.launch {
        try {
            this@subscribe.await().let(onSuccess)
        } catch (e: Exception) {
            onFailure(e)
        } finally {
            callback?.invoke()
        }
    }
}

// Returns null while the promise is still pending.
fun <T> Deferred<T>.getValue(): T? {
    // Once isCompleted is true, await returns at once, so runBlocking does not block; a failed or
    // cancelled promise makes await rethrow here instead of returning null.
    if (!isCompleted)
        return null

    return runBlocking { this@getValue.await() }
}

/**
 * Unconfined runs func on whichever thread completed the source; a source failure makes await
 * throw, failing the new promise with the same exception.
 */
inline infix fun <V, R> Deferred<V>.then(crossinline func: (V) -> R) = GlobalScope.async(Dispatchers.Unconfined) {
    func(await())
}

/**
 * The awaits run in order, so if promise1 fails the pair fails at once without waiting for
 * promise2.
 */
fun <T1, T2> both(promise1: Deferred<T1>, promise2: Deferred<T2>): Deferred<Pair<T1, T2>> = GlobalScope.async {
    Pair(promise1.await(), promise2.await())
}

@JvmName("bothWith")
fun <T1, T2> Deferred<T1>.both(other: Deferred<T2>): Deferred<Pair<T1, T2>> = both(this, other)

/**
 * Only the error path changes: a success value passes through untouched, an error is replaced by
 * func's exception.
 */
inline fun <V> Deferred<V>.thenFail(crossinline func: (Exception) -> Exception) = GlobalScope.async(Dispatchers.Unconfined) {
    try {
        await()
    } catch (e: Exception) {
        throw func(e)
    }
}

inline fun <T : Any> task(crossinline func: () -> T) = GlobalScope.async {
    func()
}

/**
 * Returns the receiver, not a new promise, so the error stays visible to every other observer of
 * it.
 */
inline infix fun <V> Deferred<V>.fail(crossinline onError: (Exception) -> Unit): Deferred<V> {
    GlobalScope.launch {
        try {
            await()
        } catch (e: Exception) {
            onError(e)
        }
    }
    return this
}

inline fun <V> Deferred<V>.always(crossinline func: () -> Unit): Deferred<V> {
    GlobalScope.launch {
        try {
            await()
        } catch (e: Exception) {
            // the outcome does not matter here
        }
        func()
    }
    return this
}

inline fun <V> Deferred<V>.alwaysUi(crossinline func: () -> Unit): Deferred<V> {
    GlobalScope.launch(Dispatchers.Main) {
        try {
            await()
        } catch (e: Exception) {
            // the outcome does not matter here
        }
        func()
    }
    return this
}

/**
 * Turns a failure into a success value, so the returned promise fails only if func itself throws.
 */
inline fun <V> Deferred<V>.mapFail(crossinline func: (Exception) -> V) = GlobalScope.async(Dispatchers.Unconfined) {
    try {
        await()
    } catch (e: Exception) {
        func(e)
    }
}

inline fun <C, V> Deferred<V>.successUiWith(target: C, crossinline onSuccess: (C, V) -> Unit): Deferred<V> {
    // The weak reference keeps a pending promise from holding the target in memory; if the target
    // is collected first, onSuccess is skipped.
    val weakTarget = WeakReference(target)

    return successUi {
        weakTarget.get()?.let { e -> onSuccess(e, it) }
    }
}

inline fun <C, V> Deferred<V>.failUiWith(target: C, crossinline onFailure: (C, Exception) -> Unit): Deferred<V> {
    val weakTarget = WeakReference(target)

    return failUi {
        weakTarget.get()?.let { e -> onFailure(e, it) }
    }
}

fun <C, V> Deferred<V>.subscribeUiWith(target: C, onSuccess: ((C, V) -> Unit)? = null, onFailure: ((C, Exception) -> Unit)? = null, onCancel: ((C) -> Unit)? = null): Deferred<V> {
    val weakTarget = WeakReference(target)

    GlobalScope.launch(Dispatchers.Main) {
        try {
            await().also {
                weakTarget.get()?.let { e -> onSuccess?.invoke(e, it) }
            }
        } catch (e: CancellationException) {
            weakTarget.get()?.let { t -> onCancel?.invoke(t) }
        } catch (e: Exception) {
            weakTarget.get()?.let { t -> onFailure?.invoke(t, e) }
        }
    }
    return this
}

/**
 * Results keep input order; an empty collection yields an empty list, and the first failure in
 * that order fails the whole promise.
 */
fun <T> all(promises: Collection<Deferred<T>>): Deferred<List<T>> = GlobalScope.async {
    promises.map { it.await() }
}

fun <T> all(vararg promises: Deferred<T>): Deferred<List<T>> = GlobalScope.async {
    promises.map { it.await() }
}

inline fun <V> Deferred<V>.failUi(crossinline onError: (Exception) -> Unit): Deferred<V> {
    GlobalScope.launch(Dispatchers.Main) {
        try {
            await()
        } catch (e: Exception) {
            onError(e)
        }
    }
    return this
}

inline infix fun <V> Deferred<V>.success(crossinline onSuccess: (V) -> Unit): Deferred<V> {
    GlobalScope.launch {
        val result = try {
            await()
        } catch (e: Exception) {
            // A failure ends the coroutine quietly, so onSuccess never sees it.
            return@launch
        }
        onSuccess(result)
    }
    return this
}

inline infix fun <V> Deferred<V>.successUi(crossinline onSuccess: (V) -> Unit): Deferred<V> {
    GlobalScope.launch(Dispatchers.Main) {
        val result = try {
            await()
        } catch (e: Exception) {
            return@launch
        }
        onSuccess(result)
    }
    return this
}

fun ofDelay(timeInMillis: Long): Deferred<Unit> = GlobalScope.async {
    delay(timeInMillis)
}

fun <T> deferred(): CompletableDeferred<T> = CompletableDeferred()

/**
 * Built on fail, so it returns the receiver and ignores every other exception type.
 */
fun <V> Deferred<V>.onCancel(onCancel: (CancellationException) -> Unit): Deferred<V> = fail { if (it is CancellationException) onCancel(it) }

fun <T> ofFail(error: Exception): Deferred<T> = CompletableDeferred<T>().also { it.completeExceptionally(error) }

fun <V> CompletableDeferred<V>.reject(e: Exception) {
    completeExceptionally(e)
}

fun <T> ofSuccess(result: T): Deferred<T> = CompletableDeferred(result)

fun <V> CompletableDeferred<V>.resolve(result: V) {
    complete(result)
}

fun <T> withRetries(
    newRequest: (Exception?) -> Deferred<T>,
    maxAttempts: Int = 10,
    initialDelayMillis: Long = 100,
    maxDelayMillis: Long = 1000,
    lifetimeLimitMillis: Long = 10000,
): Deferred<T> = GlobalScope.async {
    var delayMillis = initialDelayMillis
    var lastError: Exception? = null
    var attempt = 0
    val startMillis = System.currentTimeMillis()

    while (true) {
        try {
            // newRequest receives the previous failure, or null on the first attempt.
            return@async newRequest(lastError).await()
        } catch (e: Exception) {
            attempt++
            if (attempt >= maxAttempts || System.currentTimeMillis() - startMillis > lifetimeLimitMillis) {
                throw e
            }

            lastError = e
            delay(delayMillis)
            // With the defaults the waits go 100, 200, 400, 800, then stay at 1000.
            delayMillis = minOf(delayMillis * 2, maxDelayMillis)
        }
    }
    // The loop only ends by returning or throwing.
    @Suppress("UNREACHABLE_CODE")
    throw IllegalStateException()
}

fun <T> Deferred<T>.nullAfter(timeout: Long): Deferred<T?> {
    return GlobalScope.async(Dispatchers.Unconfined) {
        // On timeout only this await is cancelled, not the source promise; a source that yields
        // null looks the same as a timeout.
        withTimeoutOrNull(timeout) {
            await()
        }
    }
}

fun <T, R> Deferred<T>.thenUi(fn: (T) -> R): Deferred<R> = GlobalScope.async(Dispatchers.Main) {
    fn(await())
}

fun <T, R> Deferred<T>.thenAsyncUi(fn: (T) -> Deferred<R>) = GlobalScope.async(Dispatchers.Main) {
    val r = await()
    // fn's promise is awaited too, so the result flattens to R and fails if either step fails.
    fn(r).await()
}

infix fun <T, R> Deferred<T>.thenAsync(fn: (T) -> Deferred<R>): Deferred<R> = GlobalScope.async(Dispatchers.Unconfined) {
    val r = await()
    fn(r).await()
}
