/*
 * Wraps an IngameAccountApiClient as a one-argument function reference. Calling it hands a
 * JSONObject to that client's handleResponseData. The superclass gets arity 1, the receiver, the
 * owner class, a name and a signature built by the companion builders and interned, and flags 0.
 * Both builders start from a XOR of two fixed literals rather than a seed, so every instance
 * carries the same name and signature strings.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Invokable function reference that forwards an ingame-account response to
 * {@code IngameAccountApiClient.handleResponseData}.
 */
class IngameAccountResponseHandler(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        IngameAccountApiClient::class.java,
        String(nameChars()).intern(),
        String(signatureChars()).intern(),
        0,
    ),
    (Any?) -> Any? {

    /**
     * value must be a non-null JSONObject and boundReceiver must be an IngameAccountApiClient. If either cast
     * fails it throws, and nothing here catches it.
     */
    override fun invoke(value: Any?): Any? =
        (boundReceiver as IngameAccountApiClient).handleResponseData(value as JSONObject)

        /**
         * Both builders run once per construction, as superclass arguments. Interning makes the
         * strings produced for different instances the same object.
         */
        private companion object {
        @JvmStatic
        fun nameChars(): CharArray {
            val out = CharArray(18)
            out[9] = (0x7b1f xor 0x7b6f).toChar()
            out[15] = (out[9].code xor 0x11).toChar()
            out[0] = (out[15].code xor 9).toChar()
            out[4] = (out[0].code xor 4).toChar()
            out[7] = (out[0].code xor 0xd).toChar()
            out[10] = (out[0].code xor 7).toChar()
            out[16] = (out[0].code xor 0x1c).toChar()
            out[8] = (out[9].code xor 3).toChar()
            out[2] = (out[8].code xor 0x1d).toChar()
            out[11] = (out[9].code xor 0x1e).toChar()
            out[1] = (out[2].code xor 0xf).toChar()
            out[12] = (out[0].code xor 0x1b).toChar()
            out[6] = (out[1].code xor 0x33).toChar()
            out[14] = (out[6].code xor 0x16).toChar()
            out[3] = (out[8].code xor 0x17).toChar()
            out[13] = (out[15].code xor 4).toChar()
            out[17] = (out[2].code xor 0xf).toChar()
            out[5] = (out[14].code xor 0x21).toChar()
            return out
        }

        @JvmStatic
        fun signatureChars(): CharArray {
            val out = CharArray(62)
            out[51] = (0xffff96b5.toInt() xor 0xffff96ff.toInt()).toChar()
            out[59] = (out[51].code xor 0x29).toChar()
            out[5] = (out[59].code xor 6).toChar()
            out[14] = (out[51].code xor 0xe).toChar()
            out[39] = (out[51].code xor 0x71).toChar()
            out[1] = (out[5].code xor 4).toChar()
            out[49] = (out[1].code xor 0xf).toChar()
            out[44] = (out[39].code xor 0x5c).toChar()
            out[6] = (out[14].code xor 0x16).toChar()
            out[55] = (out[59].code xor 0x2c).toChar()
            out[9] = (out[59].code xor 0x13).toChar()
            out[36] = (out[49].code xor 0xb).toChar()
            out[52] = (out[39].code xor 0x68).toChar()
            out[32] = (out[14].code xor 0xa).toChar()
            out[42] = (out[5].code xor 0xa).toChar()
            out[22] = (out[55].code xor 0x28).toChar()
            out[26] = (out[5].code xor 0xa).toChar()
            out[41] = (out[26].code xor 0x23).toChar()
            out[33] = (out[44].code xor 0x28).toChar()
            out[0] = (out[14].code xor 0x2c).toChar()
            out[18] = (out[42].code xor 0x47).toChar()
            out[57] = (out[36].code xor 0xf).toChar()
            out[56] = (out[57].code xor 8).toChar()
            out[53] = (out[59].code xor 0x2c).toChar()
            out[60] = (out[9].code xor 4).toChar()
            out[29] = (out[9].code xor 0x3a).toChar()
            out[27] = (out[55].code xor 0x21).toChar()
            out[2] = (out[29].code xor 0x24).toChar()
            out[58] = (out[22].code xor 2).toChar()
            out[20] = (out[51].code xor 0x25).toChar()
            // Mask 0 makes slot 48 a copy of slot 20, and slot 46 below is derived from that copy.
            out[48] = (out[20].code xor 0).toChar()
            out[8] = (out[42].code xor 0x1c).toChar()
            out[10] = (out[0].code xor 7).toChar()
            out[46] = (out[48].code xor 5).toChar()
            out[7] = (out[52].code xor 0x36).toChar()
            out[12] = (out[14].code xor 0x37).toChar()
            out[34] = (out[8].code xor 0x11).toChar()
            out[47] = (out[60].code xor 7).toChar()
            out[24] = (out[9].code xor 0x1a).toChar()
            out[28] = (out[14].code xor 0x6b).toChar()
            out[31] = (out[2].code xor 0x21).toChar()
            out[21] = (out[52].code xor 0x21).toChar()
            out[43] = (out[47].code xor 1).toChar()
            out[54] = (out[59].code xor 0x2d).toChar()
            out[16] = (out[36].code xor 0x11).toChar()
            out[30] = (out[20].code xor 0x3c).toChar()
            out[3] = (out[6].code xor 0x36).toChar()
            out[15] = (out[36].code xor 4).toChar()
            out[35] = (out[54].code xor 0x24).toChar()
            out[50] = (out[60].code xor 0x5b).toChar()
            // Mask 0 makes slot 17 always equal to slot 1. Slot 13 further down also derives from
            // slot 1.
            out[17] = (out[1].code xor 0).toChar()
            out[38] = (out[35].code xor 0x1e).toChar()
            out[11] = (out[3].code xor 0xa).toChar()
            out[61] = (out[51].code xor 0x71).toChar()
            out[40] = (out[6].code xor 0x7b).toChar()
            out[23] = (out[11].code xor 0x41).toChar()
            out[37] = (out[7].code xor 6).toChar()
            out[45] = (out[14].code xor 0x6b).toChar()
            out[4] = (out[32].code xor 0x22).toChar()
            out[19] = (out[22].code xor 0x2b).toChar()
            out[13] = (out[1].code xor 4).toChar()
            out[25] = (out[55].code xor 0x3c).toChar()
            return out
        }
    }
}
