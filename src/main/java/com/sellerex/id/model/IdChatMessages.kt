/*
 * Builds a chat snapshot of members and messages from one JSON object. The secondary constructor
 * fetches a members object and a messages array by keys from private getters, then passes each to
 * a companion parser. Each parser skips any entry that fails to parse and logs a warning through
 * SentryLogcatAdapter, using a tag and prefix from StringLookup, so one bad entry does not abort
 * the whole parse. Only a missing or mistyped top-level field makes the constructor throw.
 */
package com.sellerex.id.model

import app.nativebridge.StringLookup
import io.sentry.android.core.SentryLogcatAdapter
import java.text.ParseException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class IdChatMessages(
    val members: List<IdChatMember>,
    val messages: List<IdChatMessage>
) {
    /**
     * getJSONObject and getJSONArray throw JSONException when their key is absent or holds another
     * type, so neither list can be silently empty for that reason.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        members = IdChatMessages.Companion.parseMembers(json.getJSONObject(membersKey)),
        messages = IdChatMessages.Companion.parseMessages(json.getJSONArray(messagesKey))
    )

    companion object {
        // JSON keys are assembled from XOR-encoded characters on each access
        private val membersKey: String
            get() {
                // As in the message keys, slot 4 is seeded first and each other slot derives from
                // one assigned before it.
                val cs = CharArray(7)
                cs[4] = (0x20c1 xor 0x20a4).toChar()
                cs[6] = (cs[4].code xor 0x16).toChar()
                cs[0] = (cs[4].code xor 8).toChar()
                cs[1] = (cs[4].code xor 0).toChar()
                cs[5] = (cs[6].code xor 1).toChar()
                cs[3] = (cs[5].code xor 0x10).toChar()
                cs[2] = (cs[3].code xor 0xf).toChar()
                return String(cs).intern()
            }

        private val messagesKey: String
            get() {
                val cs = CharArray(8)
                cs[1] = (0xffffa5f6.toInt() xor 0xffffa593.toInt()).toChar()
                cs[4] = (cs[1].code xor 4).toChar()
                cs[5] = (cs[4].code xor 6).toChar()
                cs[2] = (cs[5].code xor 0x14).toChar()
                cs[7] = (cs[4].code xor 0x12).toChar()
                cs[6] = (cs[1].code xor 0).toChar()
                cs[0] = (cs[1].code xor 8).toChar()
                cs[3] = (cs[0].code xor 0x1e).toChar()
                return String(cs).intern()
            }

        // Walks the object's keys in the order keys() yields them and keeps each value that is
        // itself a JSONObject. Other values are dropped without logging. The key names are used
        // only for lookup and are not stored. An empty object gives an empty list.
        fun parseMembers(jsonObject: JSONObject): List<IdChatMember> {
            val logMsgPrefix = StringLookup.get(5781)
            val tag = StringLookup.get(5782)
            val keys = jsonObject.keys()
            val members = mutableListOf<IdChatMember>()

            while (keys.hasNext()) {
                try {
                    val value = keys.next()?.let { jsonObject[it] }
                    val member = (value as? JSONObject)?.let { IdChatMember(it) }
                    if (member != null) {
                        members.add(member)
                    }
                } catch (e: JSONException) {
                    SentryLogcatAdapter.w(tag, "$logMsgPrefix${e.localizedMessage}")
                } catch (e: ParseException) {
                    SentryLogcatAdapter.w(tag, "$logMsgPrefix${e.localizedMessage}")
                }
            }

            // toList copies into a new list, so later changes to the working list cannot reach the
            // caller.
            return members.toList()
        }

        // Visits indices 0 until length(). optJSONObject yields null for non-object entries, which
        // are skipped without a warning. An object lacking a field makes IdChatMessage throw, and
        // that entry is logged and skipped. For example, three objects where the second has no
        // time key give a list of two.
        fun parseMessages(jsonArray: JSONArray): List<IdChatMessage> {
            val logMsgPrefix = StringLookup.get(5784)
            val tag = StringLookup.get(5785)
            // If length() is 0, the range is empty and the result is an empty list.
            val indices = 0 until jsonArray.length()
            val messages = mutableListOf<IdChatMessage>()
            val iterator = indices.iterator()

            while (iterator.hasNext()) {
                val i = iterator.nextInt()
                val member = try {
                   jsonArray.optJSONObject(i)?.let { IdChatMessage(it) }
                } catch (e: JSONException) {
                    SentryLogcatAdapter.w(tag, "$logMsgPrefix${e.localizedMessage}")
                    null
                } catch (e: ParseException) {
                    SentryLogcatAdapter.w(tag, "$logMsgPrefix${e.localizedMessage}")
                    null
                }

                if (member != null) {
                    messages.add(member)
                }
            }

            // Returns the working mutable list directly, typed as List, without copying it.
            return messages
        }
    }
}
