package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import android.content.Context

/**
 * The logo videos. The directory is named by the video segment of the asset paths, so the hashes
 * LocalAssets builds from it and the downloads it sorts by it agree.
 */
class VideoAssetCache(context: Context) : SimpleAssetCache(context) {
    override val directoryName: String = StringLookup.get(2079)
}
