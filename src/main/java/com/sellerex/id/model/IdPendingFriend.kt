/*
 * Models a pending friend request as an id, an optional display name and a profile image, built
 * either from a websocket FriendRequestSender or from a JSON object. The companion's two parse
 * functions turn a batch of either source into a list. The JSON parser skips array entries that
 * are not objects. An object that lacks the required id throws JSONException.
 */
package com.sellerex.id.model

import com.sellerex.websocket.proxy.protocol.notifications.promotion.FriendRequestSender
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class IdPendingFriend(
    val scid: String,
    val name: String?,
    val image: ProfileImage
) {
    /**
     * An empty sender name becomes null, so name is only ever null or non-empty on this path.
     */
    constructor(sender: FriendRequestSender) : this(
        scid = sender.fromScid,
        name = sender.name?.takeIf { it.isNotEmpty() },
        image = ProfileImage.create(id = sender.image)
    )

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        scid = json.getString(kotlin.run {
            val cs = CharArray(4)
            cs[3] = (0x4d70 xor 0x4d14).toChar()
            cs[0] = (cs[3].code xor 0x17).toChar()
            cs[2] = (cs[0].code xor 0x1a).toChar()
            cs[1] = (cs[0].code xor 0x10).toChar()
            String(cs).intern()
        }),
        name = json.opt(kotlin.run {
            val cs = CharArray(4)
            cs[1] = (0x42ad xor 0x42cc).toChar()
            cs[0] = (cs[1].code xor 0xf).toChar()
            cs[2] = (cs[1].code xor 0xc).toChar()
            cs[3] = (cs[2].code xor 8).toChar()
            String(cs).intern()
        })?.takeIf { it != JSONObject.NULL } as? String,
        image = ProfileImage.create(
            id = json.opt(kotlin.run {
                val cs = CharArray(11)
                cs[8] = (0xffffbb4e xor 0xffffbb2f).toInt().toChar()
                cs[7] = (cs[8].code xor 0xc).toChar()
                cs[1] = (cs[7].code xor 0x1b).toChar()
                cs[3] = (cs[1].code xor 2).toChar()
                cs[2] = (cs[3].code xor 0x15).toChar()
                cs[10] = (cs[3].code xor 0x11).toChar()
                cs[6] = (cs[3].code xor 0x3d).toChar()
                cs[0] = (cs[2].code xor 0).toChar()
                cs[9] = (cs[3].code xor 0x13).toChar()
                cs[5] = (cs[0].code xor 0x13).toChar()
                cs[4] = (cs[7].code xor 0xc).toChar()
                String(cs).intern()
            })?.takeIf { it != JSONObject.NULL } as? String,
            symbol = json.opt(kotlin.run {
                val cs = CharArray(8)
                cs[5] = (0x7b9a xor 0x7bcf).toChar()
                cs[7] = (cs[5].code xor 0x19).toChar()
                cs[0] = (cs[5].code xor 0x3c).toChar()
                cs[1] = (cs[0].code xor 4).toChar()
                cs[4] = (cs[5].code xor 0x30).toChar()
                cs[6] = (cs[1].code xor 0x3f).toChar()
                cs[2] = (cs[5].code xor 0x34).toChar()
                cs[3] = (cs[6].code xor 0x35).toChar()
                String(cs).intern()
            })?.takeIf { it != JSONObject.NULL } as? String
        )
    )

    companion object {
        fun parse(array: JSONArray): List<IdPendingFriend> {
            // mapNotNull drops indices where optJSONObject returns null. For example, an array
            // holding an object and the number 5 yields one item. A malformed object still throws.
            return (0 until array.length()).mapNotNull { index ->
                array.optJSONObject(index)?.let(::IdPendingFriend)
            }
        }

        fun parse(senders: List<FriendRequestSender>): List<IdPendingFriend> {
            // The mapping is one-to-one, so the result keeps the input's size and order.
            return senders.map(::IdPendingFriend)
        }
    }
}
