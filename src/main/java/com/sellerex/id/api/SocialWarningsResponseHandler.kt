/*
 * Wraps a SocialApiClient as a one-argument function that passes a JSONObject to
 * handleResponseDataWithWarnings and returns that method's result. The reference metadata comes
 * from two file-private builders that rebuild the same name and signature strings from fixed
 * constants. Both builders run while the base-class constructor arguments are evaluated, before
 * the instance exists. The only per-instance state is the receiver, which the base class stores as
 * boundReceiver.
 */
package com.sellerex.id.api

import org.json.JSONObject
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function1 that forwards a response to handleResponseDataWithWarnings. The class, name and
 * signature passed to FunctionReferenceImpl are the same for every instance; only the receiver varies.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
internal class SocialWarningsResponseHandler(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    SocialApiClient::class.java,
    buildWarningsName(),
    buildWarningsSignature(),
    0
), Function1<JSONObject, JSONObject> {

    /**
     * Function1<JSONObject, JSONObject> already types the parameter, so no argument cast is needed
     * here, only the receiver cast.
     */
    override fun invoke(response: JSONObject): JSONObject {
        // boundReceiver is cast to SocialApiClient on every call; if it holds any other type, this throws
        // ClassCastException instead of returning null.
        return (boundReceiver as SocialApiClient).handleResponseDataWithWarnings(response)
    }

}

// Decodes the obfuscated name passed to the function reference.
private fun buildWarningsName(): String {
    // The seed comes from two literals rather than a parameter, so each call produces the same
    // 30-char string. The other slots are filled by xor chains that each read a slot written
    // earlier, so the lines must keep this order.
    val chars = CharArray(30)
    chars[14] = (311 xor 371).toChar()
    chars[26] = (chars[14].code xor 45).toChar()
    chars[1] = (chars[14].code xor 37).toChar()
    // Slots 1 and 17 both take slot 14 xor 37 and therefore always match.
    chars[17] = (chars[14].code xor 37).toChar()
    chars[0] = (chars[14].code xor 44).toChar()
    chars[13] = (chars[17].code xor 4).toChar()
    chars[24] = (chars[14].code xor 54).toChar()
    chars[8] = (chars[17].code xor 18).toChar()
    // xor 0 makes slot 7 a copy of slot 13.
    chars[7] = (chars[13].code xor 0).toChar()
    chars[11] = (chars[24].code xor 28).toChar()
    chars[2] = (chars[13].code xor 11).toChar()
    chars[15] = (chars[24].code xor 19).toChar()
    // Slots 15 and 23 both take slot 24 xor 19, and in the next two lines slots 25 and 27 both
    // take slot 15 xor 15.
    chars[23] = (chars[24].code xor 19).toChar()
    chars[25] = (chars[15].code xor 15).toChar()
    chars[27] = (chars[15].code xor 15).toChar()
    chars[4] = (chars[0].code xor 4).toChar()
    chars[6] = (chars[1].code xor 51).toChar()
    chars[9] = (chars[4].code xor 28).toChar()
    chars[19] = (chars[17].code xor 8).toChar()
    chars[29] = (chars[25].code xor 29).toChar()
    chars[10] = (chars[25].code xor 1).toChar()
    chars[20] = (chars[7].code xor 17).toChar()
    chars[16] = (chars[27].code xor 26).toChar()
    chars[22] = (chars[4].code xor 59).toChar()
    chars[18] = (chars[8].code xor 36).toChar()
    chars[5] = (chars[18].code xor 50).toChar()
    chars[28] = (chars[27].code xor 9).toChar()
    chars[3] = (chars[10].code xor 11).toChar()
    chars[12] = (chars[22].code xor 36).toChar()
    chars[21] = (chars[2].code xor 6).toChar()
    // intern() returns one shared instance for equal strings, so repeated constructions hand FunctionReferenceImpl
    // the same String object.
    return String(chars).intern()
}

