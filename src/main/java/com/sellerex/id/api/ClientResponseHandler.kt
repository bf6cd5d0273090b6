/*
 * Turns a response callback into a one-argument Kotlin function reference bound to either an
 * AccountApiClient or a SocialApiClient, chosen by kind. The superclass constructor receives the
 * owner class, plus a name string and a signature string, each built at construction time by a
 * companion char-array builder and then interned. kind selects the owner class and also which pair
 * of builders runs. When the object is called as a function, invoke casts the argument to
 * JSONObject, and processResponse routes it by kind to the receiver's handler. The superclass
 * stores the receiver and exposes it as boundReceiver, which is read back on every call.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Invokable function reference that bridges an API-client response callback to
 * one of two response handlers.
 */
class ClientResponseHandler(receiver: Any?, val kind: Int) :
    FunctionReferenceImpl(
        1,
        receiver,
        if (kind != 1) AccountApiClient::class.java else SocialApiClient::class.java,
        if (kind != 1) String(unscrambleChars14((0x258a2a92 xor 0x369a4892) - 56)).intern()
        else String(unscrambleChars18(1839434247 - 445755155 - 56)).intern(),
        if (kind != 1) String(unscrambleChars58(1084918326 - 149341798 - 4)).intern()
        else String(unscrambleChars62((0x595f4064 xor 0x14a223ec) - 49)).intern(),
        0,
    ),
    (Any?) -> Any? {

    // Kind 0 dispatches to AccountApiClient, every other kind to SocialApiClient.
    fun processResponse(response: JSONObject): JSONObject {
        // kind is only compared against 0, so 1, 2 or any negative value all take the else branch.
        // The chosen handler's result is returned as is, with no null check or wrapping here.
        return when (kind) {
            // If boundReceiver is not an AccountApiClient, the cast throws ClassCastException; there is no
            // fallback branch.
            0 -> (boundReceiver as AccountApiClient).handleResponse(response)
            else -> (boundReceiver as SocialApiClient).handleResponseData(response)
        }
    }

    /**
     * This is the entry point when the instance is used as a (Any?) -> Any? function. A null
     * value, or one of another type, makes the JSONObject cast throw before any handler runs, so
     * callers must pass a non-null JSONObject.
     */
    override fun invoke(value: Any?): Any? =
        processResponse(value as JSONObject)

        /**
         * Holds the four builders whose output becomes the reference's name and signature. Each
         * one is called only from the superclass constructor arguments, so it runs once per
         * instance. Because of intern(), equal results from separate instances end up as the same
         * String object.
         */
        private companion object {
        @JvmStatic
        fun unscrambleChars18(seed: Int): CharArray {
            val out = CharArray(18)
            out[8] = (0xffffdacf.toInt() xor seed).toChar()
            out[16] = (out[8].code xor 7).toChar()
            out[4] = (out[16].code xor 0x18).toChar()
            out[3] = (out[16].code xor 0x10).toChar()
            out[6] = (out[4].code xor 0x3e).toChar()
            out[12] = (out[6].code xor 0x21).toChar()
            out[13] = (out[6].code xor 0x37).toChar()
            out[14] = (out[3].code xor 0x20).toChar()
            out[17] = (out[6].code xor 0x33).toChar()
            out[0] = (out[17].code xor 9).toChar()
            out[11] = (out[12].code xor 0x1d).toChar()
            // A mask of 0 copies the source unchanged, so slots 5 and 13 always hold the same
            // character.
            out[5] = (out[13].code xor 0).toChar()
            out[1] = (out[6].code xor 0x33).toChar()
            out[2] = (out[12].code xor 0x1d).toChar()
            out[7] = (out[8].code xor 0x16).toChar()
            out[10] = (out[6].code xor 0x3d).toChar()
            out[9] = (out[4].code xor 0x1c).toChar()
            out[15] = (out[0].code xor 9).toChar()
            return out
        }

        @JvmStatic
        fun unscrambleChars14(seed: Int): CharArray {
            val out = CharArray(14)
            out[6] = (0x619a xor seed).toChar()
            out[8] = (out[6].code xor 0x21).toChar()
            out[2] = (out[8].code xor 0x1d).toChar()
            out[7] = (out[2].code xor 0xb).toChar()
            out[0] = (out[7].code xor 0xd).toChar()
            out[13] = (out[6].code xor 0x37).toChar()
            out[3] = (out[8].code xor 0x17).toChar()
            out[12] = (out[8].code xor 0).toChar()
            out[10] = (out[0].code xor 7).toChar()
            out[4] = (out[13].code xor 9).toChar()
            out[9] = (out[10].code xor 0x1f).toChar()
            out[11] = (out[3].code xor 0xa).toChar()
            out[1] = (out[7].code xor 4).toChar()
            out[5] = (out[7].code xor 0).toChar()
            return out
        }

        @JvmStatic
        fun unscrambleChars58(seed: Int): CharArray {
            val out = CharArray(58)
            // The constant is written as a negative Int via toInt(), but after toChar only its low
            // 16 bits combine with seed.
            out[47] = (0xffffc386.toInt() xor seed).toChar()
            out[48] = (out[47].code xor 0x19).toChar()
            out[21] = (out[47].code xor 0x39).toChar()
            out[22] = (out[48].code xor 0x3c).toChar()
            out[20] = (out[47].code xor 0x20).toChar()
            out[16] = (out[20].code xor 5).toChar()
            out[33] = (out[22].code xor 0xc).toChar()
            out[11] = (out[16].code xor 1).toChar()
            out[10] = (out[11].code xor 1).toChar()
            out[38] = (out[48].code xor 0x3c).toChar()
            out[13] = (out[48].code xor 0x36).toChar()
            out[3] = (out[48].code xor 0x37).toChar()
            out[6] = (out[21].code xor 0x21).toChar()
            out[54] = (out[48].code xor 0x36).toChar()
            out[17] = (out[48].code xor 0x21).toChar()
            out[5] = (out[6].code xor 0x37).toChar()
            out[28] = (out[20].code xor 0x24).toChar()
            out[35] = (out[11].code xor 0x55).toChar()
            out[37] = (out[35].code xor 0x77).toChar()
            out[1] = (out[21].code xor 0x12).toChar()
            out[42] = (out[5].code xor 0xf).toChar()
            out[2] = (out[28].code xor 0x20).toChar()
            out[32] = (out[6].code xor 0x37).toChar()
            out[49] = (out[2].code xor 0x21).toChar()
            out[53] = (out[3].code xor 0xe).toChar()
            out[41] = (out[28].code xor 0x61).toChar()
            out[56] = (out[49].code xor 0x3b).toChar()
            out[25] = (out[10].code xor 0x25).toChar()
            out[55] = (out[33].code xor 0).toChar()
            out[46] = (out[22].code xor 0x40).toChar()
            out[12] = (out[37].code xor 0x3f).toChar()
            out[15] = (out[48].code xor 0x1f).toChar()
            out[8] = (out[46].code xor 0x5c).toChar()
            out[40] = (out[53].code xor 0xd).toChar()
            out[50] = (out[56].code xor 0x3a).toChar()
            out[52] = (out[2].code xor 0xc).toChar()
            out[51] = (out[52].code xor 0x2d).toChar()
            out[9] = (out[15].code xor 0x3c).toChar()
            out[57] = (out[37].code xor 0x77).toChar()
            out[27] = (out[50].code xor 1).toChar()
            out[19] = (out[55].code xor 0x4c).toChar()
            out[14] = (out[13].code xor 0x4d).toChar()
            out[44] = (out[8].code xor 0x1c).toChar()
            out[30] = (out[44].code xor 0xd).toChar()
            out[43] = (out[49].code xor 0x3c).toChar()
            out[24] = (out[16].code xor 0x40).toChar()
            out[0] = (out[24].code xor 0x47).toChar()
            out[31] = (out[51].code xor 0x25).toChar()
            out[29] = (out[6].code xor 0x1d).toChar()
            out[18] = (out[2].code xor 9).toChar()
            out[26] = (out[29].code xor 0x1c).toChar()
            out[4] = (out[1].code xor 0xd).toChar()
            out[45] = (out[2].code xor 0).toChar()
            out[34] = (out[42].code xor 0x1e).toChar()
            out[7] = (out[35].code xor 0x5e).toChar()
            out[39] = (out[4].code xor 0x1e).toChar()
            out[23] = (out[41].code xor 0x41).toChar()
            out[36] = (out[4].code xor 0x45).toChar()
            return out
        }

        @JvmStatic
        fun unscrambleChars62(seed: Int): CharArray {
            val out = CharArray(62)
            out[28] = (0x6378 xor seed).toChar()
            out[3] = (out[28].code xor 0x4b).toChar()
            out[50] = (out[28].code xor 0).toChar()
            out[6] = (out[28].code xor 0x7d).toChar()
            out[17] = (out[50].code xor 0x4e).toChar()
            out[9] = (out[3].code xor 0x14).toChar()
            out[16] = (out[9].code xor 4).toChar()
            out[49] = (out[6].code xor 0x3c).toChar()
            out[39] = (out[28].code xor 0x14).toChar()
            out[15] = (out[17].code xor 0).toChar()
            out[18] = (out[3].code xor 0x4c).toChar()
            out[7] = (out[28].code xor 0x4a).toChar()
            out[10] = (out[16].code xor 0x1b).toChar()
            out[22] = (out[10].code xor 8).toChar()
            out[25] = (out[6].code xor 0x21).toChar()
            out[47] = (out[49].code xor 0x1d).toChar()
            out[30] = (out[7].code xor 0x36).toChar()
            out[48] = (out[10].code xor 0).toChar()
            out[8] = (out[28].code xor 0x5c).toChar()
            out[11] = (out[10].code xor 1).toChar()
            out[12] = (out[3].code xor 0x17).toChar()
            out[42] = (out[3].code xor 0xb).toChar()
            out[31] = (out[10].code xor 0x20).toChar()
            out[58] = (out[31].code xor 0x2a).toChar()
            out[2] = (out[50].code xor 0x41).toChar()
            out[29] = (out[9].code xor 0x3a).toChar()
            out[54] = (out[39].code xor 0x75).toChar()
            out[61] = (out[31].code xor 0x74).toChar()
            out[37] = (out[50].code xor 0x4c).toChar()
            out[33] = (out[50].code xor 0x60).toChar()
            out[19] = (out[17].code xor 0x2d).toChar()
            out[46] = (out[54].code xor 0x24).toChar()
            out[41] = (out[7].code xor 0x29).toChar()
            out[0] = (out[17].code xor 9).toChar()
            out[35] = (out[54].code xor 0x24).toChar()
            out[52] = (out[54].code xor 0x1d).toChar()
            out[4] = (out[19].code xor 0x20).toChar()
            out[13] = (out[22].code xor 2).toChar()
            out[36] = (out[39].code xor 0x5e).toChar()
            out[21] = (out[30].code xor 0x21).toChar()
            out[14] = (out[19].code xor 8).toChar()
            out[32] = (out[14].code xor 0xa).toChar()
            out[59] = (out[32].code xor 0x2d).toChar()
            out[51] = (out[30].code xor 0x19).toChar()
            out[57] = (out[52].code xor 0x39).toChar()
            out[60] = (out[17].code xor 0x15).toChar()
            out[38] = (out[11].code xor 0x1a).toChar()
            out[55] = (out[7].code xor 0x2a).toChar()
            out[5] = (out[3].code xor 1).toChar()
            out[26] = (out[58].code xor 0xa).toChar()
            out[1] = (out[41].code xor 0x2d).toChar()
            out[43] = (out[6].code xor 0x20).toChar()
            out[45] = (out[60].code xor 0x5b).toChar()
            out[34] = (out[58].code xor 7).toChar()
            out[27] = (out[52].code xor 0x3d).toChar()
            out[20] = (out[29].code xor 0x25).toChar()
            out[44] = (out[17].code xor 6).toChar()
            out[24] = (out[2].code xor 4).toChar()
            out[23] = (out[11].code xor 0x41).toChar()
            out[53] = (out[8].code xor 0x3c).toChar()
            out[40] = (out[23].code xor 6).toChar()
            out[56] = (out[20].code xor 0xd).toChar()
            return out
        }
    }
}
