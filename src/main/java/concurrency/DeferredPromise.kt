package concurrency

/**
 * A promise its creator settles later: the code's settable promise ha.p_2 (a CompletableDeferred;
 * com.sellerex.id.util resolve / reject apply).
 */
typealias DeferredPromise<T> = ha.p_2<T>
