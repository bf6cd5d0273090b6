/*
 * Keeps track of which remote assets are stored on the device and sends downloaded bytes into
 * separate caches for images, localization, audio and video. receivedAssetHashes rebuilds
 * remoteAssets from the server's hash lists. getMissingLocalAssets compares that map with
 * localAssets to find what still needs downloading. assetDownloaded stores each payload in its
 * cache and, on success, records the payload's digest through storeHash and save in shared
 * preferences, which the init block reads back. Requests for drawables, strings and videos are
 * handed to those caches.
 */
package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.sellerex.id.SupercellId
import com.sellerex.id.fatalError
import com.sellerex.id.util.plusOptional
import com.sellerex.id.util.task
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

internal class LocalAssets(context: Context) {
    /**
     * Holding the application context rather than the caller's keeps this long-lived object from
     * retaining a shorter-lived context.
     */
    private val context = context.applicationContext

    // Hashes that we've downloaded and saved successfully.
    private val localAssets = ConcurrentHashMap<String, String>()

    // Hashes that we've been told about from the server.
    private var remoteAssets: Map<String, String> = emptyMap()

    /**
     * The bucket is picked once from the screen dpi and reused for the image directory name, the
     * image asset keys and the decoding density.
     */
    internal val densityBucket = DensityBucket.getBucket(this.context.resources.displayMetrics.densityDpi)
    private val imageAssetCache = object : AssetCache<Drawable>(this@LocalAssets.context) {
        // A fixed eight-character name is built from a chain of XOR steps, and the density
        // qualifier is appended, so each density bucket gets its own directory.
        override val directoryName: String = CharArray(8).let { chars ->
            chars[0] = (0x3275 xor 0x3234).toChar()
            chars[4] = (chars[0].code xor 0x2e).toChar()
            chars[7] = (chars[4].code xor 0x40).toChar()
            chars[1] = (chars[0].code xor 0x2f).toChar()
            chars[6] = (chars[4].code xor 0xb).toChar()
            chars[3] = (chars[1].code xor 0x1c).toChar()
            chars[2] = (chars[1].code xor 0xa).toChar()
            chars[5] = (chars[0].code xor 0x28).toChar()
            String(chars).intern()
        } + densityBucket.qualifier

        override fun parse(name: String, inputStream: InputStream): Drawable {
            val value = TypedValue()
            // Tagging the stream with the bucket's dpi makes the decoded drawable scale as if it
            // came from that density.
            value.density = densityBucket.dpi
            return Drawable.createFromResourceStream(this@LocalAssets.context.resources, value, inputStream, name) ?: throw IOException(StringLookup.get(7439) + name)
        }
    }
    private val localizationAssetCache = LocalizationAssetCache(this.context)
    internal val audioAssetCache = AudioAssetCache(this.context)
    internal val videoAssetCache = VideoAssetCache(this.context)

    init {
        // Restore saved hashes
        task {
            // Only String values are copied into localAssets; entries of any other type in the
            // preferences file are skipped.
            for ((key, value) in this.context.getSharedPreferences(sharedPreferencesNameAssetHashes, Context.MODE_PRIVATE).all) {
                if (value is String) {
                    localAssets.put(key, value)
                }
            }
        }
    }

    /**
     * Falls back to defaultLanguage while the localization cache reports no current language.
     */
    val language: String get() = localizationAssetCache.currentLanguage ?: defaultLanguage

    fun allLocalizationKeys(): Set<String> {
        return localizationAssetCache.allKeys()
    }

    fun clearAssetsFromMemoryCache() {
        imageAssetCache.clearFromMemoryCache()
    }

    fun clearAssetsFromDisk() {
        // If there is no local assets directory, nothing is cleared, including the in-memory
        // hashes.
        val localStorageDir = AssetCache.getLocalAssetsDir(context)
        if (localStorageDir != null) {
            localStorageDir.deleteRecursively()
            // Only the image and localization memory caches are cleared here; the audio and video
            // caches are not touched.
            clearAssetsFromMemoryCache()
            localizationAssetCache.clearFromMemoryCache()
            localAssets.clear()
            // Saving the now-empty map wipes the stored hashes, so getMissingLocalAssets then
            // reports every remote asset as missing.
            save()
        }
    }

