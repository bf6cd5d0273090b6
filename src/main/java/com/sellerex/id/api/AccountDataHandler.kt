/*
 * Wraps AccountApiClient.handleResponseData as a one-argument function bound to a given client, so
 * it can be passed where a JSONObject callback is expected. The superclass receives the arity, the
 * bound receiver, the owner class, and a name and JVM signature that the companion builds char by
 * char each time an instance is constructed. These feed the reference's equality and description,
 * while invoke itself uses only the receiver.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReference
import org.json.JSONObject

/**
 * client is not checked here; a null or non-AccountApiClient receiver fails only when invoke casts
 * it.
 */
class AccountDataHandler(client: Any?)
    : FunctionReference(1, client, AccountApiClient::class.java, decodeName(), decodeSignature(), 0),
        Function1<JSONObject, Any?> {
    override fun invoke(p1: JSONObject): Any? = (receiver as com.sellerex.id.api.AccountApiClient).handleResponseData(p1)

    companion object {
        // Builds the referenced function's name.
        private fun decodeName(): String {
            // Each of the 18 slots is set exactly once by XOR: the seed comes from two constants,
            // and later slots come from a slot set on an earlier line. The order of these lines
            // therefore matters, and moving a line above its source would read the default zero
            // char.
            val cs = CharArray(18)
            // The constants share their upper bits, so the XOR cancels them and leaves a value
            // that fits in one char.
            cs[13] = (0xffffd7b7.toInt() xor 0xffffd7d2.toInt()).toChar()
            cs[4] = (cs[13].code xor 9).toChar()
            cs[15] = (cs[13].code xor 4).toChar()
            cs[16] = (cs[4].code xor 0x18).toChar()
            cs[6] = (cs[16].code xor 0x26).toChar()
            cs[9] = (cs[13].code xor 0x15).toChar()
            cs[14] = (cs[9].code xor 0x34).toChar()
            // XOR with 0 copies cs[15] unchanged, so cs[1] equals cs[15].
            cs[1] = (cs[15].code xor 0).toChar()
            cs[5] = (cs[16].code xor 0x11).toChar()
            cs[3] = (cs[5].code xor 1).toChar()
            cs[7] = (cs[9].code xor 0x15).toChar()
            cs[12] = (cs[14].code xor 0x37).toChar()
            cs[10] = (cs[15].code xor 0xe).toChar()
            cs[8] = (cs[6].code xor 0x21).toChar()
            cs[11] = (cs[8].code xor 0x1d).toChar()
            cs[0] = (cs[4].code xor 4).toChar()
            cs[2] = (cs[14].code xor 0x2a).toChar()
            cs[17] = (cs[7].code xor 4).toChar()
            // intern returns the pooled instance, so equal strings from separate constructions are
            // the same object.
            return String(cs).intern()
        }

        // Builds the referenced function's JVM signature.
        private fun decodeSignature(): String {
            // Same scheme over 62 slots, each set once, with every slot but the seed derived from
            // one assigned on an earlier line.
            val cs1 = CharArray(62)
            // Seed slot; its constants likewise cancel in the upper bits.
            cs1[22] = (0xffffe196.toInt() xor 0xffffe1f1.toInt()).toChar()
            cs1[25] = (cs1[22].code xor 0x14).toChar()
            cs1[45] = (cs1[22].code xor 0x48).toChar()
            cs1[59] = (cs1[22].code xor 4).toChar()
            cs1[38] = (cs1[45].code xor 0x5b).toChar()
            cs1[15] = (cs1[45].code xor 0x4e).toChar()
            cs1[61] = (cs1[45].code xor 0x14).toChar()
            cs1[11] = (cs1[25].code xor 0x1d).toChar()
            cs1[4] = (cs1[15].code xor 0xd).toChar()
            cs1[7] = (cs1[4].code xor 9).toChar()
            cs1[31] = (cs1[25].code xor 0x3c).toChar()
            cs1[8] = (cs1[38].code xor 7).toChar()
            cs1[34] = (cs1[38].code xor 0x16).toChar()
            cs1[58] = (cs1[11].code xor 0xb).toChar()
            cs1[42] = (cs1[45].code xor 0x40).toChar()
            cs1[41] = (cs1[25].code xor 0x3f).toChar()
            cs1[20] = (cs1[34].code xor 0xd).toChar()
            // Several lines XOR with 0 and so copy a slot, here cs1[38] into cs1[60].
            cs1[60] = (cs1[38].code xor 0).toChar()
            cs1[44] = (cs1[38].code xor 0x13).toChar()
            cs1[27] = (cs1[38].code xor 0x1a).toChar()
            cs1[52] = (cs1[25].code xor 0x20).toChar()
            cs1[3] = (cs1[8].code xor 0x17).toChar()
            cs1[28] = (cs1[25].code xor 0x5c).toChar()
            cs1[57] = (cs1[25].code xor 0x19).toChar()
            cs1[17] = (cs1[15].code xor 0).toChar()
            cs1[51] = (cs1[60].code xor 0x3e).toChar()
            cs1[24] = (cs1[38].code xor 0x1e).toChar()
            cs1[53] = (cs1[17].code xor 0x2e).toChar()
            cs1[14] = (cs1[57].code xor 0x2e).toChar()
            cs1[10] = (cs1[60].code xor 0x1b).toChar()
            cs1[26] = (cs1[14].code xor 0x2b).toChar()
            cs1[12] = (cs1[25].code xor 0).toChar()
            cs1[2] = (cs1[14].code xor 0x2a).toChar()
            cs1[6] = (cs1[60].code xor 0x26).toChar()
            cs1[16] = (cs1[26].code xor 0x1b).toChar()
            cs1[13] = (cs1[53].code xor 0x2a).toChar()
            cs1[48] = (cs1[42].code xor 0).toChar()
            cs1[55] = (cs1[17].code xor 0x2e).toChar()
            cs1[54] = (cs1[61].code xor 0x75).toChar()
            cs1[50] = (cs1[42].code xor 0x40).toChar()
            cs1[1] = (cs1[10].code xor 0xe).toChar()
            cs1[23] = (cs1[8].code xor 0x5c).toChar()
            cs1[0] = (cs1[15].code xor 9).toChar()
            cs1[32] = (cs1[23].code xor 0x61).toChar()
            cs1[56] = (cs1[60].code xor 0x16).toChar()
            cs1[18] = (cs1[0].code xor 0x40).toChar()
            cs1[5] = (cs1[7].code xor 0).toChar()
            cs1[29] = (cs1[38].code xor 0x3e).toChar()
            cs1[46] = (cs1[29].code xor 0x20).toChar()
            cs1[9] = (cs1[59].code xor 0x13).toChar()
            cs1[30] = (cs1[31].code xor 0x1c).toChar()
            cs1[47] = (cs1[55].code xor 0x3c).toChar()
            cs1[43] = (cs1[17].code xor 0x13).toChar()
            cs1[40] = (cs1[23].code xor 6).toChar()
            cs1[36] = (cs1[23].code xor 0x4a).toChar()
            cs1[39] = (cs1[18].code xor 0x13).toChar()
            cs1[35] = (cs1[36].code xor 0xf).toChar()
            cs1[49] = (cs1[11].code xor 0).toChar()
            cs1[37] = (cs1[56].code xor 1).toChar()
            cs1[33] = (cs1[26].code xor 0x20).toChar()
            cs1[21] = (cs1[23].code xor 0x5d).toChar()
            cs1[19] = (cs1[22].code xor 0x2b).toChar()
            // Interned like the name, and built anew on every construction, since it is called
            // while evaluating the superclass arguments.
            return String(cs1).intern()
        }
    }
}
