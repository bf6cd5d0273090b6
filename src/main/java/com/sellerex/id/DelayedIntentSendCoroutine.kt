package com.sellerex.id

import android.app.PendingIntent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * After an app handled a shared-data request: gives its reply time to arrive, then sends the reply
 * intent without data when none came (the app didn't answer, or isn't there), so the request of
 * [app] still resolves.
 */
internal class DelayedIntentSendCoroutine(
    private val pendingIntent: PendingIntent,
    private val deferred: CompletableDeferred<String>,
    private val app: String,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (withTimeoutOrNull(REPLY_TIMEOUT_MILLIS) { deferred.await() } == null) {
            pendingIntent.send()
        }
    }

    private companion object {
        const val REPLY_TIMEOUT_MILLIS = 2000L
    }
}
