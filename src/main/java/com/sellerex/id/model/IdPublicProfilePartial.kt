/*
 * Builds profile records from JSON, replacing missing, JSON-null or wrongly typed fields with
 * defaults. The JSON constructor reads each field under a key string that a private companion
 * function rebuilds on every lookup. parse turns an array into a list of these records and drops
 * entries that are not objects or that fail to parse. Failures are logged as warnings under two
 * strings fetched from StringLookup.
 */
package com.sellerex.id.model

import io.sentry.android.core.SentryLogcatAdapter
import java.text.ParseException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.nativebridge.StringLookup

data class IdPublicProfilePartial(
    val account: IdSocialAccount,
    val name: String?,
    val image: ProfileImage,
    val relationship: IdRelationshipStatus,
    val blockIncomingFriendRequests: Boolean,
) {
    /**
     * Creates a minimal profile with no name, an empty image, a Strangers relationship and
     * incoming friend requests not blocked.
     */
    constructor(account: IdSocialAccount) : this(account, null, ProfileImage.Empty, IdRelationshipStatus.Strangers, false)

    /**
     * For each optional field, JSONObject.NULL is filtered out and as? discards any value of the
     * wrong type, so an absent key, an explicit null and a number where text is expected all end
     * up as null. The relationship falls back to Strangers when its value is not an object, and
     * the block flag falls back to false, including for the string "true".
     */
    constructor(json: JSONObject) : this(
        IdSocialAccount.parse(json),
        json.opt(nameKey()).takeUnless { it == JSONObject.NULL } as? String,
        ProfileImage.create(
            json.opt(imageNameKey()).takeUnless { it == JSONObject.NULL } as? String,
            json.opt(imageExtraKey()).takeUnless { it == JSONObject.NULL } as? String,
        ),
        json.optJSONObject(relationshipKey())?.let { IdRelationshipStatus.parseJson(it) } ?: IdRelationshipStatus.Strangers,
        (json.opt(blockKey()).takeUnless { it == JSONObject.NULL } as? Boolean) ?: false,
    )

    companion object {
        // The output keeps the array's order. For [validObject, 5, objectThatThrows], the result
        // has one element.
        fun parse(array: JSONArray): List<IdPublicProfilePartial> {
            // Both log strings are fetched once per call, before the loop, rather than once for
            // each entry.
            val prefix = StringLookup.get(962)
            val category = StringLookup.get(963)
            return (0 until array.length()).mapNotNull { index ->
                try {
                    // optJSONObject returns null for non-object entries, so those are skipped
                    // without any warning being logged.
                    val entry = array.optJSONObject(index)
                    entry?.let(::IdPublicProfilePartial)
                } catch (e: JSONException) {
                    // Kotlin string concatenation turns a null localizedMessage into the text
                    // "null" instead of throwing.
                    SentryLogcatAdapter.w(category, prefix + e.localizedMessage)
                    // Returning null makes mapNotNull drop the failed entry, so one bad element
                    // never aborts the rest of the array.
                    null
                } catch (e: ParseException) {
                    SentryLogcatAdapter.w(category, prefix + e.localizedMessage)
                    null
                }
            }
        }

        // The JSON keys below are assembled from XOR-chained characters at runtime.
        private fun nameKey(): String {
            // Each slot is derived from one that was set earlier, so the assignment order matters:
            // reordering these lines would read a slot that is still zero.
            val cs = CharArray(4)
            cs[3] = (0x34ba xor 0x34df).toChar()
            cs[0] = (cs[3].code xor 0xb).toChar()
            cs[2] = (cs[3].code xor 8).toChar()
            cs[1] = (cs[3].code xor 4).toChar()
            // The key is rebuilt on every call, and intern returns the canonical pooled instance
            // of the result.
            return String(cs).intern()
        }

        private fun imageNameKey(): String {
            val cs = CharArray(11)
            // The hex literals exceed the Int range and are therefore Long, so toInt keeps only
            // the low 32 bits before the conversion to a character.
            cs[1] = (0xfffffb41 xor 0xfffffb37).toInt().toChar()
            cs[2] = (cs[1].code xor 0x17).toChar()
            cs[5] = (cs[2].code xor 0x13).toChar()
            cs[7] = (cs[1].code xor 0x1b).toChar()
            cs[10] = (cs[7].code xor 8).toChar()
            cs[4] = (cs[7].code xor 0xc).toChar()
            cs[9] = (cs[5].code xor 0x15).toChar()
            cs[3] = (cs[10].code xor 0x11).toChar()
            cs[8] = (cs[3].code xor 0x15).toChar()
            cs[6] = (cs[10].code xor 0x2c).toChar()
            cs[0] = (cs[6].code xor 0x28).toChar()
            return String(cs).intern()
        }

        private fun imageExtraKey(): String {
            val cs = CharArray(8)
            cs[1] = (0x5e07 xor 0x5e6a).toChar()
            cs[5] = (cs[1].code xor 0x38).toChar()
            cs[3] = (cs[5].code xor 0x32).toChar()
            cs[4] = (cs[1].code xor 8).toChar()
            cs[2] = (cs[1].code xor 0xc).toChar()
            cs[0] = (cs[5].code xor 0x3c).toChar()
            cs[6] = (cs[2].code xor 0x33).toChar()
            cs[7] = (cs[4].code xor 0x29).toChar()
            return String(cs).intern()
        }

        private fun relationshipKey(): String {
            // As with the other keys, each slot depends on one set in an earlier line, and xor
            // with 0 simply copies a character.
            val cs = CharArray(12)
            cs[5] = (0x20d5 xor 0x20bc).toChar()
            cs[3] = (cs[5].code xor 8).toChar()
            cs[1] = (cs[3].code xor 4).toChar()
            cs[4] = (cs[1].code xor 0x11).toChar()
            cs[7] = (cs[1].code xor 0xb).toChar()
            cs[9] = (cs[7].code xor 6).toChar()
            cs[2] = (cs[9].code xor 4).toChar()
            cs[10] = (cs[5].code xor 0).toChar()
            cs[0] = (cs[7].code xor 0x1c).toChar()
            cs[6] = (cs[5].code xor 6).toChar()
            cs[11] = (cs[5].code xor 0x19).toChar()
            cs[8] = (cs[6].code xor 0x1c).toChar()
            return String(cs).intern()
        }

        private fun blockKey(): String {
            val cs = CharArray(27)
            // The Long literals are narrowed by toInt, as in imageNameKey. All 27 slots are
            // filled, each from an earlier one.
            cs[2] = (0xffffea86 xor 0xffffeae9).toInt().toChar()
            cs[1] = (cs[2].code xor 3).toChar()
            cs[10] = (cs[1].code xor 5).toChar()
            cs[4] = (cs[2].code xor 4).toChar()
            cs[16] = (cs[10].code xor 0xc).toChar()
            cs[20] = (cs[2].code xor 0xa).toChar()
            cs[18] = (cs[4].code xor 0xf).toChar()
            cs[23] = (cs[10].code xor 0xc).toChar()
            cs[11] = (cs[23].code xor 0xb).toChar()
            cs[19] = (cs[11].code xor 0x3c).toChar()
            cs[26] = (cs[4].code xor 0x18).toChar()
            cs[12] = (cs[2].code xor 8).toChar()
            cs[22] = (cs[10].code xor 0x1c).toChar()
            cs[7] = (cs[22].code xor 0x16).toChar()
            cs[9] = (cs[26].code xor 0x1e).toChar()
            cs[25] = (cs[4].code xor 0x1f).toChar()
            cs[15] = (cs[10].code xor 0).toChar()
            cs[8] = (cs[19].code xor 0x3d).toChar()
            cs[13] = (cs[20].code xor 0x23).toChar()
            cs[6] = (cs[8].code xor 1).toChar()
            cs[0] = (cs[20].code xor 7).toChar()
            cs[3] = (cs[4].code xor 8).toChar()
            cs[5] = (cs[12].code xor 0x2e).toChar()
            cs[24] = (cs[2].code xor 0x1c).toChar()
            cs[21] = (cs[23].code xor 0x14).toChar()
            cs[17] = (cs[11].code xor 0).toChar()
            cs[14] = (cs[15].code xor 0x1b).toChar()
            return String(cs).intern()
        }
    }
}
