/*
 * Turns one JSON object into an immutable chat member record with a sender id, scid, name and two
 * optional image fields. The secondary constructor sends the object through five companion
 * readers. Each reader builds its key at run time and then reads that key. The sender id and name
 * are required, and a missing one makes the constructor throw. toString builds its output from
 * labels in the string table instead of Kotlin's generated format.
 */
package com.sellerex.id.model

import org.json.JSONException
import org.json.JSONObject
import app.nativebridge.StringLookup

data class IdChatMember(
    val senderId: String,
    val scid: String?,
    val name: String,
    val avatarImage: String?,
    val imageURL: String?
) {
    /**
     * Arguments go in the primary constructor's order. Any JSONException from a required reader
     * stops construction, so no half-filled member is made.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        readSenderId(json),
        readScid(json),
        readName(json),
        readAvatarImage(json),
        readImageURL(json),
    )

    // Labels come from the string table rather than from the generated toString
    override fun toString(): String =
        StringBuilder(StringLookup.get(7726)).append(senderId).append(StringLookup.get(7727)).append(scid)
            .append(StringLookup.get(7728)).append(name).append(StringLookup.get(7729)).append(avatarImage)
            .append(StringLookup.get(7730)).append(imageURL).append(')').toString()

    companion object {
        // The first char comes from XOR of two Long literals, and toInt then toChar keeps only its
        // low 16 bits. getString throws if the key is absent.
        private fun readSenderId(json: JSONObject): String {
            val key = CharArray(2)
            key[0] = (0xffffea68 xor 0xffffea01).toInt().toChar()
            key[1] = (key[0].code xor 0xd).toChar()
            return json.getString(String(key).intern())
        }

        // Each char is derived from one set earlier, so reordering these assignments would read an
        // unset char. The as? cast turns an absent or non-string value into null.
        private fun readScid(json: JSONObject): String? {
            val key = CharArray(4)
            key[3] = (0x33e xor 0x35a).toChar()
            key[2] = (key[3].code xor 0xd).toChar()
            key[0] = (key[3].code xor 0x17).toChar()
            key[1] = (key[2].code xor 0xa).toChar()
            return json.opt(String(key).intern()) as? String
        }

        private fun readName(json: JSONObject): String {
            val key = CharArray(4)
            key[3] = (0xfffffb55 xor 0xfffffb30).toInt().toChar()
            key[0] = (key[3].code xor 0xb).toChar()
            key[1] = (key[0].code xor 0xf).toChar()
            key[2] = (key[3].code xor 8).toChar()
            return json.getString(String(key).intern())
        }

        // An XOR with 0 copies a char, so key[2] equals key[0] and key[8] equals key[4].
        private fun readAvatarImage(json: JSONObject): String? {
            val key = CharArray(11)
            key[10] = (0x366a xor 0x360f).toChar()
            key[0] = (key[10].code xor 4).toChar()
            key[4] = (key[10].code xor 4).toChar()
            key[2] = (key[0].code xor 0).toChar()
            key[1] = (key[10].code xor 0x13).toChar()
            key[5] = (key[4].code xor 0x13).toChar()
            key[9] = (key[0].code xor 6).toChar()
            key[8] = (key[4].code xor 0).toChar()
            key[7] = (key[5].code xor 0x1f).toChar()
            key[6] = (key[0].code xor 0x28).toChar()
            key[3] = (key[5].code xor 6).toChar()
            return json.opt(String(key).intern()) as? String
        }

        private fun readImageURL(json: JSONObject): String? {
            val key = CharArray(8)
            key[5] = (0xffff9ddf xor 0xffff9d8a).toInt().toChar()
            key[3] = (key[5].code xor 0x32).toChar()
            key[7] = (key[5].code xor 0x19).toChar()
            key[1] = (key[3].code xor 0xa).toChar()
            key[6] = (key[5].code xor 7).toChar()
            key[0] = (key[1].code xor 4).toChar()
            key[2] = (key[1].code xor 0xc).toChar()
            key[4] = (key[2].code xor 4).toChar()
            return json.opt(String(key).intern()) as? String
        }
    }
}
