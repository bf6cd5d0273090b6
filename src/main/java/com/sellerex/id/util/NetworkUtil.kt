package com.sellerex.id.util

import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.TrafficStats
import com.sellerex.id.ui.onboarding.OnboardingLoader
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads the images, fonts and JSON that notifications, profiles and promotions point at.
 * Bitmaps and fonts are kept per URL while memory allows, and one download serves all callers
 * that ask for the same URL meanwhile.
 */
object NetworkUtil {
    @JvmField
    val TAG: String = NetworkUtil::class.java.simpleName

    private val bitmapCache = ConcurrentHashMap<String, SoftReference<Deferred<Bitmap>>>()
    private val ninePatchCache = ConcurrentHashMap<String, SoftReference<Deferred<Bitmap>>>()
    private val typefaceCache = ConcurrentHashMap<String, SoftReference<Deferred<Typeface>>>()

    /**
     * GETs url and decodes the body with decoder, off the main thread. A status other than 200, or
     * a failed download, fails the promise.
     */
    fun <T> getData(url: String, useCaches: Boolean, decoder: (InputStream) -> T): Deferred<T> = GlobalScope.async(Dispatchers.IO) {
        TrafficStats.setThreadStatsTag(10000)
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.useCaches = useCaches
            connection.connectTimeout = 60000
            connection.readTimeout = 60000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException(url)
            connection.inputStream.use(decoder)
        } finally {
            connection.disconnect()
        }
    }

    fun getBitmap(url: String): Deferred<Bitmap> = cached(bitmapCache, url) { decodedBitmap(url) }

    /**
     * A bitmap for a NinePatchDrawable (see NinePatchBitmapFactory): a compiled nine-patch keeps
     * its chunk, a raw one its marker border.
     */
    fun getNinePatchBitmap(url: String): Deferred<Bitmap> = cached(ninePatchCache, url) { decodedBitmap(url) }

    /** A font file (as promotions style their text with). */
    fun getTypeface(url: String): Deferred<Typeface> = cached(typefaceCache, url) {
        getData(url, true) { it.readBytes() }.then { OnboardingLoader(url, 1).invoke(it) as Typeface }
    }

    fun getJson(url: String): Deferred<JSONObject> = getData(url, true) { JSONObject(it.bufferedReader().readText()) }

    fun clearBitmapCache() = bitmapCache.clear()

    fun clearNinePatchCache() = ninePatchCache.clear()

    fun clearTypefaceCache() = typefaceCache.clear()

    private fun decodedBitmap(url: String): Deferred<Bitmap> =
        getData(url, true, StreamBitmapDecoder).then { it ?: throw IOException(url) }

    /** The download of url in cache, or a new one; a failed download is forgotten. */
    private fun <T> cached(cache: ConcurrentHashMap<String, SoftReference<Deferred<T>>>, url: String, load: () -> Deferred<T>): Deferred<T> {
        cache[url]?.get()?.let { if (!it.isCompleted || it.getCompletionExceptionOrNull() == null) return it }
        val promise = load()
        cache[url] = SoftReference(promise)
        promise.invokeOnCompletion { if (it != null) cache.remove(url) }
        return promise
    }
}
