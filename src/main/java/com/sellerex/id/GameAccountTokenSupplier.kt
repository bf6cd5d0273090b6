/*
 * Kind 0 returns a string field from the body of the configuration's game account token. It gives
 * null when the token has no body or the field is missing, JSON null or not a string. Any other
 * kind builds a new CustomProfileImageManager for the given profile image editor fragment.
 */
package com.sellerex.id

import app.nativebridge.StringLookup
import com.sellerex.id.ui.customprofileimage.CustomProfileImageManager
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment
import com.sellerex.id.util.JwtUtil
import org.json.JSONObject

internal class GameAccountTokenSupplier(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> JwtUtil.getBody(((target as IdConfiguration)._gameAccountToken))?.let { body ->
            when (val json = body.opt(StringLookup.lookup(3695))) {
                JSONObject.NULL, null -> null
                else -> json as? String
            }
        }
        else -> CustomProfileImageManager(target as ProfileImageEditorFragment)
    }
}
