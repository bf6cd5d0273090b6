package com.sellerex.id.ui.ingamechat

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

// Library members under the names this package's code calls them by.

/** Deferred.cancel. */
internal fun Deferred<*>.r(cause: CancellationException?) = cancel(cause)

/** DiffUtil.DiffResult.dispatchUpdatesTo. */
internal fun DiffUtil.DiffResult.a(adapter: RecyclerView.Adapter<*>) = dispatchUpdatesTo(adapter)
