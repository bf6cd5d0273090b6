package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import android.util.Base64
import com.sellerex.id.AssetCachesClearer
import com.sellerex.id.AudioPreloader
import com.sellerex.id.CacheClearerOrTabData
import com.sellerex.id.DiskAssetCacheClearer
import com.sellerex.id.SharedDataWhitelist
import com.sellerex.id.SupercellId
import com.sellerex.id.TemporaryAssetCacheClearer
import com.sellerex.id.util.RemoteConfigurationKey
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.Signature
import java.security.SignatureException
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Keeps the SDK's downloaded assets (images, texts, sounds, videos) and its remote configuration
 * up to date from the assets server. The manifest, a signed token, lists each asset with its hash
 * and carries the remote configuration and the apps allowed to share accounts; the missing assets
 * are then downloaded, those a screen waits for first.
 */
class RemoteAssetClient(private var url: String, private var productionScidEnabled: Boolean) {
    /**
     * When the assets were last checked; null after a failed check.
     */
    internal var assetCheckDate: Date? = null

    /**
     * Downloads still running; -1 when none.
     */
    internal var assetsToDownload = -1

    private val manifestUrl: String
        get() = url + StringLookup.get(8148)

    fun update(url: String, productionScidEnabled: Boolean) {
        this.url = url
        this.productionScidEnabled = productionScidEnabled
    }

    fun clearAssetsFromDisk() = DiskAssetCacheClearer.INSTANCE()

    fun clearAssetsFromMemoryCache() = AssetCachesClearer.INSTANCE()

    fun clearImageAssetsFromMemoryCache() {
        CacheClearerOrTabData.CLEAR_MEMORY_CACHES()
    }

    fun clearTemporaryAssetsFromDisk() = TemporaryAssetCacheClearer.INSTANCE()

    fun reloadAssetsToMemoryCache() = AudioPreloader.preloader()

    /**
     * Asks for the remote configuration unless [version] is still the server's (it then answers
     * "not modified"); yields whether a new one arrived.
     */
    fun updateRemoteConfigurationIfNeeded(version: String?): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                UpdateRemoteConfigurationCoroutine(manifestUrl, version, deferred, this@RemoteAssetClient).invoke(this)
            } catch (e: Exception) {
                deferred.completeExceptionally(e)
            }
        }
        return deferred
    }

    /**
     * Reads the manifest and downloads what it lists and is missing here; [onComplete] gets
     * whether that went through.
     */
    fun shouldFetchAssets(onComplete: (Boolean) -> Unit) {
        assetCheckDate = Date()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                fetchAssetManifest(manifestUrl)
            } catch (e: Exception) {
                UpdateFailureHandler(this@RemoteAssetClient, onComplete)(e)
                return@launch
            }
            fetchAssets(onComplete)
        }
    }

    /**
     * Downloads the assets the manifest lists and no local copy matches.
     */
    fun fetchAssets(onComplete: (Boolean) -> Any?) {
        val localAssets = SupercellId.sharedServices.localAssets
        val waitedFor = LinkedHashSet(localAssets.getMissingPriorityAssetNames())
        @Suppress("UNCHECKED_CAST")
        val missing = localAssets.getMissingLocalAssets().sortedWith(AssetOrderComparator(waitedFor) as Comparator<String>)
        if (missing.isEmpty()) {
            onComplete(true)
            return
        }
        assetsToDownload = missing.size
        val done: (Boolean) -> Unit = { onComplete(it) }
        for (asset in missing) {
            GlobalScope.launch(Dispatchers.IO) {
                val bytes = try {
                    download(asset)
                } catch (e: IOException) {
                    null
                }
                AssetDownloadCallback(asset, asset, this@RemoteAssetClient, done)(bytes)
            }
        }
    }

    private fun download(asset: String): ByteArray {
        val connection = URL("$url/$asset").openConnection() as? HttpsURLConnection
            ?: throw IOException(StringLookup.get(8149) + asset)
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException(StringLookup.get(8149) + asset + ' ' + connection.responseCode)
            }
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Throws unless an enabled key of the asset server signed the manifest [token].
     */
    internal fun verifyManifest(token: String) {
        val parts = token.split('.')
        if (parts.size != 3) {
            throw SignatureException(StringLookup.get(8143))
        }
        val signed = (parts[0] + '.' + parts[1]).toByteArray()
        val signature = Base64.decode(parts[2], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val verified = publicKeys.filter { it.enabled }.mapNotNull { it.publicKey }.any { key ->
            Signature.getInstance(StringLookup.get(8142)).run {
                initVerify(key)
                update(signed)
                verify(signature)
            }
        }
        if (!verified) {
            throw SignatureException(StringLookup.get(8143))
        }
    }

    /**
     * The production key always counts; the staging key only for the staging servers.
     */
    private val publicKeys: List<PublicKeyConfig>
        get() = listOf(productionKey, stagingKey.copy(enabled = !productionScidEnabled))

    /**
     * Applies the remote configuration of the manifest body [json], under [version].
     */
    internal fun readConf(json: JSONObject, version: String?) {
        json.optJSONObject(StringLookup.get(8146))
            ?.let { RemoteConfigurationKey.parseRemoteConfiguration(it, version ?: "") }
            ?.let { SupercellId.updateRemoteConfiguration(it) }
    }

    /**
     * Keeps the apps of a verified manifest [json] that may share accounts with this one.
     */
    internal fun updateWhitelist(json: JSONObject) {
        val context = SupercellId.weakContext?.get() ?: return
        json.optJSONObject(StringLookup.get(8147))?.let { SharedDataWhitelist.getInstance(context).update(it) }
    }

    companion object {
        private val productionKey = PublicKeyConfig(StringLookup.get(8144), true)
        private val stagingKey = PublicKeyConfig(StringLookup.get(8145), true)

        /**
         * Orders assets by how early their name stands in [ordering] (the names the screens wait
         * for); names not in it come last.
         */
        @JvmStatic
        fun priorityDistance(ordering: Set<*>, first: String, second: String): Int =
            priority(ordering, first) - priority(ordering, second)

        private fun priority(ordering: Set<*>, asset: String): Int {
            val name = asset.substringAfterLast('/')
            val index = ordering.indexOfFirst { it == asset || it == name }
            return if (index < 0) ordering.size else index
        }
    }
}
