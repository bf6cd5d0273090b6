/*
 * Stores strings in an EncryptedStorage, with one instance per process. The storage is opened once
 * when the instance is built. If that throws, the error is logged and encryptedStorage stays null,
 * after which getString returns null and putString does nothing. getKeyAccounts derives the key
 * used for account lists. The companion holds the singleton, so the Context from the first
 * getInstance call decides which storage is opened.
 */
package com.sellerex.id.util

import android.content.Context
import io.sentry.android.core.SentryLogcatAdapter
import app.nativebridge.StringLookup

/**
 * Single instance per process through the companion SingletonHolder; the constructor is internal
 * only for SharedDataStorageFactory.
 */
internal class SharedDataStorage internal constructor(context: Context) {
    /**
     * The storage name comes from storageNameChars with a fixed key, so every process opens the
     * same name.
     */
    private val encryptedStorage: EncryptedStorage? = try {
        EncryptedStorage(context, String(storageNameChars((0xeab4e2c xor 0x40adc372) + 109)).intern())
    } catch (e: Exception) {
        // Builds the log message text one character at a time. Each entry is an XOR of a constant
        // or of an entry set earlier, so the assignments must keep this order.
        val cs = CharArray(35)
        cs[12] = (0x1f4 xor 0x191).toChar()
        cs[21] = (cs[12].code xor 0x1c).toChar()
        cs[28] = (cs[21].code xor 0xd).toChar()
        cs[4] = (cs[12].code xor 0).toChar()
        cs[3] = (cs[28].code xor 0x18).toChar()
        cs[31] = (cs[28].code xor 0x15).toChar()
        cs[34] = (cs[3].code xor 0x4c).toChar()
        cs[24] = (cs[12].code xor 0).toChar()
        cs[1] = (cs[3].code xor 0xd).toChar()
        cs[25] = (cs[34].code xor 0x44).toChar()
        cs[22] = (cs[24].code xor 0x15).toChar()
        cs[15] = (cs[21].code xor 0x1c).toChar()
        cs[19] = (cs[34].code xor 0x43).toChar()
        cs[13] = (cs[12].code xor 4).toChar()
        cs[32] = (cs[13].code xor 6).toChar()
        cs[29] = (cs[12].code xor 0xa).toChar()
        cs[5] = (cs[22].code xor 0x14).toChar()
        cs[10] = (cs[3].code xor 0xf).toChar()
        cs[20] = (cs[34].code xor 0x52).toChar()
        cs[6] = (cs[20].code xor 0x52).toChar()
        cs[16] = (cs[31].code xor 0x41).toChar()
        cs[33] = (cs[21].code xor 0x1c).toChar()
        cs[18] = (cs[16].code xor 0x4e).toChar()
        cs[0] = (cs[33].code xor 0x23).toChar()
        cs[7] = (cs[20].code xor 6).toChar()
        cs[9] = (cs[29].code xor 0x4f).toChar()
        cs[2] = (cs[15].code xor 0xc).toChar()
        cs[23] = (cs[6].code xor 0x54).toChar()
        cs[8] = (cs[13].code xor 0xe).toChar()
        cs[14] = (cs[32].code xor 0x13).toChar()
        cs[26] = (cs[23].code xor 0x54).toChar()
        cs[30] = (cs[29].code xor 0x1d).toChar()
        cs[17] = (cs[3].code xor 9).toChar()
        cs[11] = (cs[3].code xor 0x1e).toChar()
        cs[27] = (cs[13].code xor 0x12).toChar()
        // The exception's text is appended after the built prefix to form the message.
        val prefix = String(cs).intern() + e
        // Builds the log tag the same way, in a separate 17-character array.
        val cs1 = CharArray(17)
        cs1[10] = (0xffffc2eb xor 0xffffc2b8).toInt().toChar()
        cs1[16] = (cs1[10].code xor 0x36).toChar()
        cs1[6] = (cs1[16].code xor 0x21).toChar()
        cs1[13] = (cs1[16].code xor 0x17).toChar()
        cs1[9] = (cs1[13].code xor 0x13).toChar()
        cs1[5] = (cs1[9].code xor 5).toChar()
        cs1[2] = (cs1[9].code xor 0).toChar()
        cs1[0] = (cs1[9].code xor 0x32).toChar()
        cs1[12] = (cs1[9].code xor 0xe).toChar()
        cs1[11] = (cs1[10].code xor 0x27).toChar()
        cs1[1] = (cs1[10].code xor 0x3b).toChar()
        cs1[3] = (cs1[16].code xor 0x17).toChar()
        cs1[14] = (cs1[11].code xor 0x15).toChar()
        cs1[8] = (cs1[14].code xor 0x15).toChar()
        cs1[15] = (cs1[6].code xor 0x23).toChar()
        cs1[4] = (cs1[14].code xor 4).toChar()
        cs1[7] = (cs1[10].code xor 0x32).toChar()
        // The exception is passed as the throwable argument as well as in the message text.
        SentryLogcatAdapter.e(String(cs1).intern(), prefix, e)
        // Returning null here leaves the instance usable but with no backing storage.
        null
    }

