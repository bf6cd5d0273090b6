package com.sellerex.id.ui.enableaccountprotection

import kotlinx.coroutines.CompletableDeferred

/** kotlinx.coroutines' CompletableDeferred.complete under the name this package's code calls. */
internal fun <T> CompletableDeferred<T>.j(value: T): Boolean = complete(value)
