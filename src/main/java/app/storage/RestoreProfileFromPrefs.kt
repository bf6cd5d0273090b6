/*
 * Restores the profile kept in a private preferences file under storage.supercellId. It parses the
 * stored JSON into an IdProfile, dispatches ResetFromPersistentStorage to storage and then sets
 * the badge's onboarding flag. It returns Unit on success and null when the preferences are null,
 * the key is absent or the JSON is malformed.
 */
package app.storage

import android.content.Context

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.util.storage.ProfileStorage

import org.json.JSONException
import org.json.JSONObject

class RestoreProfileFromPrefs(val storage: ProfileStorage) : () -> Unit? {

    override fun invoke(): Unit? {
        // The preferences file name is assembled one character at a time from constants.
        val cs = CharArray(10)
        cs[0] = (0x696d xor 0x6924).toChar()
        cs[5] = (cs[0].code xor 0x2f).toChar()
        cs[8] = (cs[0].code xor 0x2c).toChar()
        cs[9] = (cs[8].code xor 0x16).toChar()
        cs[6] = (cs[5].code xor 0xf).toChar()
        cs[2] = (cs[6].code xor 0x39).toChar()
        cs[1] = (cs[5].code xor 2).toChar()
        cs[4] = (cs[9].code xor 0x1c).toChar()
        cs[3] = (cs[0].code xor 0x3b).toChar()
        cs[7] = (cs[3].code xor 0x1e).toChar()
        return storage.context.getSharedPreferences(String(cs).intern(), Context.MODE_PRIVATE)?.getString(storage.supercellId, null)?.let { str ->
            val profile: IdProfile? = try { IdProfile(JSONObject(str)) } catch (e: JSONException) { null }
            profile?.let { profile ->
                storage.action(ProfileStorage.Action.ResetFromPersistentStorage(profile))
                SupercellId.sharedServices.notificationBadge.setNeedsOnboardingTo(profile.needsOnboarding)
            }
        }
    }
}
