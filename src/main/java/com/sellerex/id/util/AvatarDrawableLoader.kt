/*
 * Resolves an avatar id into a drawable for one slot and hands it to the callback along with that
 * slot's index. If the extracted name is in the remote NAMES list, ShowTextTask draws it; every
 * other case uses a fallback local asset.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import android.content.res.Resources
import android.graphics.drawable.Drawable

import com.sellerex.id.SupercellId

class AvatarDrawableLoader(
        private val resources: Resources,
        private val callback: (Int, Drawable) -> Unit) : (Int, String?) -> Unit {

    override fun invoke(index: Int, avatarId: String?) {
        val avatarElements = avatarId?.let { AvatarElements.extract(it) }
        val nameIndex = avatarElements?.name?.let {
            val names: List<String>? = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.NAMES)
            // A missing list and a name that is not in the list both give -1.
            names?.indexOf(it) ?: -1
        } ?: -1

        if (avatarElements != null && nameIndex >= 0) {
            SupercellId.getSharedServices().localAssets.getDrawable(
                    StringLookup.get(854),
                    ShowTextTask(resources, avatarElements, callback, index))
        } else {
            SupercellId.getSharedServices().localAssets.getDrawable(StringLookup.get(855),
                    DrawableCallback(callback, index))
        }

    }

}
