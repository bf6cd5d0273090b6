/*
 * Wraps IngameSettingsApiClient.handleResponseData, bound to a given receiver, as a Kotlin
 * function reference, so it can be passed where a (JSONObject) -> Any callback is expected. The
 * FunctionReferenceImpl base gets arity 1, the bound owner, IngameSettingsApiClient as the owner
 * class, a name, a signature and flags 0. Both strings are rebuilt by companion helpers while the
 * superclass constructor arguments are evaluated. At that point no instance exists, so the helpers
 * can use no instance state. Invoking the object hands the JSON to the receiver and returns its
 * result.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
internal class IngameSettingsResponseHandler(owner: Any) : FunctionReferenceImpl(
    1,
    owner,
    IngameSettingsApiClient::class.java,
    decodeIngameSettingsName(),
    decodeIngameSettingsSignature(),
    0
), (JSONObject) -> Any {

    /**
     * Casts boundReceiver to IngameSettingsApiClient, so a receiver of any other type throws ClassCastException.
     * Whatever handleResponseData returns is passed back unchanged.
     */
    override fun invoke(data: JSONObject): Any = (boundReceiver as IngameSettingsApiClient).handleResponseData(data)

    /**
     * Being companion members, these helpers can be called from the superclass constructor call
     * and are invisible outside this class.
     */
    private companion object {
        // Fills an 18-char array, with index 17 seeded from an XOR of two constants. Every later
        // line XORs an already assigned char with a constant, so a line may only move after the
        // lines whose slots it reads.
        private fun decodeIngameSettingsName(): String {
            val charArray = CharArray(18)
            charArray[17] = (0x42a7 xor 0x42c6).toChar()
            charArray[14] = (charArray[17].code xor 0x25).toChar()
            // XOR with 0 copies a char unchanged, so index 15 equals index 17.
            charArray[15] = (charArray[17].code xor 0).toChar()
            charArray[7] = (charArray[15].code xor 4).toChar()
            charArray[1] = (charArray[7].code xor 4).toChar()
            charArray[10] = (charArray[14].code xor 0x2b).toChar()
            charArray[16] = (charArray[7].code xor 0x11).toChar()
            charArray[9] = (charArray[17].code xor 0x11).toChar()
            charArray[6] = (charArray[15].code xor 0x33).toChar()
            charArray[4] = (charArray[10].code xor 3).toChar()
            charArray[12] = (charArray[7].code xor 0x16).toChar()
            charArray[0] = (charArray[6].code xor 0x3a).toChar()
            charArray[13] = (charArray[12].code xor 0x16).toChar()
            charArray[11] = (charArray[13].code xor 0xb).toChar()
            charArray[3] = (charArray[11].code xor 0xa).toChar()
            charArray[8] = (charArray[14].code xor 0x37).toChar()
            charArray[2] = (charArray[11].code xor 0).toChar()
            charArray[5] = (charArray[13].code xor 0).toChar()
            // intern() makes repeated builds return the same pooled String instance.
            return String(charArray).intern()
        }

        // Builds the 62-char signature the same chained way, seeded at index 9. Every index from 0
        // to 61 is written exactly once, each from a slot set above it, so changing one constant
        // also changes every char derived from that slot.
        private fun decodeIngameSettingsSignature(): String {
            val charArray = CharArray(62)
            // The literals exceed Int.MAX_VALUE and so are Longs. toInt() keeps their low 32 bits,
            // and the bits the two share cancel in the XOR.
            charArray[9] = (0xffffaf55.toInt() xor 0xffffaf25.toInt()).toChar()
            charArray[35] = (charArray[9].code xor 0x1a).toChar()
            charArray[50] = (charArray[35].code xor 0x45).toChar()
            charArray[26] = (charArray[35].code xor 5).toChar()
            charArray[58] = (charArray[26].code xor 0xa).toChar()
            charArray[55] = (charArray[26].code xor 0x20).toChar()
            charArray[52] = (charArray[9].code xor 0x23).toChar()
            charArray[59] = (charArray[35].code xor 9).toChar()
            charArray[5] = (charArray[58].code xor 0).toChar()
            charArray[30] = (charArray[52].code xor 0).toChar()
            charArray[22] = (charArray[26].code xor 8).toChar()
            charArray[38] = (charArray[55].code xor 0x3b).toChar()
            charArray[54] = (charArray[55].code xor 1).toChar()
            charArray[56] = (charArray[30].code xor 0x31).toChar()
            charArray[0] = (charArray[55].code xor 0x27).toChar()
            charArray[43] = (charArray[35].code xor 0x18).toChar()
            charArray[31] = (charArray[56].code xor 0x2d).toChar()
            charArray[32] = (charArray[56].code xor 0x2c).toChar()
            charArray[2] = (charArray[5].code xor 0xb).toChar()
            charArray[51] = (charArray[35].code xor 0x20).toChar()
            charArray[46] = (charArray[0].code xor 2).toChar()
            charArray[14] = (charArray[22].code xor 0x23).toChar()
            charArray[18] = (charArray[43].code xor 0x5a).toChar()
            charArray[4] = (charArray[35].code xor 6).toChar()
            charArray[48] = (charArray[56].code xor 0xd).toChar()
            charArray[23] = (charArray[14].code xor 0x6b).toChar()
            charArray[19] = (charArray[9].code xor 0x3c).toChar()
            charArray[49] = (charArray[56].code xor 0xc).toChar()
            charArray[60] = (charArray[46].code xor 0x1e).toChar()
            // Index 28 becomes a copy of index 50, since XOR 0 leaves a char as it is.
            charArray[28] = (charArray[50].code xor 0).toChar()
            charArray[57] = (charArray[50].code xor 0x45).toChar()
            charArray[47] = (charArray[52].code xor 0x20).toChar()
            charArray[61] = (charArray[5].code xor 0x5e).toChar()
            charArray[53] = (charArray[22].code xor 0x28).toChar()
            charArray[45] = (charArray[19].code xor 0x63).toChar()
            charArray[34] = (charArray[14].code xor 0x26).toChar()
            charArray[6] = (charArray[59].code xor 0x31).toChar()
            charArray[25] = (charArray[53].code xor 0x3c).toChar()
            charArray[20] = (charArray[51].code xor 0x25).toChar()
            charArray[42] = (charArray[55].code xor 0x20).toChar()
            charArray[7] = (charArray[38].code xor 0x11).toChar()
            charArray[33] = (charArray[25].code xor 0x3c).toChar()
            charArray[8] = (charArray[50].code xor 0x5c).toChar()
            charArray[27] = (charArray[42].code xor 1).toChar()
            charArray[11] = (charArray[53].code xor 0x21).toChar()
            charArray[24] = (charArray[5].code xor 0xf).toChar()
            charArray[40] = (charArray[55].code xor 0x66).toChar()
            charArray[17] = (charArray[51].code xor 0x2b).toChar()
            charArray[37] = (charArray[55].code xor 0x2c).toChar()
            charArray[16] = (charArray[8].code xor 7).toChar()
            charArray[44] = (charArray[7].code xor 2).toChar()
            charArray[36] = (charArray[4].code xor 9).toChar()
            charArray[29] = (charArray[58].code xor 0x2f).toChar()
            charArray[41] = (charArray[11].code xor 0x22).toChar()
            charArray[10] = (charArray[37].code xor 0xc).toChar()
            charArray[39] = (charArray[44].code xor 0x5c).toChar()
            charArray[13] = (charArray[56].code xor 7).toChar()
            charArray[1] = (charArray[53].code xor 0x2e).toChar()
            charArray[21] = (charArray[48].code xor 0x1d).toChar()
            charArray[3] = (charArray[32].code xor 0x2a).toChar()
            charArray[15] = (charArray[53].code xor 0x2e).toChar()
            // Index 12 copies index 8 via XOR 0; it is the last slot filled.
            charArray[12] = (charArray[8].code xor 0).toChar()
            return String(charArray).intern()
        }
    }
}
