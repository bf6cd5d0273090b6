/*
 * Wraps an InventoryApiClient as a one-argument function reference. Calling it passes a JSONObject
 * to that client's handleResponseData. The constructor gives the superclass arity 1, the receiver,
 * the owner class, an interned name and an interned signature from the companion builders, and
 * flags 0. Both builders start from a XOR of two fixed literals instead of a seed, so every
 * instance carries identical name and signature strings.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Invokable function reference that forwards an inventory response to
 * {@code InventoryApiClient.handleResponseData}.
 */
class InventoryResponseHandler(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        InventoryApiClient::class.java,
        String(nameChars()).intern(),
        String(signatureChars()).intern(),
        0,
    ),
    (Any?) -> Any? {

    /**
     * value must be a non-null JSONObject and boundReceiver an InventoryApiClient. A failing cast throws and
     * is not caught here.
     */
    override fun invoke(value: Any?): Any? =
        (boundReceiver as InventoryApiClient).handleResponseData(value as JSONObject)

        /**
         * The builders are called only from the superclass arguments, once per instance. After
         * intern(), strings built for separate instances are the same object.
         */
        private companion object {
        @JvmStatic
        fun nameChars(): CharArray {
            val out = CharArray(18)
            // The two literals share their high 16 bits, which cancel. toChar keeps only the low
            // 16 bits of what remains.
            out[15] = (0xffffd571.toInt() xor 0xffffd510.toInt()).toChar()
            out[12] = (out[15].code xor 0x12).toChar()
            out[5] = (out[15].code xor 4).toChar()
            out[7] = (out[15].code xor 4).toChar()
            out[0] = (out[12].code xor 0x1b).toChar()
            out[8] = (out[15].code xor 0x12).toChar()
            out[14] = (out[8].code xor 0x37).toChar()
            out[2] = (out[7].code xor 0xb).toChar()
            out[9] = (out[0].code xor 0x18).toChar()
            out[4] = (out[12].code xor 0x1f).toChar()
            out[10] = (out[7].code xor 0xa).toChar()
            // Mask 0 makes slot 1 a copy of slot 15. Slot 6 is then derived from that copy.
            out[1] = (out[15].code xor 0).toChar()
            out[6] = (out[1].code xor 0x33).toChar()
            out[16] = (out[7].code xor 0x11).toChar()
            out[13] = (out[8].code xor 0x16).toChar()
            out[17] = (out[12].code xor 0x12).toChar()
            out[3] = (out[15].code xor 5).toChar()
            out[11] = (out[9].code xor 0x1e).toChar()
            return out
        }

        @JvmStatic
        fun signatureChars(): CharArray {
            val out = CharArray(62)
            out[58] = (0xffff805a.toInt() xor 0xffff803f.toInt()).toChar()
            // Mask 0 copies slot 58 into slot 7, and several later slots (19, 15, 42, 31) branch
            // from slot 7.
            out[7] = (out[58].code xor 0).toChar()
            out[20] = (out[58].code xor 0xa).toChar()
            out[19] = (out[7].code xor 0x29).toChar()
            out[40] = (out[19].code xor 0x65).toChar()
            out[15] = (out[7].code xor 4).toChar()
            out[16] = (out[20].code xor 0x1b).toChar()
            out[59] = (out[15].code xor 2).toChar()
            out[42] = (out[7].code xor 0xa).toChar()
            out[12] = (out[19].code xor 0x3f).toChar()
            out[52] = (out[20].code xor 0x3c).toChar()
            out[44] = (out[15].code xor 6).toChar()
            // Mask 0 makes slot 48 equal to slot 20, and slots 21 and 35 are derived from slot 48.
            out[48] = (out[20].code xor 0).toChar()
            out[21] = (out[48].code xor 0x1d).toChar()
            out[55] = (out[16].code xor 0x3b).toChar()
            out[37] = (out[20].code xor 0xc).toChar()
            out[28] = (out[52].code xor 0x7c).toChar()
            out[13] = (out[12].code xor 0x16).toChar()
            out[8] = (out[12].code xor 0).toChar()
            out[23] = (out[13].code xor 0x4a).toChar()
            out[6] = (out[52].code xor 1).toChar()
            out[30] = (out[44].code xor 0x34).toChar()
            out[41] = (out[13].code xor 0x29).toChar()
            out[32] = (out[15].code xor 0x2f).toChar()
            out[9] = (out[16].code xor 4).toChar()
            out[14] = (out[8].code xor 0x37).toChar()
            out[27] = (out[37].code xor 0xd).toChar()
            out[57] = (out[37].code xor 9).toChar()
            out[18] = (out[37].code xor 0x4b).toChar()
            out[39] = (out[57].code xor 0x51).toChar()
            out[53] = (out[57].code xor 0x25).toChar()
            out[43] = (out[40].code xor 0x5b).toChar()
            out[36] = (out[23].code xor 0x4a).toChar()
            out[51] = (out[42].code xor 0x25).toChar()
            out[29] = (out[21].code xor 0x38).toChar()
            out[0] = (out[29].code xor 0x22).toChar()
            out[46] = (out[39].code xor 0x51).toChar()
            out[1] = (out[16].code xor 0x15).toChar()
            out[2] = (out[52].code xor 0x3d).toChar()
            out[56] = (out[52].code xor 0x31).toChar()
            out[4] = (out[15].code xor 0xd).toChar()
            out[33] = (out[23].code xor 0x60).toChar()
            out[35] = (out[48].code xor 5).toChar()
            out[49] = (out[20].code xor 1).toChar()
            out[25] = (out[2].code xor 0x1d).toChar()
            out[34] = (out[25].code xor 0x11).toChar()
            out[26] = (out[57].code xor 5).toChar()
            out[31] = (out[7].code xor 0x2a).toChar()
            out[47] = (out[42].code xor 0x1c).toChar()
            out[24] = (out[12].code xor 0x19).toChar()
            out[45] = (out[33].code xor 0x60).toChar()
            out[61] = (out[2].code xor 0x55).toChar()
            out[22] = (out[37].code xor 4).toChar()
            out[11] = (out[52].code xor 0x3d).toChar()
            out[3] = (out[0].code xor 0xc).toChar()
            out[54] = (out[18].code xor 0x66).toChar()
            out[17] = (out[61].code xor 0x5a).toChar()
            out[50] = (out[32].code xor 0x61).toChar()
            out[5] = (out[29].code xor 0x2f).toChar()
            out[10] = (out[11].code xor 1).toChar()
            out[60] = (out[1].code xor 0x15).toChar()
            out[38] = (out[28].code xor 0x5b).toChar()
            return out
        }
    }
}