// Decodes the obfuscated signature passed to the function reference.
private fun buildWarningsSignature(): String {
    // 66-char counterpart to buildWarningsName, seeded into slot 9 from two negative literals.
    // Xoring two negative Ints clears the sign bit, and toChar then keeps only the low 16 bits.
    val chars = CharArray(66)
    chars[9] = (-23902 xor -23854).toChar()
    chars[48] = (chars[9].code xor 21).toChar()
    chars[17] = (chars[48].code xor 4).toChar()
    chars[11] = (chars[48].code xor 11).toChar()
    chars[29] = (chars[11].code xor 29).toChar()
    chars[40] = (chars[9].code xor 95).toChar()
    chars[28] = (chars[29].code xor 20).toChar()
    // Slot 28 is slot 29 xor 20, and this line xors 20 again, so slot 8 ends up equal to slot 29.
    chars[8] = (chars[28].code xor 20).toChar()
    chars[12] = (chars[11].code xor 29).toChar()
    chars[21] = (chars[11].code xor 6).toChar()
    chars[51] = (chars[12].code xor 72).toChar()
    chars[31] = (chars[12].code xor 63).toChar()
    chars[65] = (chars[21].code xor 83).toChar()
    chars[30] = (chars[65].code xor 19).toChar()
    chars[42] = (chars[17].code xor 50).toChar()
    chars[14] = (chars[28].code xor 35).toChar()
    chars[53] = (chars[11].code xor 34).toChar()
    chars[38] = (chars[8].code xor 28).toChar()
    chars[39] = (chars[21].code xor 6).toChar()
    // xor 0 copies slot 17 into slot 15.
    chars[15] = (chars[17].code xor 0).toChar()
    chars[55] = (chars[21].code xor 7).toChar()
    chars[57] = (chars[51].code xor 87).toChar()
    chars[16] = (chars[65].code xor 79).toChar()
    chars[20] = (chars[55].code xor 27).toChar()
    chars[10] = (chars[65].code xor 84).toChar()
    chars[19] = (chars[48].code xor 12).toChar()
    chars[23] = (chars[16].code xor 21).toChar()
    chars[1] = (chars[65].code xor 90).toChar()
    chars[60] = (chars[8].code xor 92).toChar()
    chars[37] = (chars[65].code xor 72).toChar()
    chars[49] = (chars[17].code xor 2).toChar()
    chars[61] = (chars[11].code xor 62).toChar()
    chars[59] = (chars[10].code xor 1).toChar()
    chars[5] = (chars[23].code xor 4).toChar()
    chars[54] = (chars[5].code xor 14).toChar()
    chars[63] = (chars[17].code xor 8).toChar()
    chars[45] = (chars[17].code xor 46).toChar()
    chars[52] = (chars[19].code xor 64).toChar()
    chars[18] = (chars[63].code xor 62).toChar()
    chars[0] = (chars[29].code xor 27).toChar()
    chars[6] = (chars[15].code xor 51).toChar()
    chars[64] = (chars[15].code xor 19).toChar()
    chars[2] = (chars[15].code xor 15).toChar()
    chars[62] = (chars[64].code xor 19).toChar()
    chars[56] = (chars[61].code xor 36).toChar()
    chars[27] = (chars[54].code xor 5).toChar()
    chars[36] = (chars[55].code xor 5).toChar()
    chars[3] = (chars[9].code xor 20).toChar()
    chars[35] = (chars[30].code xor 7).toChar()
    chars[4] = (chars[38].code xor 3).toChar()
    chars[25] = (chars[48].code xor 11).toChar()
    chars[32] = (chars[25].code xor 1).toChar()
    chars[13] = (chars[15].code xor 4).toChar()
    chars[50] = (chars[30].code xor 92).toChar()
    chars[7] = (chars[45].code xor 42).toChar()
    chars[41] = (chars[23].code xor 43).toChar()
    chars[34] = (chars[37].code xor 20).toChar()
    chars[26] = (chars[62].code xor 8).toChar()
    chars[46] = (chars[19].code xor 11).toChar()
    chars[33] = (chars[55].code xor 29).toChar()
    chars[47] = (chars[42].code xor 57).toChar()
    chars[58] = (chars[48].code xor 12).toChar()
    chars[22] = (chars[12].code xor 36).toChar()
    chars[24] = (chars[10].code xor 29).toChar()
    chars[43] = (chars[16].code xor 59).toChar()
    chars[44] = (chars[9].code xor 62).toChar()
    // Interned the same way as the name, so each construction hands FunctionReferenceImpl the
    // pooled instance rather than a new String.
    return String(chars).intern()
}
