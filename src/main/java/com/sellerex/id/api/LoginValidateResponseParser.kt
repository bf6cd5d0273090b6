/*
 * Wraps the IdLoginValidateResponse constructor as a (JSONObject) -> IdLoginValidateResponse
 * function, so a parser can be handed to code that expects a plain function value. Unlike a bound
 * reference it passes no receiver: the base gets arity 1, the owning class, a companion-built name
 * and signature, and flags of 0. One shared INSTANCE is exposed, and each invoke builds a new
 * response object from the given JSON.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdLoginValidateResponse
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
class LoginValidateResponseParser :
    FunctionReferenceImpl(1, IdLoginValidateResponse::class.java, referenceName(), referenceSignature(), 0),
    (JSONObject) -> IdLoginValidateResponse {

    /**
     * Anything the IdLoginValidateResponse constructor throws for an unexpected object is not
     * caught here and reaches the caller.
     */
    override fun invoke(jsonObject: JSONObject): IdLoginValidateResponse {
        return IdLoginValidateResponse(jsonObject)
    }

    companion object {
        @JvmField
        val INSTANCE = LoginValidateResponseParser()

        private fun referenceName(): String {
            // Builds a 6-character name from a seed in slot 3. Each remaining slot is an XOR of a
            // slot already set above it, so the lines must keep this order.
            val chars = CharArray(6)
            chars[3] = (0xffffcecc xor 0xffffcea5).toInt().toChar()
            chars[0] = (chars[3].code xor 0x55).toChar()
            chars[1] = (chars[0].code xor 0x55).toChar()
            chars[4] = (chars[3].code xor 0x1d).toChar()
            chars[2] = (chars[1].code xor 7).toChar()
            chars[5] = (chars[0].code xor 2).toChar()
            return String(chars).intern()
        }

        private fun referenceSignature(): String {
            // Builds the 30-character signature the same way: slot 23 is seeded first and the rest
            // follow in written order.
            val chars = CharArray(30)
            chars[23] = (0xa2 xor 0xc8).toChar()
            // XOR with 0 copies slot 23 into slot 12 unchanged.
            chars[12] = (chars[23].code xor 0).toChar()
            chars[3] = (chars[12].code xor 3).toChar()
            chars[27] = (chars[12].code xor 0x51).toChar()
            chars[26] = (chars[3].code xor 0x1d).toChar()
            chars[29] = (chars[12].code xor 0x3c).toChar()
            chars[9] = (chars[27].code xor 0x49).toChar()
            chars[18] = (chars[12].code xor 0x39).toChar()
            chars[11] = (chars[3].code xor 0x46).toChar()
            chars[15] = (chars[3].code xor 7).toChar()
            chars[10] = (chars[26].code xor 0x13).toChar()
            chars[6] = (chars[10].code xor 0x4f).toChar()
            chars[28] = (chars[12].code xor 0x43).toChar()
            chars[4] = (chars[18].code xor 0x27).toChar()
            chars[2] = (chars[6].code xor 0x46).toChar()
            chars[21] = (chars[9].code xor 0x3d).toChar()
            chars[16] = (chars[15].code xor 0x41).toChar()
            chars[7] = (chars[2].code xor 0x22).toChar()
            chars[1] = (chars[11].code xor 0x46).toChar()
            chars[14] = (chars[16].code xor 0x40).toChar()
            chars[17] = (chars[14].code xor 0x25).toChar()
            chars[13] = (chars[4].code xor 7).toChar()
            chars[0] = (chars[18].code xor 0x6f).toChar()
            chars[24] = (chars[16].code xor 0x4a).toChar()
            chars[19] = (chars[12].code xor 0x25).toChar()
            chars[5] = (chars[4].code xor 0x4a).toChar()
            chars[25] = (chars[14].code xor 0xc).toChar()
            chars[20] = (chars[6].code xor 0x66).toChar()
            chars[8] = (chars[28].code xor 0x46).toChar()
            chars[22] = (chars[25].code xor 1).toChar()
            return String(chars).intern()
        }
    }
}
