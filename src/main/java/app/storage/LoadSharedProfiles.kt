/*
 * Builds a map from scid string to SharedProfile for the given account ids. It merges profiles
 * from ProfileStorage.cachedProfiles with profiles parsed from JSON kept in a private preferences
 * file. An account with no cached entry and no readable stored JSON is simply absent from the
 * result.
 */
package app.storage

import android.content.Context

import com.sellerex.id.api.SharedProfile
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.util.storage.ProfileStorage
import com.sellerex.id.util.storage.toSharedProfile

import org.json.JSONException
import org.json.JSONObject

class LoadSharedProfiles(
    val context: Context,
    val accountIds: List<AccountId>
) : () -> Map<String, SharedProfile> {

    override fun invoke(): Map<String, SharedProfile> {
        // The preferences file name is assembled one character at a time from constants.
        val cs = CharArray(10)
        cs[1] = (0x2b20 xor 0x2b44).toChar()
        cs[8] = (cs[1].code xor 1).toChar()
        cs[6] = (cs[8].code xor 0xc).toChar()
        cs[4] = (cs[1].code xor 0xb).toChar()
        cs[5] = (cs[8].code xor 3).toChar()
        cs[7] = (cs[6].code xor 5).toChar()
        cs[2] = (cs[5].code xor 0x36).toChar()
        cs[9] = (cs[8].code xor 0x16).toChar()
        cs[3] = (cs[4].code xor 0x1d).toChar()
        cs[0] = (cs[5].code xor 0x2f).toChar()
        val prefs = context.getSharedPreferences(String(cs).intern(), Context.MODE_PRIVATE)
        // If getSharedPreferences returns null, only cached profiles can appear.
        val stored: List<SharedProfile> = prefs?.let { prefs ->
            ArrayList<SharedProfile>().apply {
                for (accountId in accountIds) {
                    // The lookup key is accountId.scid; a missing key yields null and the account
                    // is skipped.
                    val str = prefs.getString(accountId.scid, null)
                    val profile: SharedProfile? = if (str != null) {
                        // Malformed JSON becomes null instead of failing the whole load.
                        try { IdProfile(JSONObject(str)).toSharedProfile() } catch (e: JSONException) { null }
                    } else null
                    profile?.let { add(it) }
                }
            }
        } ?: emptyList()
        // Cached entries follow accountIds order; repeated ids collapse to one key in the map.
        val cached = accountIds.mapNotNull { ProfileStorage.cachedProfiles[it] }
        // Cached profiles come first; a stored profile with the same scid replaces the cached one
        return (cached + stored).associateBy { it.scid.scid }
    }
}
