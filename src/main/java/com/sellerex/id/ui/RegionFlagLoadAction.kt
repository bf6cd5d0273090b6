/*
 * Runs with a loaded drawable and its AssetLocation, which is unused. It sets the holder's flag
 * image from DrawableUtil.getFlagDrawable, built from the region code, the drawable and the
 * fragment's resources, then adds a drop shadow.
 */
package com.sellerex.id.ui

import android.content.Context
import android.graphics.drawable.Drawable
import com.sellerex.id.R
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.ui.remoteassets.AssetLocation
import com.sellerex.id.util.DrawableUtil
import com.sellerex.id.util.getDp
import kotlin.jvm.internal.Lambda
import androidx.core.content.ContextCompat

class RegionFlagLoadAction(private val holder: RegionViewHolder,
                           private val regionItem: RegionListDialogFragment.RegionListItem.RegionItem,
                           private val fragment: RegionListDialogFragment,
                           private val context: Context): Lambda<Unit>(2), Function2<Drawable, AssetLocation, Unit> {
    override fun invoke(drawable: Drawable, location: AssetLocation) {
        fragment.apply {
            holder.flagView.setImageDrawable(DrawableUtil.getFlagDrawable(regionItem.region.code, drawable, resources))
        }

        // The shadow color is resolved from the captured context rather than the fragment. The
        // three sizes are converted with getDp before the call.
        addDropShadow(holder.flagView, ContextCompat.getColor(context, R.color.blackTranslucent11), getDp(
            3
        ), getDp(
            2
        ), getDp(
            3
        ))
    }
}
