/*
 * Keeps three kinds of pending account operations per app and per user id, each saved as a JSON
 * string in the shared PersistentStorage instance. Every key is namespaced by storagePrefix, which
 * joins ten fixed characters, app.app and the id, so entries of different users or apps never
 * share a slot. Each operation has a clear, get and set method that all use the same StringLookup
 * entry as key. The set methods serialise with toJSONObject, and the get methods parse the text
 * back, turning malformed JSON into null. With a null id nothing is read or written.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import android.content.Context
import com.sellerex.id.IdChangeEmailDetails
import com.sellerex.id.IdDeactivateAccountProtectionDetails
import com.sellerex.id.IdEnableAccountProtectionDetails
import com.sellerex.id.model.IdApp
import org.json.JSONException
import org.json.JSONObject

/**
 * A null id makes the instance behave as empty storage: every read gives null and every write is
 * dropped.
 */
class PersistentItemStorage(private val context: Context, val app: IdApp, val supercellId: String?) {
    /**
     * Built once in init. When the id is null, Kotlin writes the text "null" into it, but
     * getString and putString return before the prefix is used in that case.
     */
    private val storagePrefix: String

    init {
        // The prefix text is assembled from an obfuscated character table
        val chars = CharArray(10)
        // Each entry after index 4 is derived from one assigned earlier, so the assignments must
        // keep this order; an entry read before it is set would be the zero char.
        chars[4] = (0x6122 xor 0x617d).toChar()
        chars[9] = (chars[4].code xor 0).toChar()
        chars[0] = (chars[4].code xor 0xc).toChar()
        chars[1] = (chars[9].code xor 0x1c).toChar()
        chars[8] = (chars[9].code xor 0x12).toChar()
        chars[3] = (chars[1].code xor 7).toChar()
        chars[2] = (chars[9].code xor 0x16).toChar()
        chars[7] = (chars[0].code xor 0x16).toChar()
        chars[6] = (chars[2].code xor 0x1d).toChar()
        chars[5] = (chars[6].code xor 0x1d).toChar()
        storagePrefix = String(chars) + app.app + '_' + supercellId
    }

    internal fun getString(key: String): String? {
        if (supercellId == null) {
            return null
        }
        // The full key is storagePrefix, '_' and key; e.g. app.app "a", id "7" and key "k" give
        // the ten fixed chars followed by "a_7_k".
        return PersistentStorage.getInstance(context).getString("$storagePrefix${'_'}${key}")
    }

    internal fun putString(key: String, value: String?) {
        if (supercellId == null) {
            return
        }
        // The clear methods write through here with a null value; what that does to the stored
        // entry is decided by PersistentStorage.
        PersistentStorage.getInstance(context).putString("$storagePrefix${'_'}${key}", value)
    }

    fun clearPendingEmailChange() {
        putString(StringLookup.get(4212), null)
    }

    fun getPendingEmailChange() =
        getString(StringLookup.get(4212))?.let {
            try {
                // Only JSONException is caught, so corrupt stored text reads as no pending change.
                // The entry itself stays stored until it is cleared or overwritten.
                IdChangeEmailDetails(JSONObject(it))
            } catch (ignored: JSONException) {
                null
            }
        }

    fun setPendingEmailChange(details: IdChangeEmailDetails) {
        // Overwrites any earlier pending change, because there is one slot per app and id.
        details.toJSONObject().toString().let {
            putString(StringLookup.get(4212), it)
        }
    }


    fun clearPendingAccountProtectionModification() {
        putString(StringLookup.get(4210), null)
    }

    fun getPendingAccountProtectionModification(): IdEnableAccountProtectionDetails? =
        getString(StringLookup.get(4210))?.let {
            try {
                // Same parse-or-null rule as getPendingEmailChange, under its own StringLookup
                // entry.
                IdEnableAccountProtectionDetails(JSONObject(it))
            } catch (ignored: JSONException) {
                null
            }
        }

    fun setPendingAccountProtectionModification(details: IdEnableAccountProtectionDetails) {
        putString(StringLookup.get(4210), details.toJSONObject().toString())
    }

    fun clearPendingAccountProtectionDeactivate() {
        putString(StringLookup.get(4208), null)
    }

    fun getPendingAccountProtectionDeactivate(): IdDeactivateAccountProtectionDetails? =
        getString(StringLookup.get(4208))?.let {
            try {
                // Same parse-or-null rule, under the StringLookup entry shared only with the clear
                // and set methods for deactivation.
                IdDeactivateAccountProtectionDetails(JSONObject(it))
            } catch (ignored: JSONException) {
                null
            }
        }

    fun setPendingAccountProtectionDeactivate(details: IdDeactivateAccountProtectionDetails) {
        putString(StringLookup.get(4208), details.toJSONObject().toString())
    }

    // The property forms of the getters above, as the callers read them.

    @get:JvmName("pendingEmailChangeValue")
    val pendingEmailChange: IdChangeEmailDetails?
        get() = getPendingEmailChange()

    /**
     * JvmName is needed because the default JVM getter name would clash with the getPending…
     * function of the same name. Every read parses the stored JSON afresh, since nothing is
     * cached.
     */
    @get:JvmName("pendingAccountProtectionModificationValue")
    val pendingAccountProtectionModification: IdEnableAccountProtectionDetails?
        get() = getPendingAccountProtectionModification()

    @get:JvmName("pendingAccountProtectionDeactivateValue")
    val pendingAccountProtectionDeactivate: IdDeactivateAccountProtectionDetails?
        get() = getPendingAccountProtectionDeactivate()

    companion object
}
