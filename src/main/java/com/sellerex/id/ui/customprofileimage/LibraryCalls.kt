package com.sellerex.id.ui.customprofileimage

import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

/** kotlinx.coroutines' Deferred.cancel under the name this package's code calls. */
internal fun Deferred<*>.r(cause: CancellationException?) = cancel(cause)