    fun containsImageAssetName(name: String): Boolean {
        val assetName = "${StringLookup.get(2085)}${densityBucket.qualifier}/$name"
        // Before any hashes arrive, remoteAssets is empty and every name is accepted.
        return remoteAssets.isEmpty() || remoteAssets.containsKey(assetName)
    }

    fun getDrawable(list: List<String>, response: (Drawable, AssetLocation) -> Unit) {
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale.
        val language = SupercellId.sharedServices.configuration.language.toLowerCase(Locale.ENGLISH)
        val possibleAssets = list.flatMap { assetName ->
            val extensionDotIndex = assetName.lastIndexOf(StringLookup.get(2092))
            // Look for a locale specific asset first
            val localizedAssetName = extensionDotIndex
                .takeIf { it > 0 && it < assetName.lastIndex }
                ?.let { assetName.substring(startIndex = 0, endIndex = it) + "." + language + "." + assetName.substring(startIndex = it + 1) }
            // The localized name comes before the plain one, so the cache tries the
            // locale-specific variant first.
            listOfNotNull(localizedAssetName, assetName)
        }.filter { containsImageAssetName(it) }
        imageAssetCache.getItem(possibleAssets, response)
    }

    fun getDrawable(name: String, response: (Drawable, AssetLocation) -> Unit) {
        getDrawable(listOf(name), response)
    }

    fun getMissingPriorityAssetNames(): Set<String> = imageAssetCache.missingAssetNames

    fun getString(key: String, response: (String) -> Unit) {
        localizationAssetCache.getItem(key, response)
    }

    fun instantDefaultEnglishString(key: String): String? {
        return localizationAssetCache.getItemFromDefaultEnglishCache(key)
    }

    fun instantString(key: String): String? {
        return localizationAssetCache.getItemFromCache(key)
    }

    fun instantVideo(name: String): File? {
        return videoAssetCache.getFile(name)
    }

    fun languageUpdated(language: String) {
        localizationAssetCache.update(language)
    }

    fun assetDownloaded(bytes: ByteArray?, asset: String) {
        val localizationType = StringLookup.get(2075)
        // Segments of the path choose the cache; every branch below also needs more than 3
        // segments, and the first branch that matches wins.
        val assetPath = asset.split(StringLookup.get(2077))
        if (bytes == null) {
            // Null bytes return before any cache or hash is touched.
            return
        }

        val success = try {
            if (assetPath.contains(localizationType) && assetPath.size > 3) {
                // The language is the segment right after the localization type segment.
                val language = assetPath[assetPath.indexOf(localizationType) + 1]
                localizationAssetCache.putData(language, bytes)
            } else if (assetPath.contains(StringLookup.get(2078)) && assetPath.size > 3) {
                // The audio, video and image branches use the last path segment as the file name.
                val result = audioAssetCache.putData(assetPath.last(), bytes)
                if (result) {
                    val file = audioAssetCache.getFile(assetPath.last())
                    if (file != null) {
                        // A sound is preloaded only when it was stored and its file can be found
                        // again.
                        SupercellId.sharedServices.audioPlayer.preloadSound(file)
                    }
                }
                result
            } else if (assetPath.contains(StringLookup.get(2079)) && assetPath.size > 3) {
                videoAssetCache.putData(assetPath.last(), bytes)
            } else if (assetPath.contains(StringLookup.get(2080)) && assetPath.size > 3) {
                imageAssetCache.putItem(assetPath.last(), bytes)
            } else {
                // Unknown asset type
                return
            }
        } catch (e: IOException) {
            SentryLogcatAdapter.w(StringLookup.get(2082), "${StringLookup.get(2081)}${e.message}")
            // A failed write is logged and counts as no success, so no hash is recorded and the
            // asset stays missing.
            false
        }

        if (success) {
            // The hash is taken over the exact bytes that were stored, then compared with the
            // server's value in storeHash.
            storeHash(asset, bytes.md5())
        }
    }

    /**
     * A list of assets that we do not have a local copy of, or the copy we have the underlying file for
     * has an invalid hash.
     */
    fun getMissingLocalAssets(): List<String> {
        val missingAssets = remoteAssets.filter {
            // An asset counts as missing when there is no local hash for it or when the local hash
            // differs; local entries the server no longer lists are ignored.
            localAssets[it.key] != it.value
        }
        return missingAssets.map { it.key }
    }

