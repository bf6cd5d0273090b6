package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import android.content.Context
import com.sellerex.id.util.runInMainThread
import com.sellerex.id.util.successUi
import com.sellerex.id.util.task
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * The strings of the current language, from its file in the local assets directory, over the
 * default English strings the app ships in its assets. A file holds one `"key" = "value";` line a
 * string. Strings asked for before the first load are handed over once it is done.
 */
internal class LocalizationAssetCache(internal val context: Context) {

    @Volatile
    internal var defaultEnglishCache: Map<String, String> = emptyMap()

    @Volatile
    internal var cache: Map<String, String> = emptyMap()

    @Volatile
    var currentLanguage: String? = null
        private set

    private var loaded = false
    private val pendingReceivers = mutableListOf<Pair<String, (String) -> Unit>>()

    /**
     * Named by the localization segment of the asset paths, the one LocalAssets sorts downloads by.
     */
    private val directoryName: String = StringLookup.get(2075)

    fun update(language: String) {
        currentLanguage = language
        load(null)
    }

    /**
     * Stores the strings of language; those of the current language are read again at once.
     */
    @Throws(IOException::class)
    fun putData(language: String, data: ByteArray): Boolean {
        val file = getFile(language) ?: return false
        val parent = file.parentFile ?: return false
        if (!parent.isDirectory && !parent.mkdirs()) return false
        try {
            file.writeBytes(data)
        } catch (e: IOException) {
            file.delete()
            throw e
        }
        if (language == currentLanguage) load(ByteArrayInputStream(data))
        return true
    }

    private fun load(stream: InputStream?) {
        val language = currentLanguage ?: return
        task(LoadLocalizationFunction(this, stream, language)).successUi(SwitchableCacheAction(this, 0))
    }

    internal fun getFile(fileName: String): File? =
        AssetCache.getLocalAssetsDir(context)?.let { File(it, "$directoryName/$fileName") }

    /**
     * Run on the main thread once the strings are in place.
     */
    internal fun callReceivers() {
        val receivers = synchronized(pendingReceivers) {
            loaded = true
            pendingReceivers.toList().also { pendingReceivers.clear() }
        }
        receivers.forEach { (key, receiver) -> getItemFromCache(key)?.let(receiver) }
    }

    /**
     * receiver gets the string on the main thread, once loaded; a key no file holds gets nothing.
     */
    fun getItem(key: String, receiver: (String) -> Unit) {
        synchronized(pendingReceivers) {
            if (!loaded) {
                pendingReceivers.add(key to receiver)
                return
            }
        }
        getItemFromCache(key)?.let { runInMainThread(InvokeWithStringAction(it, receiver)) }
    }

    fun getItemFromCache(key: String): String? = cache[key] ?: defaultEnglishCache[key]

    fun getItemFromDefaultEnglishCache(key: String): String? = defaultEnglishCache[key]

    fun allKeys(): Set<String> = defaultEnglishCache.keys + cache.keys

    /**
     * The downloaded strings go; the default English ones stay.
     */
    fun clearFromMemoryCache() {
        cache = emptyMap()
    }

    companion object {
        /**
         * Group 1 is the key and group 2 the value, each in quotes, with backslash escapes.
         */
        val lineRegex = Regex("\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*=\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*;\\s*")

        private val escapeRegex = Regex("\\\\(.)")

        fun parse(stream: InputStream): Map<String, String> =
            String(ReadStreamFunction(stream), Charsets.UTF_8).lineSequence()
                .filter(NotBlankPredicate)
                .mapNotNull { lineRegex.matchEntire(it) }
                .associate { unescape(it.groupValues[1]) to unescape(it.groupValues[2]) }

        private fun unescape(text: String): String = text.replace(escapeRegex) {
            when (val c = it.groupValues[1]) {
                "n" -> "\n"
                "t" -> "\t"
                else -> c
            }
        }
    }
}
