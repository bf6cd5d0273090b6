/*
 * Turns a JSON object describing another user's public profile into an immutable IdPublicProfile,
 * and a JSON array into a list of them. The secondary constructor reads each field under a key
 * that a private companion helper rebuilds as a CharArray from an integer seed. It then hands
 * nested objects and arrays to the parsers of the related types. parse runs that constructor once
 * per array element and drops elements that fail, while toFriendInfo projects a finished profile
 * onto IdFriendInfo. No state is shared between calls, and each key helper builds a fresh array.
 */
package com.sellerex.id.model

import io.sentry.android.core.SentryLogcatAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.nativebridge.StringLookup
import java.text.ParseException

/**
 * As a data class, it gets equality, hashCode, toString and copy generated over all ten
 * constructor properties, including both lists.
 */
data class IdPublicProfile(
    val account: IdSocialAccount,
    val name: String?,
    val image: ProfileImage,
    val qrCodeUrl: String?,
    val universalLink: String?,
    val relationship: IdRelationshipStatus,
    val availableSystems: List<IdSystem>,
    val connectedSystems: List<IdConnectedSystem>,
    val presence: IdPresenceStatusOld?,
    val blockIncomingFriendRequests: Boolean,
) {

    /**
     * Text fields are read with opt plus a safe cast, so a missing key, JSON null or a value of
     * another type all become null without failing. The two system arrays use getJSONArray, which
     * throws JSONException when the key is absent or not an array, so no profile is built without
     * them. A missing or non-object relationship falls back to Strangers, and a missing presence
     * becomes null. The blocking flag is false unless the value is a real JSON boolean, so the
     * text "true" also gives false. IdSocialAccount.parse receives the whole object, not a nested
     * one.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        IdSocialAccount.parse(json),
        json.opt(String(accountNameKey(1761433447 - 686433715 - 9)).intern()) as? String,
        ProfileImage.create(
            json.opt(String(nameKey(1957478155 - 1097597142 - 82)).intern()) as? String,
            json.opt(String(imageUrlKey((0x7dc2d99e xor 0x70ec995b) - 110)).intern()) as? String
        ),
        json.opt(String(qrCodeUrlKey((0x261a8ffc xor 0x4f5b6b8e) + 109)).intern()) as? String,
        json.opt(String(universalLinkKey(1623894065 - 954112116 - 125)).intern()) as? String,
        json.optJSONObject(String(relationshipKey(2104549856 - 663013806 - 53)).intern()
        )?.let { IdRelationshipStatus.parseJson(it) } ?: IdRelationshipStatus.Strangers,
        IdSystem.parse(
            json.getJSONArray(String(availableSystemsKey((0x2bd69470 xor 0x32f81ccc) + 117)).intern())
        ),
        IdConnectedSystem.parse(
            json.getJSONArray(String(connectedSystemsKey((-49 - 2041215686) xor 0xcdda5045.toInt())).intern())
        ),
        json.optJSONObject(String(presenceKey((69 - 1376048446) xor 0xa701fa0f.toInt())).intern()
        )?.let { IdPresenceStatusOld(it) },
        json.opt(String(blockRequestsKey((-118 - 452026770) xor 0xe80bfad3.toInt())).intern()) as? Boolean ?: false,
    )

    /**
     * Holds the list parser and the key builders, none of which keep state between calls.
     */
    companion object {
        // Returns one profile per usable element, in array order; an empty array yields an empty
        // list.
        fun parse(array: JSONArray): List<IdPublicProfile> {
            // mapNotNull lets each branch below return null to drop a single element instead of
            // aborting the whole list.
            return (0 until array.length()).mapNotNull {
                try {
                    // optJSONObject yields null for an index whose value is not a JSON object,
                    // such as a string or number, so such entries are skipped without any log
                    // line.
                    val jsonObject = array.optJSONObject(it)
                    if (jsonObject != null) {
                        // If the constructor throws, only this element is affected; the catch
                        // blocks below turn the failure into null.
                        IdPublicProfile(jsonObject)
                    } else {
                        null
                    }
                } catch (ex: JSONException) {
                    // A profile missing either required array lands here. The message is written
                    // at debug level and the element is dropped, so one bad entry does not lose
                    // the rest.
                    SentryLogcatAdapter.d(StringLookup.get(3691), StringLookup.get(3690) + ex.localizedMessage)

                    null
                } catch (ex: ParseException) {
                    // Handled exactly like the JSON failure above, with the same tag and prefix,
                    // so the log line alone does not tell the two exception types apart.
                    SentryLogcatAdapter.d(StringLookup.get(3691), StringLookup.get(3690) + ex.localizedMessage)

                    null
                }
            }
        }

        // The functions below rebuild encoded JSON keys from the given seed.
        private fun accountNameKey(mask: Int): CharArray {
            // Each builder sets one character from the seed xor a fixed constant and derives every
            // other character by xoring an already-set character with a small constant. The
            // assignment order is load-bearing: a line moved above the one that fills its source
            // reads the default zero character and corrupts the key. toChar keeps only the low 16
            // bits, so only the low halves of seed and constant matter. The seed and this constant
            // must change together.
            val result = CharArray(4)
            result[1] = (0x31ca xor mask).toChar()
            result[0] = (result[1].code xor 0xf).toChar()
            result[3] = (result[1].code xor 0x4).toChar()
            result[2] = (result[1].code xor 0xc).toChar()
            return result
        }

        private fun nameKey(mask: Int): CharArray {
            val result = CharArray(11)
            // The constant here is a negative Int, as in several builders below; toChar drops its
            // high bits, so it acts like its low 16 bits.
            result[7] = (0xffffbd8e.toInt() xor mask).toChar()
            result[1] = (result[7].code xor 0x1b).toChar()
            result[8] = (result[1].code xor 0x17).toChar()
            result[3] = (result[1].code xor 0x2).toChar()
            result[10] = (result[8].code xor 0x4).toChar()
            result[0] = (result[1].code xor 0x17).toChar()
            result[4] = (result[7].code xor 0xc).toChar()
            result[5] = (result[8].code xor 0x13).toChar()
            result[6] = (result[3].code xor 0x3d).toChar()
            result[9] = (result[3].code xor 0x13).toChar()
            result[2] = (result[10].code xor 0x4).toChar()
            return result
        }

        private fun imageUrlKey(mask: Int): CharArray {
            val result = CharArray(8)
            result[2] = (16438 xor mask).toChar()
            result[1] = (result[2].code xor 0xc).toChar()
            result[5] = (result[2].code xor 0x34).toChar()
            result[3] = (result[5].code xor 0x32).toChar()
            result[0] = (result[3].code xor 0xe).toChar()
            result[7] = (result[5].code xor 0x19).toChar()
            result[6] = (result[0].code xor 0x3b).toChar()
            result[4] = (result[7].code xor 0x29).toChar()
            return result
        }

        private fun qrCodeUrlKey(mask: Int): CharArray {
            val result = CharArray(9)
            result[2] = (0xffffe49c.toInt() xor mask).toChar()
            result[6] = (result[2].code xor 0x16).toChar()
            result[0] = (result[2].code xor 0x32).toChar()
            result[8] = (result[0].code xor 0x3d).toChar()
            result[3] = (result[6].code xor 0x3a).toChar()
            result[4] = (result[6].code xor 0x31).toChar()
            result[7] = (result[0].code xor 0x23).toChar()
            result[1] = (result[0].code xor 0x3).toChar()
            result[5] = (result[4].code xor 0x1).toChar()
            return result
        }

        private fun universalLinkKey(mask: Int): CharArray {
            val result = CharArray(13)
            result[0] = (3893 xor mask).toChar()
            result[8] = (result[0].code xor 0x19).toChar()
            result[9] = (result[0].code xor 0x39).toChar()
            result[10] = (result[9].code xor 0x25).toChar()
            result[7] = (result[9].code xor 0x2d).toChar()
            result[12] = (result[0].code xor 0x1e).toChar()
            result[6] = (result[9].code xor 0x3f).toChar()
            result[4] = (result[8].code xor 0x9).toChar()
            result[2] = (result[9].code xor 0x25).toChar()
            result[3] = (result[7].code xor 0x17).toChar()
            result[1] = (result[7].code xor 0xf).toChar()
            result[11] = (result[8].code xor 0x2).toChar()
            result[5] = (result[4].code xor 0x17).toChar()
            return result
        }

        private fun relationshipKey(mask: Int): CharArray {
            val result = CharArray(12)
            // The chain starts from the last index, result[11], and every one of the twelve
            // indices is filled exactly once.
            result[11] = (6029 xor mask).toChar()
            result[9] = (result[11].code xor 0x18).toChar()
            result[7] = (result[11].code xor 0x1e).toChar()
            result[8] = (result[7].code xor 0x1d).toChar()
            result[3] = (result[8].code xor 0x12).toChar()
            result[2] = (result[8].code xor 0x1f).toChar()
            result[4] = (result[8].code xor 0x7).toChar()
            result[0] = (result[3].code xor 0x13).toChar()
            result[1] = (result[3].code xor 0x4).toChar()
            result[10] = (result[4].code xor 0x1d).toChar()
            result[6] = (result[0].code xor 0x1d).toChar()
            result[5] = (result[6].code xor 0x6).toChar()
            return result
        }

        private fun availableSystemsKey(mask: Int): CharArray {
            val result = CharArray(16)
            result[8] = (0xffff8954.toInt() xor mask).toChar()
            result[0] = (result[8].code xor 0x4).toChar()
            result[3] = (result[0].code xor 0x8).toChar()
            result[6] = (result[0].code xor 0x3).toChar()
            // Derived from result[8] with the same constant as result[0] above, so result[2]
            // always equals result[0].
            result[2] = (result[8].code xor 0x4).toChar()
            result[7] = (result[0].code xor 0xd).toChar()
            result[11] = (result[3].code xor 0x1a).toChar()
            // Uses the same source and constant as result[11] on the line before, so the two
            // characters are always equal.
            result[15] = (result[3].code xor 0x1a).toChar()
            result[10] = (result[11].code xor 0xa).toChar()
            result[12] = (result[8].code xor 0x11).toChar()
            result[5] = (result[11].code xor 0x12).toChar()
            result[14] = (result[10].code xor 0x14).toChar()
            result[9] = (result[11].code xor 0x20).toChar()
            result[13] = (result[12].code xor 0x11).toChar()
            result[4] = (result[14].code xor 0x1).toChar()
            result[1] = (result[5].code xor 0x17).toChar()
            return result
        }

        private fun connectedSystemsKey(mask: Int): CharArray {
            val result = CharArray(16)
            result[11] = (0xffffd53f.toInt() xor mask).toChar()
            result[6] = (result[11].code xor 0x7).toChar()
            result[1] = (result[11].code xor 0x1c).toChar()
            // Xoring with 0x0 makes result[15] a copy of result[11]; presenceKey's result[2] and
            // blockRequestsKey's result[24] are copies in the same way.
            result[15] = (result[11].code xor 0x0).toChar()
            result[5] = (result[15].code xor 0x10).toChar()
            result[9] = (result[1].code xor 0x3c).toChar()
            result[7] = (result[9].code xor 0x36).toChar()
            result[2] = (result[6].code xor 0x1a).toChar()
            result[10] = (result[11].code xor 0xa).toChar()
            result[4] = (result[6].code xor 0x11).toChar()
            result[13] = (result[15].code xor 0x16).toChar()
            result[12] = (result[9].code xor 0x27).toChar()
            result[0] = (result[10].code xor 0x1a).toChar()
            result[3] = (result[7].code xor 0xb).toChar()
            result[14] = (result[9].code xor 0x3e).toChar()
            result[8] = (result[2].code xor 0xa).toChar()
            return result
        }

        private fun presenceKey(mask: Int): CharArray {
            val result = CharArray(8)
            result[4] = (0xffffd16d.toInt() xor mask).toChar()
            result[2] = (result[4].code xor 0x0).toChar()
            result[6] = (result[4].code xor 0x6).toChar()
            result[1] = (result[6].code xor 0x11).toChar()
            result[7] = (result[1].code xor 0x17).toChar()
            result[3] = (result[1].code xor 0x1).toChar()
            result[0] = (result[4].code xor 0x15).toChar()
            result[5] = (result[7].code xor 0xb).toChar()
            return result
        }

        private fun blockRequestsKey(mask: Int): CharArray {
            // The longest key at 27 characters. Every character traces back through the chain to
            // result[26], so the seed expression at the call site decides all of them.
            val result = CharArray(27)
            result[26] = (26456 xor mask).toChar()
            result[24] = (result[26].code xor 0x0).toChar()
            result[13] = (result[26].code xor 0x35).toChar()
            result[17] = (result[26].code xor 0x1d).toChar()
            result[10] = (result[13].code xor 0x2f).toChar()
            result[16] = (result[24].code xor 0x16).toChar()
            result[0] = (result[13].code xor 0x24).toChar()
            result[18] = (result[17].code xor 0xa).toChar()
            result[8] = (result[26].code xor 0x1c).toChar()
            result[12] = (result[0].code xor 0x5).toChar()
            result[2] = (result[0].code xor 0xd).toChar()
            result[5] = (result[2].code xor 0x26).toChar()
            result[1] = (result[17].code xor 0x2).toChar()
            result[9] = (result[1].code xor 0x1).toChar()
            result[19] = (result[12].code xor 0x35).toChar()
            result[14] = (result[17].code xor 0x1c).toChar()
            result[20] = (result[5].code xor 0x2c).toChar()
            result[25] = (result[17].code xor 0x1a).toChar()
            result[22] = (result[24].code xor 0x6).toChar()
            result[6] = (result[14].code xor 0x1c).toChar()
            result[3] = (result[5].code xor 0x2a).toChar()
            result[15] = (result[19].code xor 0x3b).toChar()
            result[7] = (result[19].code xor 0x31).toChar()
            result[4] = (result[16].code xor 0xe).toChar()
            result[21] = (result[1].code xor 0x1d).toChar()
            result[11] = (result[15].code xor 0x7).toChar()
            result[23] = (result[3].code xor 0x6).toChar()
            return result
        }
    }

    /**
     * Recomputed on every read, so each access builds a new IdFriendInfo. It is null whenever
     * account.scid is null, so callers must handle a missing scid. Otherwise the profile's fields
     * pass through, 0 fills the sixth argument, and connectedSystems is reduced to its game values
     * in the same order.
     */
    val toFriendInfo
        get() = account.scid?.let { scid ->
            IdFriendInfo(
                scid,
                name,
                image,
                presence,
                relationship,
                0,
                blockIncomingFriendRequests,
                connectedSystems.map { it.game }
            )
        }


}
