package com.sellerex.id.ui.remoteassets

import com.sellerex.id.SupercellId
import io.sentry.android.core.SentryLogcatAdapter

internal class AssetDownloadCallback(
    private val assetName: String,
    private val assetHash: String,
    private val client: RemoteAssetClient,
    private val onComplete: (Boolean) -> Unit,
) : (ByteArray?) -> Unit {

    override fun invoke(result: ByteArray?) {
        if (result == null) {
            SentryLogcatAdapter.d(
                gwy.e_2.a(3401),
                gwy.e_2.a(3400) + assetName
            )
        } else {
            SupercellId.sharedServices.localAssets.assetDownloaded(result, assetHash)
        }
        if (--client.assetsToDownload <= 0) {
            client.assetsToDownload = -1
            onComplete(true)
        }
    }
}
