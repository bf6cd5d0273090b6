/*
 * Binds IdSubscriptions.Companion.parse into a one-argument function over JSONObject. Callers can
 * then pass subscription parsing as an ordinary (JSONObject) -> Any? value. FunctionReferenceImpl
 * keeps the companion as the bound receiver, along with the owner class and the name and JVM
 * signature reported for the reference, with arity 1 and flags 0. The companion helpers assemble
 * that name and signature from character arrays while the supertype constructor runs, and invoke
 * forwards each JSON object to parse.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdSubscriptions
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/** Function object that parses JSON through the bound [IdSubscriptions.Companion]. */
class SubscriptionParseFunction(companion: IdSubscriptions.Companion) :
    FunctionReferenceImpl(1, companion, IdSubscriptions.Companion::class.java, subscriptionParseName(), subscriptionParseSignature(), 0),
    (JSONObject) -> Any? {
    /**
     * The constructor parameter is already typed as IdSubscriptions.Companion, so this cast
     * matches the stored receiver whenever the object was built through this constructor.
     */
    override fun invoke(p1: JSONObject): Any? {
        return (receiver as IdSubscriptions.Companion).parse(p1)
    }

    /**
     * These helpers run inside the supertype constructor's arguments, before the instance exists,
     * which is why they sit in the companion.
     */
    companion object {
        // Builds the referenced function's name.
        private fun subscriptionParseName(): String {
            // All five slots are assigned below, each from a slot set on an earlier line.
            val sb = CharArray(5)
            // This seed is the only slot built from constants alone. The other four chain from it,
            // so their order must be kept.
            sb[2] = (0x4405 xor 0x4477).toChar()
            sb[3] = (sb[2].code xor 1).toChar()
            sb[4] = (sb[3].code xor 0x16).toChar()
            sb[1] = (sb[4].code xor 4).toChar()
            sb[0] = (sb[4].code xor 0x15).toChar()
            return String(sb).intern()
        }

        // Builds the referenced function's JVM signature.
        private fun subscriptionParseSignature(): String {
            val sb = CharArray(68)
            sb[3] = (0x47a xor 0x409).toChar()
            sb[10] = (sb[3].code xor 0x5c).toChar()
            sb[61] = (sb[10].code xor 0x5f).toChar()
            sb[53] = (sb[61].code xor 0x14).toChar()
            sb[41] = (sb[61].code xor 0x1c).toChar()
            sb[59] = (sb[61].code xor 2).toChar()
            sb[65] = (sb[59].code xor 0x1c).toChar()
            sb[48] = (sb[65].code xor 0xa).toChar()
            // This is the same expression used for slot 10, so slots 10 and 42 always hold the
            // same character.
            sb[42] = (sb[3].code xor 0x5c).toChar()
            sb[24] = (sb[41].code xor 0xf).toChar()
            sb[37] = (sb[24].code xor 0x11).toChar()
            sb[17] = (sb[42].code xor 0x7c).toChar()
            sb[6] = (sb[65].code xor 0x22).toChar()
            sb[16] = (sb[24].code xor 0x29).toChar()
            sb[54] = (sb[10].code xor 0x7c).toChar()
            sb[11] = (sb[54].code xor 0x39).toChar()
            sb[52] = (sb[41].code xor 0x25).toChar()
            sb[33] = (sb[37].code xor 1).toChar()
            sb[8] = (sb[61].code xor 2).toChar()
            sb[63] = (sb[59].code xor 0x1b).toChar()
            sb[5] = (sb[37].code xor 0x5a).toChar()
            sb[30] = (sb[10].code xor 0x40).toChar()
            sb[29] = (sb[59].code xor 0x11).toChar()
            sb[49] = (sb[29].code xor 6).toChar()
            sb[36] = (sb[63].code xor 0xc).toChar()
            sb[27] = (sb[30].code xor 0x46).toChar()
            sb[9] = (sb[49].code xor 2).toChar()
            sb[7] = (sb[61].code xor 0x1f).toChar()
            sb[32] = (sb[49].code xor 0x4a).toChar()
            sb[1] = (sb[61].code xor 0x11).toChar()
            sb[50] = (sb[52].code xor 0x25).toChar()
            sb[40] = (sb[8].code xor 0x1e).toChar()
            sb[18] = (sb[5].code xor 0x67).toChar()
            sb[13] = (sb[40].code xor 3).toChar()
            sb[47] = (sb[42].code xor 0x40).toChar()
            sb[12] = (sb[54].code xor 0x20).toChar()
            sb[31] = (sb[48].code xor 9).toChar()
            sb[14] = (sb[37].code xor 0x1c).toChar()
            sb[35] = (sb[11].code xor 0x1a).toChar()
            sb[19] = (sb[61].code xor 0x3e).toChar()
            sb[0] = (sb[33].code xor 3).toChar()
            sb[20] = (sb[65].code xor 0x21).toChar()
            sb[25] = (sb[35].code xor 4).toChar()
            sb[58] = (sb[0].code xor 0x13).toChar()
            sb[62] = (sb[24].code xor 0x17).toChar()
            sb[39] = (sb[17].code xor 0x36).toChar()
            sb[60] = (sb[9].code xor 0xe).toChar()
            sb[55] = (sb[20].code xor 0x3a).toChar()
            sb[22] = (sb[30].code xor 5).toChar()
            sb[2] = (sb[19].code xor 0x3c).toChar()
            sb[26] = (sb[5].code xor 0x13).toChar()
            sb[23] = (sb[55].code xor 0x10).toChar()
            sb[28] = (sb[3].code xor 0x3f).toChar()
            sb[44] = (sb[12].code xor 0x17).toChar()
            sb[67] = (sb[58].code xor 0x58).toChar()
            sb[43] = (sb[42].code xor 0x46).toChar()
            sb[51] = (sb[48].code xor 0x4b).toChar()
            // This repeats the expression used for slot 51, so slots 15 and 51 are equal.
            sb[15] = (sb[48].code xor 0x4b).toChar()
            sb[45] = (sb[6].code xor 0x63).toChar()
            sb[56] = (sb[22].code xor 8).toChar()
            sb[66] = (sb[22].code xor 0x19).toChar()
            sb[38] = (sb[47].code xor 0xc).toChar()
            sb[34] = (sb[13].code xor 0x1a).toChar()
            sb[21] = (sb[37].code xor 0x10).toChar()
            sb[57] = (sb[52].code xor 0x3a).toChar()
            sb[46] = (sb[7].code xor 2).toChar()
            sb[64] = (sb[6].code xor 0x23).toChar()
            // Slot 4 is set last because it depends on slot 64, which is assigned on the line just
            // above.
            sb[4] = (sb[64].code xor 0xa).toChar()
            // intern makes repeated constructions share one pooled String.
            return String(sb).intern()
        }
    }
}
