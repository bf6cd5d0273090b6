/*
 * Exposes IdSubscriptions.Scope.Companion.parse as a one-argument function reference bound to the
 * companion object, typed (JSONObject) -> Any? so it can be handed to code that maps JSON objects.
 * Its name and signature strings are assembled by two private helpers from XOR-chained char arrays
 * rather than written as literals. invoke forwards each JSON object to the companion's parse and
 * returns that result unchanged.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdSubscriptions
import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * The companion becomes the bound receiver; the owner class, name and signature go to
 * FunctionReferenceImpl as the reference's reflection metadata.
 */
class SubscriptionScopeParser(companion: IdSubscriptions.Scope.Companion) : FunctionReferenceImpl(
    1,
    companion,
    IdSubscriptions.Scope.Companion::class.java,
    scopeParseName(),
    scopeParseSignature(),
    0
), (JSONObject) -> Any? {

    override fun invoke(p1: JSONObject): Any? {
        // This cast cannot fail for instances built through this constructor, because the
        // parameter type already guarantees a non-null Scope.Companion; exceptions thrown by parse
        // propagate to the caller.
        return (receiver as IdSubscriptions.Scope.Companion).parse(p1)
    }
}

// Name of the referenced function, assembled at runtime
private fun scopeParseName(): String {
    // Seeded by the constant pair in cs[3]; the other four slots each derive from an already
    // written slot, so cs[3] must come first and cs[4] must precede cs[1].
    val cs = CharArray(5)
    cs[3] = (0x489b xor 0x48e8).toChar()
    cs[2] = (cs[3].code xor 1).toChar()
    cs[4] = (cs[3].code xor 0x16).toChar()
    cs[1] = (cs[4].code xor 4).toChar()
    cs[0] = (cs[3].code xor 3).toChar()
    return String(cs).intern()
}

// Signature of the referenced function, assembled at runtime
private fun scopeParseSignature(): String {
    // Fills 74 slots seeded from cs1[9]; each later line reads only slots set above it, which
    // fixes the order of these statements.
    val cs1 = CharArray(74)
    cs1[9] = (0x3d36 xor 0x3d51).toChar()
    cs1[42] = (cs1[9].code xor 0x48).toChar()
    cs1[40] = (cs1[42].code xor 0x43).toChar()
    cs1[11] = (cs1[40].code xor 6).toChar()
    cs1[34] = (cs1[42].code xor 0x5a).toChar()
    cs1[6] = (cs1[42].code xor 0x63).toChar()
    cs1[55] = (cs1[9].code xor 0x12).toChar()
    cs1[1] = (cs1[42].code xor 0x4e).toChar()
    cs1[69] = (cs1[9].code xor 4).toChar()
    cs1[61] = (cs1[40].code xor 0x1c).toChar()
    cs1[66] = (cs1[11].code xor 0x19).toChar()
    cs1[19] = (cs1[69].code xor 0x2d).toChar()
    cs1[4] = (cs1[19].code xor 0x2b).toChar()
    cs1[3] = (cs1[42].code xor 0x5c).toChar()
    cs1[16] = (cs1[9].code xor 0x2d).toChar()
    cs1[18] = (cs1[9].code xor 0x28).toChar()
    cs1[64] = (cs1[4].code xor 0xa).toChar()
    cs1[58] = (cs1[42].code xor 0x4c).toChar()
    cs1[67] = (cs1[4].code xor 0x41).toChar()
    cs1[5] = (cs1[1].code xor 0x49).toChar()
    cs1[33] = (cs1[6].code xor 0x3f).toChar()
    cs1[63] = (cs1[67].code xor 0x4d).toChar()
    cs1[72] = (cs1[1].code xor 4).toChar()
    cs1[45] = (cs1[34].code xor 0x5a).toChar()
    cs1[23] = (cs1[9].code xor 2).toChar()
    cs1[52] = (cs1[34].code xor 0x3c).toChar()
    cs1[70] = (cs1[6].code xor 0x23).toChar()
    cs1[59] = (cs1[45].code xor 0x5d).toChar()
    cs1[28] = (cs1[66].code xor 0x3f).toChar()
    cs1[36] = (cs1[69].code xor 6).toChar()
    cs1[73] = (cs1[5].code xor 0x13).toChar()
    // XOR with 0 copies cs1[33] unchanged.
    cs1[12] = (cs1[33].code xor 0).toChar()
    cs1[37] = (cs1[58].code xor 0x11).toChar()
    cs1[29] = (cs1[64].code xor 0xc).toChar()
    cs1[17] = (cs1[40].code xor 0x3f).toChar()
    cs1[56] = (cs1[72].code xor 7).toChar()
    cs1[15] = (cs1[70].code xor 0x40).toChar()
    cs1[68] = (cs1[67].code xor 0x77).toChar()
    cs1[10] = (cs1[4].code xor 0x4a).toChar()
    cs1[39] = (cs1[68].code xor 0x36).toChar()
    cs1[49] = (cs1[15].code xor 0x4a).toChar()
    cs1[35] = (cs1[52].code xor 0x39).toChar()
    cs1[54] = (cs1[66].code xor 0x20).toChar()
    cs1[25] = (cs1[39].code xor 0x11).toChar()
    cs1[50] = (cs1[59].code xor 0x1e).toChar()
    cs1[41] = (cs1[66].code xor 0x1f).toChar()
    cs1[53] = (cs1[50].code xor 8).toChar()
    cs1[24] = (cs1[59].code xor 0x11).toChar()
    cs1[47] = (cs1[69].code xor 0xc).toChar()
    cs1[2] = (cs1[29].code xor 0x11).toChar()
    cs1[38] = (cs1[15].code xor 0x4c).toChar()
    cs1[32] = (cs1[73].code xor 0x14).toChar()
    cs1[27] = (cs1[42].code xor 6).toChar()
    cs1[14] = (cs1[54].code xor 0x3d).toChar()
    cs1[21] = (cs1[52].code xor 0x2b).toChar()
    cs1[65] = (cs1[27].code xor 0x47).toChar()
    cs1[46] = (cs1[36].code xor 8).toChar()
    cs1[31] = (cs1[67].code xor 0x49).toChar()
    cs1[7] = (cs1[53].code xor 0xb).toChar()
    cs1[20] = (cs1[5].code xor 0x67).toChar()
    cs1[8] = (cs1[28].code xor 0x3e).toChar()
    cs1[13] = (cs1[8].code xor 0x1d).toChar()
    cs1[51] = (cs1[2].code xor 0x5d).toChar()
    cs1[44] = (cs1[67].code xor 0x40).toChar()
    cs1[48] = (cs1[7].code xor 0xb).toChar()
    cs1[62] = (cs1[36].code xor 0x11).toChar()
    cs1[43] = (cs1[65].code xor 7).toChar()
    cs1[26] = (cs1[33].code xor 0x48).toChar()
    cs1[60] = (cs1[16].code xor 0x23).toChar()
    cs1[71] = (cs1[51].code xor 0x5f).toChar()
    cs1[57] = (cs1[16].code xor 0x39).toChar()
    cs1[0] = (cs1[69].code xor 0x13).toChar()
    cs1[22] = (cs1[60].code xor 3).toChar()
    cs1[30] = (cs1[18].code xor 0x20).toChar()
    // Interned, so every call returns the same pooled instance for equal content.
    return String(cs1).intern()
}
