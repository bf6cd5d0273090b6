/*
 * Exposes the IdLoginValidateResponse(JSONObject) constructor as a one-argument function object.
 * It is an unbound function reference, and IdLoginValidateResponse is its owner class. The name
 * and signature strings come from two XOR-built char arrays. Because it is a singleton object,
 * both helpers run once, when the object is first initialized.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import com.sellerex.id.model.IdLoginValidateResponse

import org.json.JSONObject

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
internal object LoginValidateFunction: FunctionReferenceImpl(1, IdLoginValidateResponse::class.java,
    loginValidateName(),
    loginValidateSignature(), 0), Function1<JSONObject, IdLoginValidateResponse> {
    /**
     * Each call builds a new response from the given JSON.
     */
    override fun invoke(p1: JSONObject) = IdLoginValidateResponse(p1)
}

/**
 * Six characters are seeded at cs[4]. cs[0] is derived from cs[4], and cs[1] and cs[2] are derived
 * from cs[0], so cs[0] must be assigned before them.
 */
private fun loginValidateName(): String {
    val cs = CharArray(6)
    cs[4] = (0x4648 xor 0x463c).toChar()
    cs[3] = (cs[4].code xor 0x1d).toChar()
    cs[5] = (cs[4].code xor 0x4a).toChar()
    cs[0] = (cs[4].code xor 0x48).toChar()
    cs[1] = (cs[0].code xor 0x55).toChar()
    cs[2] = (cs[0].code xor 0x52).toChar()
    return String(cs).intern()
}

/**
 * Thirty characters are seeded at cs[2]. cs[15] is cs[2] xor 0, so it copies cs[2]. cs[12] is
 * cs[23] xor 0, and cs[23] is cs[2] xor 4, so cs[12] equals cs[2] xor 4.
 */
private fun loginValidateSignature(): String {
    val cs = CharArray(30)
    cs[2] = (0x652 xor 0x63c).toChar()
    cs[15] = (cs[2].code xor 0).toChar()
    cs[21] = (cs[2].code xor 0x21).toChar()
    cs[29] = (cs[15].code xor 0x38).toChar()
    cs[19] = (cs[29].code xor 0x19).toChar()
    cs[23] = (cs[2].code xor 4).toChar()
    cs[4] = (cs[19].code xor 0x3b).toChar()
    cs[10] = (cs[21].code xor 0x28).toChar()
    cs[5] = (cs[2].code xor 0x50).toChar()
    cs[25] = (cs[15].code xor 0xd).toChar()
    cs[8] = (cs[2].code xor 1).toChar()
    cs[16] = (cs[5].code xor 0x11).toChar()
    cs[7] = (cs[21].code xor 3).toChar()
    cs[27] = (cs[25].code xor 0x58).toChar()
    cs[1] = (cs[10].code xor 0xe).toChar()
    cs[20] = (cs[25].code xor 0x2d).toChar()
    cs[14] = (cs[16].code xor 0x40).toChar()
    cs[13] = (cs[14].code xor 0x1c).toChar()
    cs[11] = (cs[7].code xor 0x63).toChar()
    cs[26] = (cs[10].code xor 0x13).toChar()
    cs[12] = (cs[23].code xor 0).toChar()
    cs[24] = (cs[20].code xor 0x2b).toChar()
    cs[9] = (cs[20].code xor 0x3c).toChar()
    cs[3] = (cs[9].code xor 0x1b).toChar()
    cs[18] = (cs[26].code xor 0x27).toChar()
    cs[17] = (cs[10].code xor 0x2d).toChar()
    cs[0] = (cs[8].code xor 0x53).toChar()
    cs[28] = (cs[10].code xor 0x4e).toChar()
    cs[6] = (cs[24].code xor 0x4d).toChar()
    cs[22] = (cs[12].code xor 8).toChar()
    return String(cs).intern()
}
