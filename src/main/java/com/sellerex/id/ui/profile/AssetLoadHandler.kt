/*
 * Helpers for friend-list game icons and for switched requests. AssetLoadHandler loads a drawable
 * from local assets and copies its bitmap into a new BitmapDrawable built with the adapter's
 * context resources. It sizes the copy to the friend-list icon dimension and passes it to the
 * callback.
 */
package com.sellerex.id.ui.profile

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.util.SwitchMapper

internal class AssetLoadHandler(private val adapter: FriendsFragment.FriendsAdapter) : (String, (BitmapDrawable) -> Unit) -> Unit {

    override fun invoke(resolvedPath: String, callback: (BitmapDrawable) -> Unit) {
        // If the adapter's context has been released, the loaded drawable is dropped and the
        // callback never runs.
        SupercellId.sharedServices.localAssets.getDrawable(resolvedPath) { drawable, _ ->
            adapter.weakContext.get()?.let { context ->
                val copy = if (drawable is BitmapDrawable) {
                    BitmapDrawable(context.resources, drawable.bitmap)
                } else {
                    null
                }
                val size = context.resources.getDimensionPixelSize(R.dimen.friend_list_game_icon_size)
                // The bounds are a square of the icon dimension, so a 48 px dimension gives
                // Rect(0, 0, 48, 48).
                copy?.bounds = Rect(0, 0, size, size)
                copy?.let { callback(copy) }
            }
        }
    }

}

// Forwards the failure only if it belongs to the mapper's latest request.
private class SwitchMapperFailHandler(private val request: Any?) : (SwitchMapper<*>, Exception) -> Unit {

    override fun invoke(mapper: SwitchMapper<*>, exception: Exception) {
        // The match uses equality, so a failure for a request that has since been replaced is
        // dropped without reaching onFail.
        if (mapper.latest == request) {
            mapper.onFail(exception)
        }
    }

}
