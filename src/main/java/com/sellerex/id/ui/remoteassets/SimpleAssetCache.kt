package com.sellerex.id.ui.remoteassets

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * Assets used straight from their files (sounds, videos): stored under directoryName in the local
 * assets directory, never parsed or kept in memory.
 */
abstract class SimpleAssetCache(private val context: Context) {

    abstract val directoryName: String

    fun getDir(context: Context): File? = AssetCache.getLocalAssetsDir(context)?.let { File(it, directoryName) }

    /**
     * The stored file of assetName, or null when there is none.
     */
    fun getFile(assetName: String): File? = getDir(context)?.let { File(it, assetName) }?.takeIf { it.isFile }

    /**
     * False when the directory can't be made; a failed write removes the partial file and throws.
     */
    @Throws(IOException::class)
    fun putData(assetName: String, data: ByteArray): Boolean {
        val dir = getDir(context) ?: return false
        if (!dir.isDirectory && !dir.mkdirs()) return false
        val file = File(dir, assetName)
        try {
            file.writeBytes(data)
        } catch (e: IOException) {
            file.delete()
            throw e
        }
        return true
    }
}