    /**
     * SingletonHolder calls the internal constructor once, on the first getInstance.
     */
    companion object :
        SingletonHolder<SharedDataStorage, Context>(::SharedDataStorage) {
        private val PREFIX: String? = null

        init {
            // Fills the static string fields of the class at runtime
            StringLookup.initFields(SharedDataStorage::class.java, 109)
        }

        /**
         * For environment e the key is the looked-up prefix, then e, then the looked-up suffix.
         * Environments that differ give keys that differ, so one environment's accounts are not
         * read for another.
         */
        fun getKeyAccounts(environment: String) =
            (StringLookup.get(7605) + environment + StringLookup.get(7606)).toString()

        /**
         * Only cs[23] uses key directly. Every other character is cs[23] XORed with a fixed amount
         * through the chain, so all 39 depend on key.
         */
        private fun storageNameChars(key: Int): CharArray {
            val cs = CharArray(39)
            // toChar keeps only the low 16 bits of the XOR result.
            cs[23] = (0xffff8da3.toInt() xor key).toChar()
            cs[7] = (cs[23].code xor 0xd).toChar()
            cs[8] = (cs[23].code xor 0x1a).toChar()
            cs[16] = (cs[23].code xor 0x46).toChar()
            cs[37] = (cs[23].code xor 0xf).toChar()
            cs[22] = (cs[16].code xor 0x7d).toChar()
            cs[4] = (cs[22].code xor 0x20).toChar()
            cs[3] = (cs[37].code xor 0x49).toChar()
            cs[13] = (cs[8].code xor 0x5c).toChar()
            cs[28] = (cs[37].code xor 0x23).toChar()
            cs[32] = (cs[3].code xor 0x7d).toChar()
            cs[31] = (cs[23].code xor 9).toChar()
            cs[20] = (cs[23].code xor 4).toChar()
            cs[29] = (cs[3].code xor 0x4f).toChar()
            cs[21] = (cs[31].code xor 0x4f).toChar()
            cs[10] = (cs[32].code xor 0x36).toChar()
            cs[0] = (cs[7].code xor 6).toChar()
            cs[26] = (cs[23].code xor 0xd).toChar()
            cs[17] = (cs[26].code xor 0x10).toChar()
            cs[19] = (cs[0].code xor 0xa).toChar()
            cs[12] = (cs[31].code xor 0xd).toChar()
            cs[36] = (cs[8].code xor 0x13).toChar()
            cs[9] = (cs[23].code xor 0xb).toChar()
            cs[25] = (cs[29].code xor 0x13).toChar()
            cs[35] = (cs[16].code xor 0x5c).toChar()
            cs[30] = (cs[17].code xor 1).toChar()
            cs[11] = (cs[8].code xor 0x1e).toChar()
            cs[14] = (cs[13].code xor 0x47).toChar()
            cs[33] = (cs[28].code xor 0x30).toChar()
            cs[6] = (cs[25].code xor 2).toChar()
            cs[34] = (cs[10].code xor 0xa).toChar()
            cs[15] = (cs[25].code xor 0x16).toChar()
            cs[1] = (cs[21].code xor 0x41).toChar()
            cs[18] = (cs[0].code xor 0x17).toChar()
            cs[27] = (cs[12].code xor 8).toChar()
            cs[2] = (cs[16].code xor 0x43).toChar()
            cs[38] = (cs[26].code xor 0).toChar()
            cs[5] = (cs[3].code xor 0x5b).toChar()
            cs[24] = (cs[4].code xor 0x12).toChar()
            return cs
        }
    }

    /**
     * Returns null if the storage failed to open; otherwise it returns whatever
     * EncryptedStorage.get gives.
     */
    fun getString(key: String) = encryptedStorage?.get(key)
    /**
     * Skipped when the storage failed to open, so the value is not kept and the result is null.
     */
    fun putString(key: String, v: String?) = encryptedStorage?.put(key, v)

}
