/*
 * Returns one of three values chosen by kind. Kind 0 reads a string field from the body of the
 * game account token. Kind 1 tells whether the young-player login back stack entry forces login,
 * and gives false when there is no entry. Any other kind clears the cached profiles and deletes a
 * shared preferences file.
 */
package com.sellerex.id

import android.content.Context
import app.nativebridge.StringLookup
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginFlowFragment
import com.sellerex.id.util.JwtUtil
import com.sellerex.id.util.storage.ProfileStorage
import org.json.JSONObject

internal class AccountStateProvider(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = 
        when (kind) {
            0 -> JwtUtil.getBody(((target as IdConfiguration)._gameAccountToken))?.let { body ->
                when (val json = body.opt(StringLookup.lookup(3693))) {
                    // A missing key and an explicit JSON null both give null, and a non-string
                    // value also gives null through the safe cast.
                    JSONObject.NULL, null -> null
                    else -> json as? String
                }
            }
            1 -> backStackEntry<YoungPlayerLoginFlowFragment.BackStackEntry>(target as YoungPlayerLoginFlowFragment)?.forcedLogin ?: false
            else -> with(target as Context) {
                ProfileStorage.cachedProfiles.clear()
                deleteSharedPreferences(StringLookup.lookup(3694))
                Unit
            }
        }
}
