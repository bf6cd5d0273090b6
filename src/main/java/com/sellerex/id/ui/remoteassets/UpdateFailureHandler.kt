/*
 * Handles a failed asset update: it logs the stack trace, clears assetCheckDate and reports false.
 */
package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter

internal class UpdateFailureHandler(
    private val client: RemoteAssetClient,
    private val callback: (Boolean) -> Unit
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        SentryLogcatAdapter.d(StringLookup.get(3388), StringBuilder(StringLookup.get(3387)).append(Log.getStackTraceString(e)).toString())
        // The date is cleared before the callback runs, so the callback already sees a null check
        // date.
        client.assetCheckDate = null
        callback(false)
    }
}
