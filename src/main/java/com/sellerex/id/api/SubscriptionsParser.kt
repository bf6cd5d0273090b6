/*
 * Wraps IdSubscriptions.Companion.parse as a one-argument function that takes a JSONObject and
 * returns the parsed subscriptions. The FunctionReference superclass receives the companion as
 * receiver, its class, arity 1, flags 0, and name and signature strings that are built at runtime
 * by the private companion helpers. invoke does not use those strings and calls parse on the
 * stored receiver directly.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdSubscriptions
import kotlin.jvm.internal.FunctionReference
import org.json.JSONObject

internal class SubscriptionsParser(__receiver: IdSubscriptions.Companion) : FunctionReference(1, __receiver, IdSubscriptions.Companion::class.java, referenceName(), referenceSignature(), 0), Function1<Any?, Any?>
{
    /**
     * The receiver is the companion passed to the constructor and is cast back to call parse. An
     * argument that is not a JSONObject fails at the cast.
     */
    override fun invoke(p1: Any?): Any?
    {
        return (receiver as IdSubscriptions.Companion).parse(p1 as JSONObject)
    }

    /**
     * These helpers sit in a companion because they run inside the superclass constructor call,
     * before any instance exists.
     */
    private companion object
    {
        fun referenceName(): String
        {
            val cs = CharArray(5)
            cs[1] = (0xffff89d2.toInt() xor 0xffff89b3.toInt()).toChar()
            cs[0] = (cs[1].code xor 0x11).toChar()
            cs[2] = (cs[1].code xor 0x13).toChar()
            cs[3] = (cs[1].code xor 0x12).toChar()
            cs[4] = (cs[0].code xor 0x15).toChar()
            return String(cs).intern()
        }

        // Each of the 68 indices is assigned exactly once. cs1[35] is seeded from two constants,
        // and every other element is an earlier element XOR a constant. An XOR with 0 copies a
        // character, so cs1[37] equals cs1[2]. The order must keep each source assigned before it
        // is read.
        fun referenceSignature(): String
        {
            val cs1 = CharArray(68)
            cs1[35] = (0xffffb5fe.toInt() xor 0xffffb58e.toInt()).toChar()
            cs1[2] = (cs1[35].code xor 2).toChar()
            cs1[7] = (cs1[2].code xor 0x1d).toChar()
            cs1[13] = (cs1[2].code xor 0x1d).toChar()
            cs1[54] = (cs1[13].code xor 0x3c).toChar()
            cs1[27] = (cs1[35].code xor 0x59).toChar()
            cs1[62] = (cs1[13].code xor 0x1b).toChar()
            cs1[24] = (cs1[2].code xor 0x11).toChar()
            cs1[32] = (cs1[62].code xor 0x5b).toChar()
            cs1[31] = (cs1[35].code xor 0x1d).toChar()
            cs1[34] = (cs1[7].code xor 0x1a).toChar()
            cs1[23] = (cs1[13].code xor 0xa).toChar()
            cs1[37] = (cs1[2].code xor 0).toChar()
            cs1[59] = (cs1[13].code xor 0x1d).toChar()
            cs1[29] = (cs1[62].code xor 0x17).toChar()
            cs1[9] = (cs1[2].code xor 0x15).toChar()
            cs1[0] = (cs1[54].code xor 0x23).toChar()
            cs1[19] = (cs1[9].code xor 0x29).toChar()
            cs1[10] = (cs1[54].code xor 0x7c).toChar()
            cs1[61] = (cs1[32].code xor 0x5f).toChar()
            cs1[51] = (cs1[32].code xor 0).toChar()
            cs1[38] = (cs1[61].code xor 0x13).toChar()
            cs1[49] = (cs1[37].code xor 0x17).toChar()
            cs1[55] = (cs1[51].code xor 0x5a).toChar()
            cs1[48] = (cs1[19].code xor 0x2a).toChar()
            cs1[14] = (cs1[32].code xor 0x41).toChar()
            cs1[64] = (cs1[10].code xor 0x40).toChar()
            cs1[12] = (cs1[54].code xor 0x20).toChar()
            cs1[63] = (cs1[2].code xor 0x1b).toChar()
            cs1[20] = (cs1[27].code xor 0x66).toChar()
            cs1[52] = (cs1[24].code xor 0x2a).toChar()
            cs1[42] = (cs1[62].code xor 0x5b).toChar()
            cs1[18] = (cs1[62].code xor 0x3b).toChar()
            cs1[40] = (cs1[63].code xor 5).toChar()
            cs1[36] = (cs1[29].code xor 6).toChar()
            cs1[66] = (cs1[9].code xor 0x14).toChar()
            cs1[65] = (cs1[7].code xor 1).toChar()
            cs1[46] = (cs1[55].code xor 0x18).toChar()
            cs1[67] = (cs1[18].code xor 0x74).toChar()
            cs1[4] = (cs1[2].code xor 0x17).toChar()
            cs1[16] = (cs1[37].code xor 0x38).toChar()
            cs1[41] = (cs1[59].code xor 0x1e).toChar()
            cs1[1] = (cs1[41].code xor 0xd).toChar()
            cs1[56] = (cs1[4].code xor 7).toChar()
            cs1[44] = (cs1[63].code xor 0xd).toChar()
            cs1[26] = (cs1[2].code xor 0x49).toChar()
            cs1[5] = (cs1[40].code xor 0x44).toChar()
            cs1[28] = (cs1[65].code xor 0x22).toChar()
            cs1[50] = (cs1[31].code xor 1).toChar()
            cs1[58] = (cs1[7].code xor 0xc).toChar()
            cs1[43] = (cs1[12].code xor 0x1a).toChar()
            cs1[22] = (cs1[13].code xor 5).toChar()
            cs1[47] = (cs1[14].code xor 1).toChar()
            cs1[53] = (cs1[14].code xor 0xa).toChar()
            cs1[3] = (cs1[9].code xor 0x14).toChar()
            cs1[8] = (cs1[0].code xor 2).toChar()
            cs1[21] = (cs1[56].code xor 0).toChar()
            cs1[15] = (cs1[58].code xor 0x4c).toChar()
            cs1[39] = (cs1[35].code xor 0x15).toChar()
            cs1[17] = (cs1[2].code xor 0x21).toChar()
            cs1[11] = (cs1[39].code xor 0xf).toChar()
            cs1[30] = (cs1[64].code xor 0).toChar()
            cs1[57] = (cs1[64].code xor 0x1c).toChar()
            cs1[33] = (cs1[16].code xor 0x39).toChar()
            cs1[45] = (cs1[63].code xor 0x46).toChar()
            cs1[60] = (cs1[18].code xor 0x26).toChar()
            cs1[25] = (cs1[3].code xor 7).toChar()
            cs1[6] = (cs1[21].code xor 0x2e).toChar()
            return String(cs1).intern()
        }
    }
}
