/*
 * Adapts InventoryApiClient.handleResponseData into a Function1 bound to one client, so an
 * inventory JSON response can be delivered through a function value. The constructor forwards
 * arity 1, the receiver, the owner class, a method name and signature built at run time, and flags
 * 0 to FunctionReferenceImpl, which keeps them as reflective metadata. invoke does not use that
 * metadata: it casts the receiver and the argument, calls the method itself and returns whatever
 * the method returns.
 */
package com.sellerex.id.api

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Each construction rebuilds the name and signature strings, and intern() makes equal results
 * share one String instance.
 */
internal class InventoryResponseFunction(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, InventoryApiClient::class.java, decodeMethodName(), decodeSignature(), 0),
    Function1<Any?, Any?> {

    override fun invoke(json: Any?): Any? {
        // Throws if the argument is null or not a JSONObject, or if the receiver is not an
        // InventoryApiClient.
        return (receiver as InventoryApiClient).handleResponseData(json as JSONObject)
    }
}

/**
 * Fills an 18-slot array: slot 1 is seeded from two XORed constants, and every other slot is XORed
 * from a slot filled earlier.
 */
private fun decodeMethodName(): String {
    val a = CharArray(18)
    // toChar() keeps only the low 16 bits of the XOR of the two Int values.
    a[1] = (0xffff85a3.toInt() xor 0xffff85c2.toInt()).toChar()
    a[8] = (a[1].code xor 0x12).toChar()
    a[11] = (a[1].code xor 0x0f).toChar()
    a[14] = (a[11].code xor 0x2a).toChar()
    a[4] = (a[14].code xor 0x28).toChar()
    a[17] = (a[14].code xor 0x25).toChar()
    a[3] = (a[1].code xor 0x05).toChar()
    a[10] = (a[3].code xor 0x0b).toChar()
    a[12] = (a[17].code xor 0x12).toChar()
    a[16] = (a[4].code xor 0x18).toChar()
    a[9] = (a[1].code xor 0x11).toChar()
    a[6] = (a[3].code xor 0x36).toChar()
    a[2] = (a[16].code xor 0x1a).toChar()
    a[15] = (a[1].code xor 0x00).toChar()
    a[13] = (a[3].code xor 0x01).toChar()
    a[0] = (a[17].code xor 0x09).toChar()
    a[7] = (a[10].code xor 0x0a).toChar()
    a[5] = (a[17].code xor 0x04).toChar()
    return String(a).intern()
}

private fun decodeSignature(): String {
    val a = CharArray(62)
    // Slot 31 is the only seed, and every later slot traces back to it through chained XORs.
    a[31] = (0xffffa8e0.toInt() xor 0xffffa8af.toInt()).toChar()
    a[13] = (a[31].code xor 0x2a).toChar()
    a[3] = (a[13].code xor 0x01).toChar()
    a[41] = (a[3].code xor 0x28).toChar()
    a[58] = (a[13].code xor 0x00).toChar()
    a[43] = (a[41].code xor 0x3e).toChar()
    a[49] = (a[3].code xor 0x0a).toChar()
    a[6] = (a[41].code xor 0x1e).toChar()
    a[2] = (a[58].code xor 0x0b).toChar()
    a[26] = (a[3].code xor 0x0b).toChar()
    a[16] = (a[41].code xor 0x38).toChar()
    a[27] = (a[3].code xor 0x0a).toChar()
    a[60] = (a[31].code xor 0x3b).toChar()
    a[1] = (a[58].code xor 0x04).toChar()
    a[59] = (a[2].code xor 0x0d).toChar()
    a[48] = (a[59].code xor 0x0c).toChar()
    a[22] = (a[3].code xor 0x03).toChar()
    a[7] = (a[22].code xor 0x02).toChar()
    a[34] = (a[59].code xor 0x01).toChar()
    a[29] = (a[22].code xor 0x2d).toChar()
    a[44] = (a[22].code xor 0x00).toChar()
    a[20] = (a[58].code xor 0x0a).toChar()
    a[10] = (a[16].code xor 0x1b).toChar()
    a[8] = (a[49].code xor 0x1d).toChar()
    a[50] = (a[49].code xor 0x41).toChar()
    a[15] = (a[10].code xor 0x0e).toChar()
    a[51] = (a[22].code xor 0x2d).toChar()
    a[4] = (a[20].code xor 0x03).toChar()
    a[39] = (a[50].code xor 0x14).toChar()
    a[45] = (a[43].code xor 0x5d).toChar()
    a[32] = (a[34].code xor 0x2c).toChar()
    a[21] = (a[7].code xor 0x17).toChar()
    a[19] = (a[59].code xor 0x2f).toChar()
    a[28] = (a[4].code xor 0x43).toChar()
    a[37] = (a[2].code xor 0x0d).toChar()
    a[55] = (a[3].code xor 0x2b).toChar()
    a[5] = (a[39].code xor 0x5e).toChar()
    a[12] = (a[32].code xor 0x3d).toChar()
    a[35] = (a[49].code xor 0x04).toChar()
    a[61] = (a[27].code xor 0x55).toChar()
    a[23] = (a[10].code xor 0x40).toChar()
    a[33] = (a[32].code xor 0x01).toChar()
    a[25] = (a[51].code xor 0x39).toChar()
    a[11] = (a[32].code xor 0x20).toChar()
    a[52] = (a[1].code xor 0x32).toChar()
    a[30] = (a[26].code xor 0x3c).toChar()
    a[47] = (a[55].code xor 0x3c).toChar()
    a[17] = (a[21].code xor 0x13).toChar()
    a[42] = (a[49].code xor 0x01).toChar()
    a[38] = (a[48].code xor 0x1b).toChar()
    a[0] = (a[34].code xor 0x0a).toChar()
    a[40] = (a[15].code xor 0x48).toChar()
    a[54] = (a[10].code xor 0x21).toChar()
    a[53] = (a[40].code xor 0x66).toChar()
    a[46] = (a[23].code xor 0x45).toChar()
    a[9] = (a[59].code xor 0x13).toChar()
    a[18] = (a[48].code xor 0x47).toChar()
    a[36] = (a[44].code xor 0x02).toChar()
    a[56] = (a[12].code xor 0x11).toChar()
    a[24] = (a[33].code xor 0x25).toChar()
    a[57] = (a[18].code xor 0x42).toChar()
    a[14] = (a[59].code xor 0x27).toChar()
    return String(a).intern()
}
