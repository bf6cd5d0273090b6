/*
 * Persists a profile as JSON in a private preferences file under storage.supercellId, then writes
 * a debug log line naming that id. The save goes through editor.apply(), so the method never
 * learns whether the disk write succeeded. The returned Int is the result of Log.d, which is the
 * number of bytes written to the log, not a status of the save.
 */
package app.storage

import android.content.Context
import android.util.Log

import com.sellerex.id.model.IdProfile
import com.sellerex.id.util.storage.ProfileStorage

class SaveProfileToPrefs(
    val storage: ProfileStorage,
    val profile: IdProfile
) : () -> Int {

    override fun invoke(): Int {
        // The preferences file name is assembled one character at a time from constants.
        val cs = CharArray(10)
        cs[0] = (0xffff95af xor 0xffff95e6).toInt().toChar()
        cs[1] = (cs[0].code xor 0x2d).toChar()
        cs[3] = (cs[1].code xor 0x16).toChar()
        cs[2] = (cs[1].code xor 0x34).toChar()
        cs[4] = (cs[0].code xor 0x26).toChar()
        cs[5] = (cs[1].code xor 2).toChar()
        cs[6] = (cs[1].code xor 0xd).toChar()
        cs[8] = (cs[4].code xor 0xa).toChar()
        cs[7] = (cs[3].code xor 0x1e).toChar()
        cs[9] = (cs[1].code xor 0x17).toChar()
        storage.context.getSharedPreferences(String(cs).intern(), Context.MODE_PRIVATE).edit().also { editor ->
            editor.putString(storage.supercellId, profile.toJSONObject().toString())
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, without reporting success or failure.
            editor.apply()
        }
        // A fixed message prefix is built one character at a time, and supercellId is appended to
        // it.
        val cs1 = CharArray(28)
        cs1[8] = (0x4586 xor 0x45a6).toChar()
        cs1[15] = (cs1[8].code xor 0x54).toChar()
        cs1[0] = (cs1[15].code xor 7).toChar()
        cs1[10] = (cs1[8].code xor 0x45).toChar()
        cs1[5] = (cs1[0].code xor 0x53).toChar()
        cs1[17] = (cs1[10].code xor 0xb).toChar()
        cs1[19] = (cs1[10].code xor 0x45).toChar()
        cs1[3] = (cs1[15].code xor 0x11).toChar()
        cs1[1] = (cs1[8].code xor 0x41).toChar()
        cs1[22] = (cs1[1].code xor 0xe).toChar()
        cs1[16] = (cs1[15].code xor 0x11).toChar()
        cs1[21] = (cs1[1].code xor 0x15).toChar()
        cs1[12] = (cs1[5].code xor 0x53).toChar()
        cs1[26] = (cs1[15].code xor 0x11).toChar()
        cs1[7] = (cs1[12].code xor 0x1c).toChar()
        cs1[9] = (cs1[10].code xor 0x15).toChar()
        cs1[4] = (cs1[16].code xor 1).toChar()
        cs1[20] = (cs1[9].code xor 3).toChar()
        cs1[27] = (cs1[19].code xor 0).toChar()
        cs1[23] = (cs1[12].code xor 1).toChar()
        cs1[13] = (cs1[17].code xor 7).toChar()
        cs1[2] = (cs1[1].code xor 0x17).toChar()
        cs1[6] = (cs1[3].code xor 0x11).toChar()
        cs1[25] = (cs1[10].code xor 2).toChar()
        cs1[14] = (cs1[22].code xor 0x1c).toChar()
        cs1[18] = (cs1[3].code xor 0x11).toChar()
        cs1[24] = (cs1[20].code xor 0x12).toChar()
        cs1[11] = (cs1[0].code xor 1).toChar()
        val message = String(cs1).intern() + storage.supercellId
        // The log tag is built the same way from constants.
        val cs2 = CharArray(14)
        cs2[12] = (0xffff9ee5 xor 0xffff9e82).toInt().toChar()
        cs2[10] = (cs2[12].code xor 0x15).toChar()
        cs2[6] = (cs2[12].code xor 2).toChar()
        cs2[7] = (cs2[12].code xor 0x34).toChar()
        cs2[3] = (cs2[6].code xor 3).toChar()
        cs2[11] = (cs2[10].code xor 0x13).toChar()
        cs2[2] = (cs2[11].code xor 0xe).toChar()
        cs2[1] = (cs2[2].code xor 0x1d).toChar()
        cs2[5] = (cs2[6].code xor 9).toChar()
        cs2[0] = (cs2[3].code xor 0x36).toChar()
        cs2[9] = (cs2[3].code xor 9).toChar()
        cs2[13] = (cs2[11].code xor 4).toChar()
        cs2[4] = (cs2[12].code xor 0xe).toChar()
        cs2[8] = (cs2[13].code xor 0x11).toChar()
        // The Int from Log.d becomes the method's result, so callers get the logged byte count.
        return Log.d(String(cs2).intern(), message)
    }
}
