/*
 * Gives one shared string key–value store backed by EncryptedStorage, reached through getInstance
 * on the SingletonHolder companion. The constructor tries to open EncryptedStorage under a name
 * built by storageNameChars. If that throws any Exception, it logs the error with a built message
 * and tag and leaves encryptedStorage null. From then on getString answers null and putString does
 * nothing, so a missing key looks the same to callers as unavailable storage.
 * PersistentItemStorage, the caller shown, prefixes keys per app and user before they reach this
 * class.
 */
package com.sellerex.id.util

import android.content.Context
import io.sentry.android.core.SentryLogcatAdapter

/**
 * The constructor is private, so instances come only from the companion, which is handed the
 * constructor reference.
 */
internal class PersistentStorage private constructor(context: Context) {
    /**
     * Null marks storage that failed to open. The value is set once during construction, so this
     * instance never retries a failed open.
     */
    private val encryptedStorage: EncryptedStorage? = try {
        // The seed is a constant expression folded into the name's first character, and every
        // other character is derived from that one, so the seed and the table must change
        // together.
        EncryptedStorage(context, String(storageNameChars(847951755 - -938667226 + 89)))
    } catch (e: Exception) {
        // Log message and tag are assembled from obfuscated character tables
        val messageChars = CharArray(35)
        // Indices are filled in dependency order: each later entry xors an entry assigned earlier,
        // and an entry read before it is assigned would be the zero char.
        messageChars[31] = (0xffff9f12 xor 0xffff9f73).toInt().toChar()
        messageChars[2] = (messageChars[31].code xor 8).toChar()
        messageChars[22] = (messageChars[31].code xor 0x11).toChar()
        messageChars[11] = (messageChars[22].code xor 2).toChar()
        messageChars[9] = (messageChars[31].code xor 0x41).toChar()
        messageChars[3] = (messageChars[31].code xor 0xd).toChar()
        messageChars[7] = (messageChars[9].code xor 0x54).toChar()
        messageChars[8] = (messageChars[22].code xor 0x1f).toChar()
        messageChars[27] = (messageChars[22].code xor 3).toChar()
        messageChars[20] = (messageChars[7].code xor 6).toChar()
        messageChars[14] = (messageChars[22].code xor 4).toChar()
        messageChars[0] = (messageChars[11].code xor 0x34).toChar()
        messageChars[19] = (messageChars[9].code xor 0x43).toChar()
        messageChars[6] = (messageChars[11].code xor 0x52).toChar()
        messageChars[23] = (messageChars[14].code xor 0).toChar()
        messageChars[25] = (messageChars[20].code xor 0x16).toChar()
        messageChars[15] = (messageChars[27].code xor 0x16).toChar()
        messageChars[5] = (messageChars[3].code xor 8).toChar()
        messageChars[21] = (messageChars[9].code xor 0x59).toChar()
        messageChars[13] = (messageChars[9].code xor 0x41).toChar()
        messageChars[4] = (messageChars[15].code xor 0).toChar()
        messageChars[30] = (messageChars[0].code xor 0x34).toChar()
        messageChars[28] = (messageChars[4].code xor 0x11).toChar()
        messageChars[24] = (messageChars[21].code xor 0x1c).toChar()
        messageChars[1] = (messageChars[15].code xor 4).toChar()
        messageChars[17] = (messageChars[27].code xor 0x16).toChar()
        messageChars[26] = (messageChars[0].code xor 0x66).toChar()
        messageChars[34] = (messageChars[28].code xor 0x54).toChar()
        messageChars[18] = (messageChars[24].code xor 0xb).toChar()
        messageChars[32] = (messageChars[22].code xor 0x17).toChar()
        messageChars[10] = (messageChars[26].code xor 0x43).toChar()
        messageChars[29] = (messageChars[34].code xor 0x4f).toChar()
        messageChars[12] = (messageChars[6].code xor 0x45).toChar()
        messageChars[33] = (messageChars[31].code xor 4).toChar()
        messageChars[16] = (messageChars[2].code xor 0x49).toChar()
        // The exception's toString is appended to the 35 built chars, so the log line carries the
        // exception type and message.
        val message = String(messageChars) + e
        // The 17-char tag is built the same way as the message but does not depend on it.
        val tagChars = CharArray(17)
        tagChars[1] = (0x1509 xor 0x156c).toChar()
        tagChars[8] = (tagChars[1].code xor 0xb).toChar()
        tagChars[11] = (tagChars[8].code xor 0x1a).toChar()
        tagChars[10] = (tagChars[8].code xor 0x3d).toChar()
        tagChars[15] = (tagChars[1].code xor 2).toChar()
        tagChars[4] = (tagChars[8].code xor 7).toChar()
        tagChars[7] = (tagChars[15].code xor 2).toChar()
        tagChars[9] = (tagChars[10].code xor 0x27).toChar()
        tagChars[3] = (tagChars[8].code xor 0x1d).toChar()
        tagChars[13] = (tagChars[11].code xor 6).toChar()
        tagChars[12] = (tagChars[4].code xor 6).toChar()
        tagChars[0] = (tagChars[11].code xor 0x24).toChar()
        tagChars[2] = (tagChars[13].code xor 0).toChar()
        tagChars[14] = (tagChars[1].code xor 4).toChar()
        tagChars[5] = (tagChars[15].code xor 0x14).toChar()
        tagChars[16] = (tagChars[7].code xor 0).toChar()
        tagChars[6] = (tagChars[11].code xor 0).toChar()
        // Passing e as well as the message keeps the stack trace in the logged event.
        SentryLogcatAdapter.e(String(tagChars), message, e)
        // This null is the value of the catch branch and therefore the value stored in
        // encryptedStorage.
        null
    }

