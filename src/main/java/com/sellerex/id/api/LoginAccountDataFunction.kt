/*
 * Wraps a handleResponseData call on a bound receiver as a one-argument function over a
 * JSONObject. The FunctionReferenceImpl base gets arity 1, LoginAccountApiClient as the owner
 * class, and a name and signature string that two private helpers build. Each helper fills a
 * fixed-size char array, starting from one seed that is the XOR of two constants, and then interns
 * the result. Building a LoginAccountDataFunction runs both helpers once.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * The arity of 1 matches the single JSONObject parameter of invoke, and the last argument passes 0
 * as the flags.
 */
internal class LoginAccountDataFunction(receiver: Any?): FunctionReferenceImpl(1, receiver,
    LoginAccountApiClient::class.java,
    loginAccountName(),
    loginAccountSignature(), 0), Function1<JSONObject, Any?> {
    /**
     * boundReceiver is cast on every call, so a receiver of another type fails here with ClassCastException,
     * not at construction.
     */
    override fun invoke(p1: JSONObject): Any? = (boundReceiver as LoginAccountApiClient).handleResponseData(p1)
}

private fun loginAccountName(): String {
    val cs = CharArray(18)
    cs[5] = (0x36a8 xor 0x36cd).toChar()
    cs[15] = (cs[5].code xor 4).toChar()
    cs[8] = (cs[5].code xor 0x16).toChar()
    cs[3] = (cs[5].code xor 1).toChar()
    cs[4] = (cs[8].code xor 0x1f).toChar()
    cs[17] = (cs[5].code xor 4).toChar()
    cs[1] = (cs[15].code xor 0).toChar()
    cs[12] = (cs[3].code xor 0x17).toChar()
    cs[13] = (cs[5].code xor 0).toChar()
    cs[2] = (cs[17].code xor 0xf).toChar()
    cs[6] = (cs[15].code xor 0x33).toChar()
    cs[0] = (cs[2].code xor 6).toChar()
    cs[11] = (cs[3].code xor 0xa).toChar()
    cs[14] = (cs[8].code xor 0x37).toChar()
    cs[16] = (cs[8].code xor 7).toChar()
    cs[9] = (cs[3].code xor 0x14).toChar()
    cs[10] = (cs[0].code xor 7).toChar()
    cs[7] = (cs[1].code xor 4).toChar()
    // intern returns the pooled instance, so every call yields the same String reference.
    return String(cs).intern()
}

/**
 * Builds a 62-character string with the same scheme, seeded at cs[49]. Reordering these lines
 * changes the output whenever a slot is read before it is set. As a traced example, cs[34] is
 * cs[49] xor 0xc, and cs[2] is cs[34] xor 0xc, so the two masks cancel and cs[2] equals cs[49].
 * cs[46] is cs[24] xor 0, so it copies cs[24].
 */
private fun loginAccountSignature(): String {
    val cs = CharArray(62)
    cs[49] = (0x3555 xor 0x353b).toChar()
    cs[34] = (cs[49].code xor 0xc).toChar()
    cs[40] = (cs[49].code xor 0x47).toChar()
    cs[51] = (cs[49].code xor 0x24).toChar()
    cs[24] = (cs[34].code xor 8).toChar()
    cs[59] = (cs[51].code xor 0x29).toChar()
    cs[4] = (cs[24].code xor 6).toChar()
    cs[33] = (cs[24].code xor 0x25).toChar()
    cs[53] = (cs[40].code xor 0x66).toChar()
    cs[7] = (cs[24].code xor 0xf).toChar()
    cs[46] = (cs[24].code xor 0).toChar()
    cs[6] = (cs[46].code xor 0x38).toChar()
    cs[41] = (cs[7].code xor 0x29).toChar()
    cs[54] = (cs[34].code xor 0x2c).toChar()
    cs[50] = (cs[24].code xor 0x45).toChar()
    cs[56] = (cs[40].code xor 0x4b).toChar()
    cs[0] = (cs[24].code xor 2).toChar()
    cs[2] = (cs[34].code xor 0xc).toChar()
    cs[18] = (cs[33].code xor 0x67).toChar()
    cs[31] = (cs[7].code xor 0x2a).toChar()
    cs[3] = (cs[18].code xor 0x4c).toChar()
    cs[52] = (cs[34].code xor 0x31).toChar()
    cs[10] = (cs[7].code xor 0xa).toChar()
    cs[37] = (cs[46].code xor 9).toChar()
    cs[29] = (cs[54].code xor 4).toChar()
    cs[58] = (cs[4].code xor 9).toChar()
    cs[57] = (cs[0].code xor 2).toChar()
    cs[15] = (cs[50].code xor 0x4e).toChar()
    cs[23] = (cs[57].code xor 0x45).toChar()
    cs[45] = (cs[33].code xor 0x60).toChar()
    cs[43] = (cs[45].code xor 0x5d).toChar()
    cs[39] = (cs[10].code xor 0x54).toChar()
    cs[5] = (cs[18].code xor 0x4d).toChar()
    cs[12] = (cs[54].code xor 0x3d).toChar()
    cs[61] = (cs[3].code xor 0x5f).toChar()
    cs[55] = (cs[2].code xor 0x21).toChar()
    cs[35] = (cs[5].code xor 0xf).toChar()
    cs[21] = (cs[3].code xor 0x16).toChar()
    cs[1] = (cs[40].code xor 0x48).toChar()
    cs[38] = (cs[58].code xor 0x11).toChar()
    cs[20] = (cs[38].code xor 0x1b).toChar()
    cs[60] = (cs[50].code xor 0x5b).toChar()
    cs[27] = (cs[24].code xor 4).toChar()
    cs[17] = (cs[4].code xor 0xd).toChar()
    cs[9] = (cs[7].code xor 0x15).toChar()
    cs[26] = (cs[55].code xor 0x20).toChar()
    cs[25] = (cs[26].code xor 0x1c).toChar()
    cs[8] = (cs[29].code xor 0x39).toChar()
    cs[44] = (cs[7].code xor 2).toChar()
    cs[32] = (cs[49].code xor 0x20).toChar()
    cs[30] = (cs[55].code xor 0x1c).toChar()
    cs[11] = (cs[3].code xor 0xa).toChar()
    cs[13] = (cs[3].code xor 1).toChar()
    cs[28] = (cs[21].code xor 0x5d).toChar()
    cs[48] = (cs[55].code xor 0x20).toChar()
    cs[36] = (cs[35].code xor 0xf).toChar()
    cs[47] = (cs[55].code xor 0x3c).toChar()
    cs[19] = (cs[31].code xor 3).toChar()
    cs[16] = (cs[40].code xor 0x5d).toChar()
    cs[14] = (cs[4].code xor 0x28).toChar()
    cs[22] = (cs[6].code xor 0x35).toChar()
    cs[42] = (cs[28].code xor 0x40).toChar()
    return String(cs).intern()
}
