/*
 * Builds one immutable record of a friend request sent to an app account from a single JSON
 * object. The constructor reads the account, an optional name, a two-part image and a nested
 * relationship object. The key builders rebuild their strings on every call. Absent, null or
 * non-string name and image values become null. A missing relationship object, or one that does
 * not parse to RequestSent, raises a JSONException out of the constructor.
 */
package com.sellerex.id.model

import org.json.JSONException
import org.json.JSONObject

// JSON keys and the error text are assembled at runtime from XOR-ed characters.
private fun nameKey(): String {
    // Each builder seeds one slot from a constant pair and fills every other slot from a slot set
    // earlier, so the assignment order matters: reordering would read a slot that is still zero.
    val cs = CharArray(4)
    cs[0] = (0xfffff2c0.toInt() xor 0xfffff2ae.toInt()).toChar()
    cs[3] = (cs[0].code xor 0xb).toChar()
    cs[1] = (cs[0].code xor 0xf).toChar()
    cs[2] = (cs[1].code xor 0xc).toChar()
    // intern returns the pooled instance, so repeated calls yield the same String object even
    // though the characters are rebuilt each time.
    return String(cs).intern()
}

/**
 * Supplies the key whose value becomes the first argument of ProfileImage.create in jsonImage.
 */
private fun firstImageKey(): String {
    val cs = CharArray(11)
    cs[5] = (0xffffccce.toInt() xor 0xffffccbc.toInt()).toChar()
    cs[6] = (cs[5].code xor 0x3b).toChar()
    cs[9] = (cs[5].code xor 0x15).toChar()
    cs[1] = (cs[6].code xor 0x3f).toChar()
    cs[10] = (cs[6].code xor 0x2c).toChar()
    cs[0] = (cs[1].code xor 0x17).toChar()
    cs[8] = (cs[6].code xor 0x28).toChar()
    cs[7] = (cs[1].code xor 0x1b).toChar()
    cs[2] = (cs[7].code xor 0xc).toChar()
    cs[4] = (cs[6].code xor 0x28).toChar()
    cs[3] = (cs[2].code xor 0x15).toChar()
    return String(cs).intern()
}

/**
 * Supplies the key whose value becomes the second argument of ProfileImage.create in jsonImage.
 */
private fun secondImageKey(): String {
    val cs = CharArray(8)
    cs[5] = (0xfffffa7f.toInt() xor 0xfffffa2a.toInt()).toChar()
    cs[0] = (cs[5].code xor 0x3c).toChar()
    cs[7] = (cs[0].code xor 0x25).toChar()
    cs[2] = (cs[7].code xor 0x2d).toChar()
    cs[1] = (cs[0].code xor 4).toChar()
    cs[4] = (cs[0].code xor 0xc).toChar()
    cs[6] = (cs[0].code xor 0x3b).toChar()
    cs[3] = (cs[4].code xor 2).toChar()
    return String(cs).intern()
}

/**
 * Supplies the key of the nested object that jsonRelationship requires to be present.
 */
private fun relationshipKey(): String {
    val cs = CharArray(12)
    cs[11] = (0xffffe0cc.toInt() xor 0xffffe0bc.toInt()).toChar()
    cs[7] = (cs[11].code xor 0x1e).toChar()
    cs[10] = (cs[7].code xor 7).toChar()
    cs[9] = (cs[7].code xor 6).toChar()
    cs[1] = (cs[11].code xor 0x15).toChar()
    cs[2] = (cs[1].code xor 9).toChar()
    cs[3] = (cs[10].code xor 8).toChar()
    cs[4] = (cs[10].code xor 0x1d).toChar()
    cs[6] = (cs[2].code xor 3).toChar()
    cs[8] = (cs[9].code xor 0x1b).toChar()
    cs[5] = (cs[6].code xor 6).toChar()
    cs[0] = (cs[5].code xor 0x1b).toChar()
    return String(cs).intern()
}

/**
 * Supplies the 24-character text that follows the rejected status in the exception message.
 */
private fun notRequestSentSuffix(): String {
    val cs = CharArray(24)
    cs[10] = (0xffffc205.toInt() xor 0xffffc271.toInt()).toChar()
    cs[5] = (cs[10].code xor 1).toChar()
    cs[9] = (cs[5].code xor 0x1a).toChar()
    cs[4] = (cs[9].code xor 0x1b).toChar()
    cs[7] = (cs[10].code xor 0x54).toChar()
    cs[20] = (cs[9].code xor 0x3c).toChar()
    cs[11] = (cs[4].code xor 0x54).toChar()
    cs[13] = (cs[10].code xor 0x31).toChar()
    cs[22] = (cs[4].code xor 0x3a).toChar()
    cs[15] = (cs[20].code xor 6).toChar()
    cs[16] = (cs[11].code xor 0x65).toChar()
    cs[18] = (cs[10].code xor 0x20).toChar()
    cs[19] = (cs[4].code xor 0x2b).toChar()
    cs[8] = (cs[20].code xor 0x3d).toChar()
    cs[2] = (cs[19].code xor 0x2b).toChar()
    cs[12] = (cs[4].code xor 0x26).toChar()
    cs[23] = (cs[13].code xor 0x11).toChar()
    cs[6] = (cs[4].code xor 7).toChar()
    cs[0] = (cs[15].code xor 0x75).toChar()
    cs[3] = (cs[8].code xor 0xf).toChar()
    cs[21] = (cs[0].code xor 0x65).toChar()
    cs[17] = (cs[21].code xor 0x16).toChar()
    cs[14] = (cs[8].code xor 0x3f).toChar()
    cs[1] = (cs[16].code xor 0x36).toChar()
    return String(cs).intern()
}

/**
 * opt gives null for a missing key, and the filter and safe cast turn JSONObject.NULL or any
 * non-String into null, so a numeric 5 yields null, not "5".
 */
private fun optionalString(json: JSONObject, key: String) = (json.opt(key)?.takeIf { it != JSONObject.NULL } as? String)
private fun jsonName(json: JSONObject): String? = optionalString(json, nameKey())
private fun jsonImage(json: JSONObject) = ProfileImage.create(optionalString(json, firstImageKey()), optionalString(json, secondImageKey()))
private fun jsonRelationship(json: JSONObject): IdRelationshipStatus.Acquaintance.RequestSent {
    // getJSONObject throws JSONException when the key is missing or its value is not an object.
    val relationshipJson = json.getJSONObject(relationshipKey())
    val status = IdRelationshipStatus.parseJson(relationshipJson)
    // Any other parsed status, such as Friends, is rejected with a message made of the status's
    // toString followed by the fixed suffix.
    return status as? IdRelationshipStatus.Acquaintance.RequestSent ?: throw JSONException(status.toString() + notRequestSentSuffix())
}

data class IdFriendRequestSentToAppAccount(
    val account: IdAppAccount, val name: String?, val image: ProfileImage,
    val relationship: IdRelationshipStatus.Acquaintance.RequestSent
) {
    /**
     * Arguments are evaluated top to bottom, so a failing account parse throws before the other
     * fields are read. Exceptions are not caught here, and IdFriends.parse catches only
     * JSONException and ParseException.
     */
    constructor(json: JSONObject) : this(
        account = IdAppAccount.parse(json),
        name = jsonName(json),
        image = jsonImage(json),
        relationship = jsonRelationship(json)
    )
}
