/*
 * Provides three behaviours in one Function1 type, chosen by mode, and the companion object keeps
 * one shared instance for each mode.
 */
package com.sellerex.id.api

import com.sellerex.id.SupercellId
import com.sellerex.id.util.storage.ProfileData

import nativebridge.Strings

import org.json.JSONObject

internal class ProfileFunction(val mode: Int): Function1<Any?, Any?> {
    /**
     * Any mode other than 0 or 1 updates the profile. The image falls back from imageURL to
     * avatarImage, and supportTier falls back to 0, so a null p1 passes null, null and 0.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0    -> (p1 as JSONObject).getJSONArray(Strings.get(6711))
        1    -> SupercellId.sharedServices.profile.getProfile()
        else -> {
            (p1 as ProfileData?).let {
                SupercellId.setProfile(it?.profile?.name, it?.profile?.imageURL ?: it?.profile?.avatarImage, it?.profile?.supportTier ?: 0)
            }
            Unit
        }
    }
    
    companion object {
        val JSON_ARRAY: ProfileFunction = ProfileFunction(0)
        val PROFILE: ProfileFunction = ProfileFunction(1)
        val UPDATE_PROFILE: ProfileFunction = ProfileFunction(2)
    }
}
