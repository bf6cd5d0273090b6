/*
 * Builds one of two connection variants from JSON, both carrying an scid: parse picks the variant
 * by key presence, and Bind's secondary constructor reads its two string fields under keys built
 * at run time.
 */
package com.sellerex.id.model

import app.nativebridge.StringLookup
import org.json.JSONObject

sealed class IdSystemConnection(val scid: String) {

    companion object {
        fun parse(json: JSONObject): IdSystemConnection {
            // Only the key's presence is checked here; Bind then reads its own two keys, and
            // getString throws JSONException if either is missing.
            return if (json.has(StringLookup.a(30))) {
                Bind(json)
            } else {
                Load(json.getString(StringLookup.a(31)))
            }
        }
    }

    class Bind(
        scid: String,
        val bindToken: String
    ) : IdSystemConnection(scid) {

        // Both keys are assembled from encoded characters
        constructor(json: JSONObject) : this(
            json.getString(kotlin.run {
                // Each slot after cs[4] is XORed from one set earlier, so reordering these steps
                // would read an unset zero char.
                val cs = CharArray(9)
                cs[4] = (0x5fc1 xor 0x5f95).toChar()
                cs[5] = (cs[4].code xor 0x3b).toChar()
                cs[1] = (cs[5].code xor 0xc).toChar()
                cs[6] = (cs[1].code xor 8).toChar()
                cs[2] = (cs[1].code xor 0xa).toChar()
                cs[8] = (cs[4].code xor 0x3a).toChar()
                cs[3] = (cs[6].code xor 0xf).toChar()
                cs[7] = (cs[8].code xor 0xb).toChar()
                cs[0] = (cs[8].code xor 0x1d).toChar()
                String(cs).intern()
            }),
            json.getString(kotlin.run {
                val cs = CharArray(9)
                cs[8] = (0xffffa613.toInt() xor 0xffffa67d.toInt()).toChar()
                // XOR with 0 keeps the value, so cs[2] always equals cs[8].
                cs[2] = (cs[8].code xor 0).toChar()
                cs[0] = (cs[8].code xor 0xc).toChar()
                cs[1] = (cs[2].code xor 7).toChar()
                cs[7] = (cs[2].code xor 0xb).toChar()
                cs[4] = (cs[8].code xor 0x3a).toChar()
                cs[6] = (cs[8].code xor 5).toChar()
                cs[5] = (cs[0].code xor 0xd).toChar()
                cs[3] = (cs[0].code xor 6).toChar()
                String(cs).intern()
            })
        )
    }

    class Load(scid: String) : IdSystemConnection(scid)
}
