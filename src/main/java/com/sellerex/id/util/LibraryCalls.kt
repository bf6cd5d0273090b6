package com.sellerex.id.util

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

// Library members under the names this package's code calls them by.

/** Deferred.await. */
internal suspend fun <T> Deferred<T>.p(): T = await()

/** Deferred.cancel. */
internal fun Deferred<*>.r(cause: CancellationException?) = cancel(cause)

/** RecyclerView.SmoothScroller's target position. */
internal var RecyclerView.SmoothScroller.a: Int
    get() = targetPosition
    set(value) {
        targetPosition = value
    }
