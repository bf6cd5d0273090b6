/*
 * Saves a remote configuration into its own private preferences file: the values go in as their
 * toString text, and the version goes in only when it is set. The file name and both keys come
 * from companion functions that rebuild them from character arrays on each call. invoke returns
 * the editor after apply, so its changes are already committed to memory.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.sellerex.id.util.RemoteConfiguration
import com.sellerex.id.util.storage.RemoteConfigurationStorage
import kotlin.jvm.internal.Lambda

class SaveRemoteConfigurationAction(val storage: RemoteConfigurationStorage, val configuration: RemoteConfiguration) :
    Lambda<SharedPreferences.Editor>(0), Function0<SharedPreferences.Editor> {

    override fun invoke(): SharedPreferences.Editor {
        val context: Context = storage.context
        // Mode 0 is Context.MODE_PRIVATE; the name comes from this class's companion
        // preferencesName.
        val editor: SharedPreferences.Editor = context.getSharedPreferences(preferencesName(), 0).edit()
        val configuration = this.configuration
        // values is stored as whatever its toString yields; the text is not parsed or checked
        // here.
        val s = configuration.values.toString()
        editor.putString(valuesKey(), s)
        val version = configuration.version
        // With a null version nothing is put under the version key, so a version saved by an
        // earlier call stays in the file.
        if (version != null) {
            editor.putString(versionKey(), version)
        }
        editor.apply()
        // Callers get the editor back after apply; further puts on it take effect only after
        // another apply or commit.
        return editor
    }

    companion object {
        /** The name of the preferences file the remote configuration is kept in. */
        @JvmStatic
        fun preferencesName(): String {
            val cs = CharArray(13)
            // Both constants share their upper bits, so the XOR cancels them and toInt leaves a
            // value that fits in a Char for the first slot, 12.
            cs[12] = (0xffffe7be xor 0xffffe7cd).toInt().toChar()
            cs[5] = (cs[12].code xor 0x15).toChar()
            cs[9] = (cs[12].code xor 0x1d).toChar()
            cs[8] = (cs[5].code xor 3).toChar()
            cs[11] = (cs[12].code xor 0x16).toChar()
            cs[0] = (cs[5].code xor 0x2b).toChar()
            // XOR with 0 copies slot 8 into slot 4 unchanged.
            cs[4] = (cs[8].code xor 0).toChar()
            cs[2] = (cs[12].code xor 0x23).toChar()
            cs[1] = (cs[0].code xor 0x34).toChar()
            cs[10] = (cs[12].code xor 0x10).toChar()
            cs[7] = (cs[1].code xor 0xb).toChar()
            cs[6] = (cs[0].code xor 0x28).toChar()
            cs[3] = (cs[5].code xor 0x14).toChar()
            return String(cs).intern()
        }

        /** The key of the configuration values in that file. */
        @JvmStatic
        fun valuesKey(): String {
            // All 19 slots are filled, starting from slot 13, with each later slot derived from
            // one filled above it, so the order of these lines matters.
            val cs1 = CharArray(19)
            cs1[13] = (0xffffb26a xor 0xffffb218).toInt().toChar()
            cs1[9] = (cs1[13].code xor 0x14).toChar()
            cs1[12] = (cs1[9].code xor 0x13).toChar()
            cs1[2] = (cs1[9].code xor 9).toChar()
            cs1[16] = (cs1[9].code xor 0xf).toChar()
            cs1[11] = (cs1[9].code xor 1).toChar()
            cs1[15] = (cs1[11].code xor 0x13).toChar()
            cs1[10] = (cs1[11].code xor 0xe).toChar()
            cs1[4] = (cs1[11].code xor 2).toChar()
            cs1[18] = (cs1[13].code xor 0x1c).toChar()
            cs1[8] = (cs1[4].code xor 0xb).toChar()
            cs1[3] = (cs1[2].code xor 0x1d).toChar()
            cs1[1] = (cs1[11].code xor 0x13).toChar()
            cs1[7] = (cs1[15].code xor 0x1b).toChar()
            cs1[17] = (cs1[10].code xor 6).toChar()
            cs1[6] = (cs1[4].code xor 0x26).toChar()
            cs1[5] = (cs1[6].code xor 0x27).toChar()
            cs1[0] = (cs1[13].code xor 1).toChar()
            cs1[14] = (cs1[5].code xor 5).toChar()
            return String(cs1).intern()
        }

        /** The key of the configuration version in that file. */
        @JvmStatic
        fun versionKey(): String {
            // The same scheme runs over 26 slots, starting from slot 6.
            val cs2 = CharArray(26)
            cs2[6] = (0xffffd79f xor 0xffffd7dc).toInt().toChar()
            cs2[0] = (cs2[6].code xor 0x30).toChar()
            cs2[20] = (cs2[0].code xor 0x16).toChar()
            cs2[5] = (cs2[0].code xor 0x17).toChar()
            cs2[25] = (cs2[0].code xor 0x1d).toChar()
            cs2[15] = (cs2[20].code xor 0x11).toChar()
            cs2[13] = (cs2[5].code xor 0x16).toChar()
            cs2[14] = (cs2[15].code xor 0x15).toChar()
            // Slots 7 and 2 come from the same slot and mask, so they always hold the same
            // character.
            cs2[7] = (cs2[20].code xor 0xa).toChar()
            cs2[2] = (cs2[20].code xor 0xa).toChar()
            cs2[19] = (cs2[25].code xor 0x38).toChar()
            cs2[24] = (cs2[14].code xor 0xe).toChar()
            cs2[9] = (cs2[19].code xor 0x30).toChar()
            cs2[1] = (cs2[19].code xor 0x22).toChar()
            cs2[11] = (cs2[14].code xor 6).toChar()
            cs2[8] = (cs2[19].code xor 0x38).toChar()
            cs2[21] = (cs2[1].code xor 6).toChar()
            cs2[10] = (cs2[6].code xor 0x2a).toChar()
            cs2[22] = (cs2[2].code xor 0x1c).toChar()
            cs2[18] = (cs2[14].code xor 0xf).toChar()
            cs2[23] = (cs2[11].code xor 0xe).toChar()
            cs2[16] = (cs2[24].code xor 6).toChar()
            cs2[3] = (cs2[18].code xor 0x1c).toChar()
            cs2[17] = (cs2[19].code xor 0x39).toChar()
            cs2[12] = (cs2[13].code xor 7).toChar()
            cs2[4] = (cs2[14].code xor 4).toChar()
            return String(cs2).intern()
        }
    }
}
