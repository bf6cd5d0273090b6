/*
 * Saves one client state as JSON text in a private preferences file, keyed by the storage's id
 * string, then writes a debug log entry. The file name, the log tag and the log message prefix are
 * each rebuilt from character arrays on every call. invoke returns the Int that Log.d gives back.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.sellerex.id.model.ClientState
import com.sellerex.id.util.storage.ClientStateStorage
import kotlin.jvm.internal.Lambda

class SaveClientStateAction(val storage: ClientStateStorage, val state: ClientState) : Lambda<Int>(0), Function0<Int> {

    override fun invoke(): Int {
        val storage = this.storage
        val context: Context = storage.context
        // Mode 0 is Context.MODE_PRIVATE; the file name comes from this class's own
        // preferencesName, not the one in SaveRemoteConfigurationAction.
        val editor: SharedPreferences.Editor = context.getSharedPreferences(preferencesName(), 0).edit()
        editor.putString(storage.supercellId, state.toJSONObject().toString())
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the log below may run before the file is written.
        editor.apply()
        // Slot 17 is set from an XOR of two constants, and every other one of the 28 slots is set
        // from a slot filled above it, so these lines must keep their order; XOR with 0, as for
        // slot 24, copies slot 1 unchanged.
        val cs1 = CharArray(28)
        cs1[17] = (0x6630 xor 0x665e).toChar()
        cs1[1] = (cs1[17].code xor 0xf).toChar()
        cs1[19] = (cs1[1].code xor 0x41).toChar()
        cs1[21] = (cs1[19].code xor 0x54).toChar()
        cs1[27] = (cs1[21].code xor 0x54).toChar()
        cs1[14] = (cs1[21].code xor 7).toChar()
        cs1[12] = (cs1[17].code xor 0x1d).toChar()
        cs1[11] = (cs1[12].code xor 1).toChar()
        cs1[13] = (cs1[11].code xor 0x1b).toChar()
        cs1[22] = (cs1[1].code xor 0xe).toChar()
        cs1[18] = (cs1[12].code xor 7).toChar()
        cs1[7] = (cs1[14].code xor 0x1c).toChar()
        cs1[2] = (cs1[14].code xor 5).toChar()
        cs1[20] = (cs1[22].code xor 0x1c).toChar()
        cs1[16] = (cs1[17].code xor 0xb).toChar()
        cs1[15] = (cs1[17].code xor 0x1a).toChar()
        cs1[24] = (cs1[1].code xor 0).toChar()
        cs1[3] = (cs1[20].code xor 0x16).toChar()
        cs1[0] = (cs1[14].code xor 0).toChar()
        cs1[26] = (cs1[7].code xor 0xa).toChar()
        cs1[5] = (cs1[2].code xor 0x56).toChar()
        cs1[6] = (cs1[16].code xor 0x11).toChar()
        cs1[25] = (cs1[18].code xor 0x13).toChar()
        cs1[8] = (cs1[13].code xor 0x49).toChar()
        cs1[4] = (cs1[5].code xor 0x44).toChar()
        cs1[9] = (cs1[12].code xor 3).toChar()
        cs1[10] = (cs1[25].code xor 2).toChar()
        cs1[23] = (cs1[26].code xor 0x17).toChar()
        val s = String(cs1).intern()
        // The log message is that prefix followed directly by the id string, with no separator.
        val s1 = StringBuilder(s).append(storage.supercellId).toString()
        val cs2 = CharArray(18)
        // The 18-character tag is built the same way, starting from slot 6.
        cs2[6] = (0x74df xor 0x748c).toChar()
        cs2[8] = (cs2[6].code xor 0x32).toChar()
        cs2[13] = (cs2[8].code xor 0xe).toChar()
        cs2[9] = (cs2[6].code xor 0x27).toChar()
        cs2[4] = (cs2[9].code xor 0x1a).toChar()
        cs2[3] = (cs2[13].code xor 0xa).toChar()
        cs2[0] = (cs2[6].code xor 0x10).toChar()
        cs2[5] = (cs2[0].code xor 0x37).toChar()
        cs2[17] = (cs2[5].code xor 0x11).toChar()
        cs2[15] = (cs2[5].code xor 0x15).toChar()
        cs2[7] = (cs2[8].code xor 0x15).toChar()
        cs2[2] = (cs2[9].code xor 0x1d).toChar()
        cs2[12] = (cs2[3].code xor 0x11).toChar()
        cs2[11] = (cs2[8].code xor 0x32).toChar()
        cs2[14] = (cs2[5].code xor 6).toChar()
        cs2[1] = (cs2[13].code xor 3).toChar()
        cs2[16] = (cs2[11].code xor 0x34).toChar()
        cs2[10] = (cs2[14].code xor 0x17).toChar()
        return Log.d(String(cs2).intern(), s1)
    }

    companion object {
        /** The name of the preferences file the client states are kept in. */
        @JvmStatic
        fun preferencesName(): String {
            // All 11 slots are filled, each from slot 10 or from a slot derived from it.
            val cs = CharArray(11)
            cs[10] = (0x1c9e xor 0x1cfb).toChar()
            cs[4] = (cs[10].code xor 0xb).toChar()
            cs[8] = (cs[10].code xor 4).toChar()
            cs[0] = (cs[10].code xor 0x26).toChar()
            cs[6] = (cs[0].code xor 0x10).toChar()
            cs[7] = (cs[4].code xor 0x1a).toChar()
            cs[3] = (cs[7].code xor 0x11).toChar()
            cs[5] = (cs[7].code xor 0).toChar()
            cs[2] = (cs[7].code xor 0x1d).toChar()
            cs[1] = (cs[10].code xor 9).toChar()
            cs[9] = (cs[8].code xor 0x15).toChar()
            return String(cs).intern()
        }
    }
}
