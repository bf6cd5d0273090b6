package concurrency

import app.concurrency.CancellablePromise

/**
 * A promise its creator settles later: the code's settable promise CancellablePromise (a CompletableDeferred;
 * com.sellerex.id.util resolve / reject apply).
 */
typealias DeferredPromise<T> = CancellablePromise<T>
