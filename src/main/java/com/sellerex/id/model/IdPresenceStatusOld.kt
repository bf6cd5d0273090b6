/*
 * Turns a legacy presence record (a system name and an optional username) into the newer map form
 * keyed by IdAppAccount. The JSON constructor reads both fields and passes them to the primary
 * constructor, which stamps the current time in milliseconds unless given one. asIdPresenceStatus
 * is built once, from these fields and the environment in the shared configuration. Companion
 * helpers assemble the account id and JSON key strings from character arithmetic.
 */
package com.sellerex.id.model

import com.sellerex.id.SupercellId
import java.util.Date
import org.json.JSONObject

data class IdPresenceStatusOld(val system: String, val username: String?, val timestamp: Long = Date().time) {

    /**
     * This is built eagerly during construction, so SupercellId.sharedServices must be ready
     * before any instance exists. The map always has one entry: ONLINE status, plus the username
     * only when it is non-null, both with the same timestamp.
     */
    val asIdPresenceStatus: Map<IdAppAccount, IdPresenceStatus> =
        mapOf(
            IdAppAccount(
                String(accountIdChars(262159238 - -1253112270 - 51)).intern(),
                IdApp(
                    system,
                    SupercellId.sharedServices.configuration.environment
                )
            ) to IdPresenceStatus(
                0L,
                IdPresenceStatus.WithTimestamp(IdPresenceStatus.Status.ONLINE, timestamp),
                username?.let { IdPresenceStatus.WithTimestamp(it, timestamp) },
                null,
                null,
                null,
            )
        )

    /**
     * getString throws JSONException when the system key is missing. opt plus the safe cast gives
     * null when the username is absent or not a String.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getString(String(systemKeyChars()).intern()),
        jsonObject.opt(String(usernameKeyChars()).intern()) as? String
    )

    companion object {
        // Character data is assembled at runtime from the seed value.
        private fun accountIdChars(seed: Int): CharArray {
            val cs = CharArray(5)
            cs[2] = (0x354c xor seed).toChar()
            cs[1] = (cs[2].code xor 0x18).toChar()
            cs[4] = (cs[1].code xor 0xc).toChar()
            cs[0] = (cs[1].code xor 0x11).toChar()
            cs[3] = (cs[1].code xor 0x18).toChar()
            return cs
        }

        // Assignment order matters: each slot XORs a slot set before it.
        private fun systemKeyChars(): CharArray {
            val cs = CharArray(6)
            cs[5] = (0x4d8c xor 0x4de1).toChar()
            cs[4] = (cs[5].code xor 8).toChar()
            cs[2] = (cs[5].code xor 0x1e).toChar()
            cs[0] = (cs[2].code xor 0).toChar()
            cs[1] = (cs[4].code xor 0x1c).toChar()
            cs[3] = (cs[1].code xor 0xd).toChar()
            return cs
        }

        // The same chained pattern starts from cs[7], and the order matters for the same reason.
        private fun usernameKeyChars(): CharArray {
            val cs = CharArray(8)
            cs[7] = (0xffffa7be.toInt() xor 0xffffa7db.toInt()).toChar()
            cs[3] = (cs[7].code xor 0x17).toChar()
            cs[6] = (cs[7].code xor 8).toChar()
            cs[0] = (cs[6].code xor 0x18).toChar()
            cs[2] = (cs[0].code xor 0x10).toChar()
            cs[5] = (cs[0].code xor 0x14).toChar()
            cs[4] = (cs[2].code xor 0xb).toChar()
            cs[1] = (cs[0].code xor 6).toChar()
            return cs
        }
    }
}