    private fun storeHash(asset: String, hash: String) {
        // Validate that the hash we've been told about from the server is the same
        val remoteHash = remoteAssets[asset]
        // A null remote hash also counts as a mismatch, because an asset the server never listed
        // should not have been downloaded.
        if (remoteHash == null || remoteHash != hash) {
            fatalError("${StringLookup.get(2072)}$asset${StringLookup.get(2073)}$hash${StringLookup.get(2074)}$remoteHash")
        }
        localAssets[asset] = hash
        save()
    }

    private fun save() {
        val preferences = context.getSharedPreferences(sharedPreferencesNameAssetHashes, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // The whole preferences file is rewritten from localAssets, so removed keys disappear too;
        // apply writes to disk in the background.
        editor.clear()
        for ((key, value) in localAssets) {
            editor.putString(key, value)
        }
        editor.apply()
    }

    @Throws(JSONException::class)
    fun receivedAssetHashes(json: JSONObject) {
        // Only this top-level object is required; getJSONObject throws JSONException without it,
        // while the nested sections are read with opt calls and may be absent.
        val assetsJSON = json.getJSONObject(StringLookup.get(2103))
        val platformAssetsJSON = assetsJSON.optJSONObject(StringLookup.get(2105))
        val imageHashes = platformAssetsJSON
            ?.optJSONObject(densityBucket.qualifier)?.let {
                it.keys().asSequence().map { key ->
                    "${StringLookup.get(2106)}${densityBucket.qualifier}/$key" to it.getString(key)
                }.toMap()
            }
        val localizationHashes = assetsJSON.optJSONObject(StringLookup.get(2107))
        val currentLanguage = localizationAssetCache.currentLanguage
        // The current language is kept only if the server lists hashes for it; otherwise the
        // fallback from the lookup is used.
        val hashedLanguage = currentLanguage?.let { language ->
            localizationHashes?.keys()?.asSequence()?.firstOrNull { it == language }
        } ?: StringLookup.get(2108)
        // The localization cache switches language before the hashes for that language are read.
        languageUpdated(hashedLanguage)
        val localizationToPersist = localizationHashes?.optJSONObject(hashedLanguage)?.let {
            it.keys().asSequence().map { key ->
                "${StringLookup.get(2109)}$hashedLanguage/$key" to it.getString(key)
            }.toMap()
        }
        val audioJSON = platformAssetsJSON?.optJSONObject(StringLookup.get(2110))
        val assetPrefix = StringLookup.get(2111)
        val audioHashes = audioJSON?.let {
            it.keys().asSequence().map { key ->
                "$assetPrefix${audioAssetCache.directoryName}/$key" to it.getString(key)
            }.toMap()
        }
        val videoHashes = platformAssetsJSON
            ?.optJSONObject(StringLookup.get(2112))?.let {
                it.keys().asSequence().map { key ->
                    "$assetPrefix${videoAssetCache.directoryName}/$key" to it.getString(key)
                }.toMap()
            }

        // The previous server map is replaced as a whole, not merged.
        remoteAssets = emptyMap<String, String>()
                .plusOptional(imageHashes)
                .plusOptional(localizationToPersist)
                .plusOptional(audioHashes)
                .plusOptional(videoHashes)
        // Receivers waiting for image names that the new list no longer contains are removed.
        imageAssetCache.removeInvalidAssetNameReceivers {
            containsImageAssetName(it)
        }
    }

    companion object {
        private val defaultLanguage: String = StringLookup.get(2095)
        private val sharedPreferencesNameAssetHashes: String = StringLookup.get(2070)
    }
}

fun ByteArray.md5(): String {
    // The digest algorithm is named by a lookup string.
    val md = MessageDigest.getInstance(StringLookup.get(5071))
    val digest = md.digest(this)
    // Each digest byte is formatted with the looked-up pattern, and the pieces are joined into one
    // string.
    return digest.fold(StringBuilder()) { sb, it -> sb.append(String.format(StringLookup.get(5073), it)) }.toString()
}
