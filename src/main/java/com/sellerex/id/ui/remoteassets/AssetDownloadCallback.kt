/*
 * Handles the result of one asset download. A null result is logged with the asset's name. Bytes
 * are handed to the local asset store under the asset's hash. Either way, the client's shared
 * pending counter is decremented.
 */
package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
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
                StringLookup.get(3401),
                StringLookup.get(3400) + assetName
            )
        } else {
            SupercellId.sharedServices.localAssets.assetDownloaded(result, assetHash)
        }
        // The countdown runs on success and failure alike. For example, with 2 pending, the second
        // callback takes the counter from 1 to 0 and reports true even if a download failed.
        if (--client.assetsToDownload <= 0) {
            client.assetsToDownload = -1
            onComplete(true)
        }
    }
}
