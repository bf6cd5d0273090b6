/*
 * Supplies a single, receiver-less function object that turns a response JSONObject into an
 * IdProfileImageStatus. The FunctionReferenceImpl base receives arity 1, IdProfileImageStatus as
 * the owner class, and name and signature strings built by the private char helpers. Because the
 * helpers take no arguments, those strings come out the same every time and are computed once,
 * when the object initialises.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdProfileImageStatus
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

private object IdProfileImageStatusChars {
    /**
     * Both seed operands are constants, so the result is fixed. Each later slot XORs an already
     * filled slot, which means the statement order must be kept.
     */
    fun statusNameChars(): CharArray {
        val cs = CharArray(6)
        cs[2] = (0x26a0 xor 0x26ce).toChar()
        cs[0] = (cs[2].code xor 82).toChar()
        cs[5] = (cs[0].code xor 2).toChar()
        cs[3] = (cs[2].code xor 7).toChar()
        cs[1] = (cs[2].code xor 7).toChar()
        cs[4] = (cs[0].code xor 72).toChar()
        return cs
    }

    /**
     * Same fixed, constant-seeded XOR chain over 30 slots. It is interned into the signature
     * string for the constructor reference.
     */
    fun statusSignatureChars(): CharArray {
        val cs = CharArray(30)
        cs[26] = (0x477c xor 0x4708).toChar()
        cs[0] = (cs[26].code xor 72).toChar()
        cs[3] = (cs[0].code xor 85).toChar()
        cs[29] = (cs[3].code xor 63).toChar()
        cs[10] = (cs[3].code xor 14).toChar()
        cs[14] = (cs[26].code xor 27).toChar()
        cs[9] = (cs[14].code xor 29).toChar()
        cs[13] = (cs[0].code xor 79).toChar()
        cs[8] = (cs[14].code xor 0).toChar()
        cs[25] = (cs[9].code xor 17).toChar()
        cs[21] = (cs[29].code xor 25).toChar()
        cs[19] = (cs[13].code xor 60).toChar()
        cs[22] = (cs[9].code xor 16).toChar()
        cs[4] = (cs[26].code xor 0).toChar()
        cs[12] = (cs[22].code xor 8).toChar()
        cs[15] = (cs[26].code xor 26).toChar()
        cs[6] = (cs[0].code xor 20).toChar()
        cs[5] = (cs[19].code xor 113).toChar()
        cs[16] = (cs[10].code xor 72).toChar()
        cs[24] = (cs[19].code xor 42).toChar()
        cs[11] = (cs[9].code xor 93).toChar()
        cs[2] = (cs[9].code xor 28).toChar()
        cs[27] = (cs[8].code xor 84).toChar()
        cs[1] = (cs[26].code xor 29).toChar()
        cs[28] = (cs[0].code xor 21).toChar()
        cs[7] = (cs[5].code xor 114).toChar()
        cs[17] = (cs[21].code xor 5).toChar()
        cs[23] = (cs[8].code xor 5).toChar()
        cs[18] = (cs[19].code xor 28).toChar()
        cs[20] = (cs[6].code xor 102).toChar()
        return cs
    }
}

/**
 * Constructor reference that builds an IdProfileImageStatus from response JSON.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
object IdProfileImageStatusParser : FunctionReferenceImpl(1, IdProfileImageStatus::class.java, String(IdProfileImageStatusChars.statusNameChars()).intern(), String(IdProfileImageStatusChars.statusSignatureChars()).intern(), 0),
    Function1<JSONObject, IdProfileImageStatus> {
    /**
     * Each call builds a new IdProfileImageStatus from the given JSON. Nothing is cached, and no
     * validation happens in this object.
     */
    override fun invoke(p1: JSONObject): IdProfileImageStatus {
        return IdProfileImageStatus(p1)
    }
}
