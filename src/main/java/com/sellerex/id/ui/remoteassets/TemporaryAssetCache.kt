package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import android.content.Context
import java.io.File

/**
 * Files the SDK needs only for a while (a downloaded font to load, say), kept in the app's cache
 * directory until clear() runs when the SDK's windows close.
 */
class TemporaryAssetCache(context: Context) {
    private val directory = File(context.cacheDir, StringLookup.get(8131))

    /**
     * Stores [data] as the file [name]; false when it can't be written.
     */
    @Synchronized
    fun putData(name: String, data: ByteArray): Boolean {
        if (!directory.isDirectory && !directory.mkdirs()) return false
        return try {
            File(directory, name).writeBytes(data)
            true
        } catch (e: Exception) {
            File(directory, name).delete()
            false
        }
    }

    /**
     * The stored file [name], or null when there is none.
     */
    @Synchronized
    fun getFile(name: String): File? = File(directory, name).takeIf { it.isFile }

    @Synchronized
    fun clear() {
        directory.deleteRecursively()
    }
}
