/*
 * Turns IdSystemConnection.Companion.parse into a one-argument function object bound to the
 * companion instance. The superclass receives arity 1, the companion as receiver, its class as
 * owner, a five-char name and a longer signature. Both strings are assembled from XOR chains when
 * the object is constructed. Calling it casts the argument to JSONObject and returns whatever
 * parse returns, and a non-JSONObject argument throws ClassCastException.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdSystemConnection
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/** Bound reference to [IdSystemConnection.Companion]'s `parse`. */
class SystemConnectionParser(companion: IdSystemConnection.Companion) : FunctionReferenceImpl(
    1,
    companion,
    IdSystemConnection.Companion::class.java,
    run {
        /**
         * cs[0] is seeded first. cs[1], cs[2] and cs[3] XOR from cs[0], and cs[4] XORs from cs[1],
         * so cs[0] and cs[1] must be written before the rest.
         */
        val cs = CharArray(5)
        /**
         * The shared upper bits of the two Long constants cancel, and toInt().toChar() keeps the
         * low 16 bits.
         */
        cs[0] = (0xffffc81bL xor 0xffffc86bL).toInt().toChar()
        cs[3] = (cs[0].code xor 3).toChar()
        cs[2] = (cs[0].code xor 2).toChar()
        cs[1] = (cs[0].code xor 0x11).toChar()
        cs[4] = (cs[1].code xor 4).toChar()
        String(cs).intern()
    },
    run {
        // The 71-char signature is seeded at index 62, and each later line reads only chars
        // assigned above it.
        val cs1 = CharArray(71)
        cs1[62] = (0x57ac xor 0x57c2).toChar()
        cs1[66] = (cs1[62].code xor 0x1a).toChar()
        cs1[56] = (cs1[62].code xor 0x1d).toChar()
        cs1[8] = (cs1[56].code xor 1).toChar()
        cs1[44] = (cs1[8].code xor 0x16).toChar()
        cs1[68] = (cs1[56].code xor 0x1c).toChar()
        cs1[10] = (cs1[44].code xor 0x4b).toChar()
        cs1[24] = (cs1[10].code xor 0x4c).toChar()
        cs1[16] = (cs1[24].code xor 0x29).toChar()
        cs1[21] = (cs1[8].code xor 0x10).toChar()
        cs1[38] = (cs1[10].code xor 0x4c).toChar()
        cs1[35] = (cs1[8].code xor 2).toChar()
        cs1[20] = (cs1[66].code xor 0x3b).toChar()
        cs1[11] = (cs1[62].code xor 4).toChar()
        cs1[50] = (cs1[56].code xor 0x1f).toChar()
        cs1[25] = (cs1[56].code xor 7).toChar()
        cs1[26] = (cs1[20].code xor 0x74).toChar()
        cs1[0] = (cs1[20].code xor 0x3f).toChar()
        cs1[43] = (cs1[20].code xor 0x26).toChar()
        cs1[41] = (cs1[26].code xor 0x57).toChar()
        cs1[29] = (cs1[41].code xor 0xf).toChar()
        cs1[32] = (cs1[24].code xor 0x4c).toChar()
        cs1[9] = (cs1[10].code xor 0x48).toChar()
        cs1[1] = (cs1[44].code xor 5).toChar()
        cs1[65] = (cs1[21].code xor 1).toChar()
        cs1[48] = (cs1[9].code xor 3).toChar()
        cs1[67] = (cs1[24].code xor 0xa).toChar()
        cs1[18] = (cs1[43].code xor 0x26).toChar()
        // xor 0 copies cs1[8], so indices 2 and 8 match. The same holds for 49 and 23 further
        // down.
        cs1[2] = (cs1[8].code xor 0).toChar()
        cs1[13] = (cs1[25].code xor 0x1b).toChar()
        cs1[61] = (cs1[50].code xor 3).toChar()
        cs1[39] = (cs1[16].code xor 0x2f).toChar()
        cs1[5] = (cs1[16].code xor 0x62).toChar()
        cs1[3] = (cs1[32].code xor 0x5c).toChar()
        cs1[19] = (cs1[50].code xor 0x22).toChar()
        cs1[22] = (cs1[2].code xor 0x18).toChar()
        cs1[40] = (cs1[48].code xor 8).toChar()
        cs1[54] = (cs1[50].code xor 0x3f).toChar()
        cs1[60] = (cs1[2].code xor 0x31).toChar()
        cs1[51] = (cs1[16].code xor 0x65).toChar()
        cs1[23] = (cs1[8].code xor 0x17).toChar()
        cs1[31] = (cs1[8].code xor 0x1f).toChar()
        cs1[15] = (cs1[39].code xor 0x4a).toChar()
        cs1[70] = (cs1[16].code xor 0x71).toChar()
        cs1[46] = (cs1[66].code xor 0x19).toChar()
        cs1[33] = (cs1[26].code xor 0x48).toChar()
        cs1[4] = (cs1[44].code xor 1).toChar()
        cs1[55] = (cs1[22].code xor 0x13).toChar()
        cs1[30] = (cs1[22].code xor 5).toChar()
        cs1[36] = (cs1[16].code xor 0x2f).toChar()
        cs1[17] = (cs1[0].code xor 0x23).toChar()
        cs1[57] = (cs1[11].code xor 0x1e).toChar()
        cs1[27] = (cs1[51].code xor 6).toChar()
        cs1[28] = (cs1[62].code xor 0x22).toChar()
        cs1[7] = (cs1[9].code xor 8).toChar()
        cs1[58] = (cs1[43].code xor 0xc).toChar()
        cs1[63] = (cs1[48].code xor 0xa).toChar()
        cs1[47] = (cs1[0].code xor 0x1f).toChar()
        cs1[42] = (cs1[21].code xor 0x4d).toChar()
        cs1[45] = (cs1[56].code xor 0x5c).toChar()
        cs1[37] = (cs1[46].code xor 0x1f).toChar()
        cs1[53] = (cs1[27].code xor 0x4d).toChar()
        cs1[59] = (cs1[68].code xor 2).toChar()
        cs1[69] = (cs1[7].code xor 1).toChar()
        cs1[49] = (cs1[23].code xor 0).toChar()
        cs1[12] = (cs1[47].code xor 0x1c).toChar()
        cs1[34] = (cs1[11].code xor 0x1f).toChar()
        cs1[14] = (cs1[43].code xor 7).toChar()
        cs1[52] = (cs1[36].code xor 0x2c).toChar()
        cs1[64] = (cs1[22].code xor 0xf).toChar()
        cs1[6] = (cs1[26].code xor 0x77).toChar()
        String(cs1).intern()
    },
    0
), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The constructor parameter is typed as the companion, so this receiver cast matches what
        // was bound, and parse alone decides the return value.
        return (receiver as IdSystemConnection.Companion).parse(value as JSONObject)
    }
}
