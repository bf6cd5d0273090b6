package concurrency

import app.concurrency.CancellablePromise

/** The settable promise the code's promise factory (androidx.lifecycle.g1_2.b) makes. */
class CancellablePromiseImpl<T> : CancellablePromise<T>()
