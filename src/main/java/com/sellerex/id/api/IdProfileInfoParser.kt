/*
 * Provides IdProfileInfo's single-JSONObject constructor as a shared Function1 object, for code
 * that turns parsed JSON into profile models through a function value. No receiver is passed to
 * FunctionReferenceImpl, so the reference is unbound, and invoke simply builds a new IdProfileInfo
 * from its argument.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdProfileInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
internal object IdProfileInfoParser : FunctionReferenceImpl(1, IdProfileInfo::class.java, decodeMethodName(), decodeSignature(), 0), Function1<Any, Any> {
    override fun invoke(json: Any): Any {
        // An argument that is not a JSONObject throws ClassCastException; every call returns a new
        // IdProfileInfo.
        return IdProfileInfo(json as JSONObject)
    }
}

/**
 * Assembles a six-character name by XOR from one seeded slot and interns it for
 * FunctionReferenceImpl.
 */
private fun decodeMethodName(): String {
    val a = CharArray(6)
    a[1] = (0x4101 xor 0x4168).toChar()
    a[0] = (a[1].code xor 0x55).toChar()
    a[2] = (a[1].code xor 0x07).toChar()
    a[4] = (a[2].code xor 0x1a).toChar()
    a[5] = (a[1].code xor 0x57).toChar()
    a[3] = (a[1].code xor 0x00).toChar()
    return String(a).intern()
}

private fun decodeSignature(): String {
    val a = CharArray(30)
    a[27] = (0xdea xor 0xdd1).toChar()
    a[25] = (a[27].code xor 0x58).toChar()
    a[15] = (a[27].code xor 0x55).toChar()
    a[29] = (a[15].code xor 0x38).toChar()
    a[11] = (a[29].code xor 0x79).toChar()
    a[5] = (a[25].code xor 0x5d).toChar()
    a[28] = (a[11].code xor 0x06).toChar()
    a[19] = (a[5].code xor 0x71).toChar()
    a[2] = (a[15].code xor 0x00).toChar()
    a[16] = (a[28].code xor 0x06).toChar()
    a[8] = (a[25].code xor 0x0c).toChar()
    a[4] = (a[11].code xor 0x5b).toChar()
    a[18] = (a[15].code xor 0x3d).toChar()
    a[3] = (a[18].code xor 0x3a).toChar()
    a[6] = (a[25].code xor 0x4b).toChar()
    a[17] = (a[8].code xor 0x25).toChar()
    a[12] = (a[28].code xor 0x43).toChar()
    a[14] = (a[3].code xor 0x06).toChar()
    a[23] = (a[6].code xor 0x42).toChar()
    a[22] = (a[23].code xor 0x08).toChar()
    a[0] = (a[14].code xor 0x53).toChar()
    a[26] = (a[23].code xor 0x1e).toChar()
    a[21] = (a[23].code xor 0x25).toChar()
    a[13] = (a[8].code xor 0x1c).toChar()
    a[1] = (a[18].code xor 0x3a).toChar()
    a[10] = (a[3].code xor 0x0e).toChar()
    a[24] = (a[28].code xor 0x4c).toChar()
    a[9] = (a[1].code xor 0x1b).toChar()
    a[20] = (a[10].code xor 0x29).toChar()
    a[7] = (a[19].code xor 0x03).toChar()
    return String(a).intern()
}
