package com.sellerex.id.ui.remoteassets

import android.util.Log
import io.sentry.android.core.c1_2

internal class UpdateFailureHandler(
    private val client: RemoteAssetClient,
    private val callback: (Boolean) -> Unit
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        c1_2.b(gwy.e_2.a(3388), StringBuilder(gwy.e_2.a(3387)).append(Log.getStackTraceString(e)).toString())
        client.assetCheckDate = null
        callback(false)
    }
}
