/*
 * Downloads the asset manifest over HTTPS and parses its body as a token. The body goes to the
 * local asset store and, with the content id header, to readConf. The whitelist is updated only
 * when verifyManifest does not throw.
 */
package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import android.net.TrafficStats
import com.sellerex.id.SupercellId
import com.sellerex.id.util.JwtUtil
import io.sentry.android.core.SentryLogcatAdapter
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal suspend fun RemoteAssetClient.fetchAssetManifest(url: String) {
    // Tags this thread's network traffic so TrafficStats can attribute it.
    TrafficStats.setThreadStatsTag(10000)
    val connection = URL(url).openConnection() as HttpsURLConnection
    connection.useCaches = false

    val directoryManifestStr = connection.inputStream.bufferedReader().use { input ->
        input.readText()
    }
    // An unparsable body aborts the whole fetch with an exception carrying the raw text, before
    // any state is updated.
    val directoryBody = JwtUtil.getBody(directoryManifestStr)
        ?: throw Exception(StringLookup.get(3412) + directoryManifestStr)
    directoryBody.toString()
    SupercellId.sharedServices.localAssets.receivedAssetHashes(directoryBody)

    val contentId = connection.getHeaderField(StringLookup.get(3408))

    readConf(directoryBody, contentId)

    // A failed verification is logged and only skips the whitelist update; the hashes and
    // configuration already applied are kept.
    val verified = try {
        verifyManifest(directoryManifestStr)
        true
    } catch (e: Exception) {
        SentryLogcatAdapter.e(StringLookup.get(3410), StringLookup.get(3411), e)
        false
    }

    if (verified) {
        updateWhitelist(directoryBody)
    }
}