    /**
     * Gives null both when the key has no value and when storage failed to open.
     */
    fun getString(key: String): String? {
        return encryptedStorage?.get(key)
    }

    /**
     * Returns null when storage is unavailable and Unit when the write was handed to
     * EncryptedStorage, so a caller can tell whether a write was attempted. PersistentItemStorage
     * ignores this result.
     */
    fun putString(key: String, value: String?): Unit? {
        return encryptedStorage?.put(key, value)
    }

    // Builds the storage name handed to EncryptedStorage from an obfuscated character table
    private fun storageNameChars(seed: Int): CharArray {
        val chars = CharArray(39)
        // toChar keeps only the low 16 bits of the xor, so only the seed's low 16 bits affect the
        // name.
        chars[0] = (0xffffa4dd.toInt() xor seed).toChar()
        // All later entries chain back to chars[0], so any change to the seed alters the whole
        // name. The order must keep each source entry assigned before it is read.
        chars[7] = (chars[0].code xor 6).toChar()
        chars[38] = (chars[0].code xor 6).toChar()
        chars[17] = (chars[0].code xor 0x16).toChar()
        chars[20] = (chars[7].code xor 9).toChar()
        chars[18] = (chars[38].code xor 0x11).toChar()
        chars[2] = (chars[0].code xor 0xe).toChar()
        chars[9] = (chars[17].code xor 0x16).toChar()
        chars[1] = (chars[0].code xor 0xc).toChar()
        chars[36] = (chars[18].code xor 0x15).toChar()
        chars[8] = (chars[38].code xor 0x17).toChar()
        chars[34] = (chars[9].code xor 0xc).toChar()
        chars[14] = (chars[38].code xor 0xc).toChar()
        chars[37] = (chars[36].code xor 6).toChar()
        chars[21] = (chars[8].code xor 0x5c).toChar()
        chars[25] = (chars[14].code xor 0x1a).toChar()
        chars[19] = (chars[20].code xor 5).toChar()
        chars[22] = (chars[34].code xor 0x3f).toChar()
        chars[32] = (chars[0].code xor 0x30).toChar()
        chars[13] = (chars[22].code xor 0x7e).toChar()
        chars[27] = (chars[20].code xor 0x1f).toChar()
        chars[15] = (chars[20].code xor 8).toChar()
        chars[31] = (chars[17].code xor 1).toChar()
        chars[6] = (chars[19].code xor 0x19).toChar()
        chars[11] = (chars[25].code xor 0x1f).toChar()
        chars[28] = (chars[25].code xor 7).toChar()
        chars[35] = (chars[19].code xor 0x1b).toChar()
        chars[26] = (chars[17].code xor 0x1c).toChar()
        chars[12] = (chars[8].code xor 0x1e).toChar()
        chars[16] = (chars[17].code xor 0x5b).toChar()
        chars[33] = (chars[31].code xor 0).toChar()
        chars[29] = (chars[0].code xor 6).toChar()
        chars[5] = (chars[1].code xor 0x1a).toChar()
        chars[23] = (chars[11].code xor 9).toChar()
        chars[30] = (chars[18].code xor 0x1a).toChar()
        chars[4] = (chars[34].code xor 0x1c).toChar()
        chars[3] = (chars[34].code xor 0x41).toChar()
        chars[10] = (chars[2].code xor 8).toChar()
        chars[24] = (chars[17].code xor 7).toChar()
        return chars
    }

    /**
     * The companion supplies getInstance(context) through SingletonHolder; how the instance is
     * created or shared is defined there.
     */
    companion object : SingletonHolder<PersistentStorage, Context>(::PersistentStorage)
}
