package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.sellerex.id.util.runInMainThread
import com.sellerex.id.util.task
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps parsed assets in memory, stores their files on disk, and holds receivers waiting for names
 * that putItem will later deliver.
 */
abstract class AssetCache<T>(private val context: Context) {

    /**
     * A map of asset names to the receivers waiting for them.
     */
    private val missingAssetReceivers = mutableMapOf<String, MutableSet<MissingAssetData<(T, AssetLocation) -> Unit>>>()
    internal val cache = ConcurrentHashMap<String, T>()

    companion object {
        private val assetRootDirectoryName = StringLookup.get(3531)

        fun getLocalAssetsDir(context: Context): File? {
            val dir = ContextCompat.getNoBackupFilesDir(context)
            return if (dir != null) {
                File(dir, assetRootDirectoryName)
            } else {
                null
            }
        }
    }

    abstract fun parse(assetName: String, inputStream: InputStream): T
    abstract val directoryName: String

    private fun addToCache(item: T, assetName: String) {
        cache [assetName] = item
    }

    private fun hasReceivers(assetName: String): Boolean = synchronized(missingAssetReceivers) {
        missingAssetReceivers.containsKey(assetName)
    }

    internal fun addMissingAssetReceiver(assetNames: List<String>, receiver: (T, AssetLocation) -> Unit) = synchronized(missingAssetReceivers) {
        val missingData = MissingAssetData(assetNames, receiver)

        for (assetName in assetNames) {
            if (missingAssetReceivers.containsKey(assetName)) {
                // The same MissingAssetData is stored under every name, so callReceivers can
                // unregister it from the other names.
                missingAssetReceivers[assetName]!!.add(missingData)
            } else {
                missingAssetReceivers[assetName] = mutableSetOf(missingData)
            }
        }
    }

    private fun callReceivers(assetName: String, asset: T) = synchronized(missingAssetReceivers) {
        // Call all the receivers
        val receivers = missingAssetReceivers[assetName]

        if (receivers == null || receivers.isEmpty()) return@synchronized

        val mainLooper = Looper.getMainLooper()

        // Receivers always run on the main thread; when already on it, they run at once while the
        // lock is held.
        if (Looper.myLooper() == mainLooper) {
            for (sub in receivers) {
                sub.receiver(asset, AssetLocation.EXTERNAL)
            }
        } else {
            val handler = Handler(mainLooper)
            for (sub in receivers) {
                handler.post {
                    sub.receiver(asset, AssetLocation.EXTERNAL)
                }
            }
        }

        // Finally remove any references to this item in the lower priority asset names.
        for (sub in receivers) {
            // Names after this one in a receiver's list rank lower. For [a, b, c], delivering b
            // unregisters it from c only, and a stays registered.
            val assets = sub.assetNames.takeLastWhile { it != assetName }
            for (name in assets) {
                missingAssetReceivers[name]?.remove(sub)
            }
        }

        // The key itself stays, so hasReceivers is still true for it and getMissingAssetNames
        // still lists it.
        receivers.clear()
    }

    /**
     * Returns the local File from disk based on an asset name.
     */
    private fun getFile(assetName: String): File? {
        val dir = getLocalAssetsDir(context)

        return if (dir != null) {
            File(dir, "$directoryName/$assetName")
        } else null
    }

    /**
     * More heavy operation. This will read from the persistant storage.
     * @return  The item if it was read successfully, null if it wasn't or it didn't exist.
     */
    internal fun readItemFromPersistentStorage(assetName: String): T? {
        val file = getFile(assetName) ?: return null
        if (!file.isFile) return null

        // use closes the stream even when parse throws.
        FileInputStream(file).use {
            return parse(assetName, it)
        }
    }

    private fun writeItemToPersistentStorage(assetName: String, fileData: ByteArray): Boolean {
        val file = getFile(assetName) ?: return false
        val parent = file.parentFile ?: return false
        if (!parent.isDirectory && !parent.mkdirs()) return false
        try {
            file.writeBytes(fileData)
            return true
        } catch (e: IOException) {
            // The partly written file is removed so it is never read later; the caller still gets
            // the error.
            file.delete()
            throw e
        }
    }

    /**
     * Clears the memory cache from any asset.
     */
    fun clearFromMemoryCache() = cache.clear()

    /**
     * Gets an item for the given asset names, in order of priority.
     * A cached item is delivered on the main thread; the asset names before it are then loaded in a task.
     */
    fun getItem(assetNames: List<String>, receiver: (T, AssetLocation) -> Unit, onMissing: ((location: AssetLocation) -> Unit)? = null) {
        // An empty list calls neither receiver nor onMissing.
        if (assetNames.isEmpty()) return

        // Get the first asset that has an item in the cache
        val cachedItem = assetNames.withIndex().asSequence().map {
            val index = it.index
            val assetName = it.value
            val item = cache[assetName]

            if (item != null) {
                Triple(index, assetName, item)
            } else null

        }.firstOrNull {
            it != null
        }

        cachedItem?.let {
            val index = it.first
            val item = it.third

            val action = CacheLocationAction(item, receiver)
            runInMainThread(action)

            // Index 0 is the top priority, so nothing better can be loaded.
            if (index == 0) return // no need to load anything
        } ?: onMissing?.invoke(AssetLocation.CACHE)

        val cached = cachedItem?.second
        // Only names ranked above the cached one are loaded. With nothing cached, cached is null
        // and every name is kept. For [a, b, c] with b cached, only [a] is loaded.
        val fallbacks = assetNames.takeWhile { it != cached }
        @Suppress("UNCHECKED_CAST")
        task(LoadCachedAssetFunction(fallbacks, onMissing, this as AssetCache<Any>, receiver as (Any, AssetLocation) -> Unit))
    }

    fun getMissingAssetNames(): Set<String> = synchronized(missingAssetReceivers) {
        // A snapshot of the keys, taken while the lock is held.
        missingAssetReceivers.keys.toSet()
    }

    /**
     * getMissingAssetNames in the property form LocalAssets reads.
     */
    val missingAssetNames: Set<String>
        @JvmName("missingAssetNames") get() = getMissingAssetNames()

    fun putItem(asset_: String, data: ByteArray): Boolean {
        return try {
            writeItemToPersistentStorage(asset_, data)
        } finally {
            // This runs even when the write returns false or throws, so waiting receivers still
            // get the data; an IOException is rethrown after they are called. Without receivers,
            // nothing is parsed or cached in memory.
            if (hasReceivers(asset_)) {
                val item = parse(asset_, ByteArrayInputStream(data))
                addToCache(item, asset_)
                callReceivers(asset_, item)
            }
        }
    }

    fun removeInvalidAssetNameReceivers(predicate: (String) -> Boolean) {
        synchronized(missingAssetReceivers) {
            // Names for which predicate returns false are dropped along with all their receivers.
            val invalidNames = missingAssetReceivers.keys.filterNot(predicate)
            invalidNames.forEach {
                missingAssetReceivers.remove(it)
            }
            invalidNames.toString()
        }
    }

    data class MissingAssetData<C>(val assetNames: List<String>, val receiver: C)
}
