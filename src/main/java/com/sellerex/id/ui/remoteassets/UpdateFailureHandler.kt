package com.sellerex.id.ui.remoteassets

import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter

internal class UpdateFailureHandler(
    private val client: RemoteAssetClient,
    private val callback: (Boolean) -> Unit
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        SentryLogcatAdapter.d(gwy.e_2.a(3388), StringBuilder(gwy.e_2.a(3387)).append(Log.getStackTraceString(e)).toString())
        client.assetCheckDate = null
        callback(false)
    }
}
