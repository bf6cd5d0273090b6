/*
 * Receives a loaded drawable and shows it as the region flag on the phone-entry page, then adds a
 * drop shadow under the flag.
 */
package com.sellerex.id.ui.enableaccountprotection

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.ui.remoteassets.AssetLocation
import com.sellerex.id.util.DrawableUtil
import com.sellerex.id.util.dp
import androidx.core.content.ContextCompat

/**
 * The asset location is only type-checked. If the view is gone when the image arrives, the image
 * is ignored.
 */
class RegionFlagLoader(val fragment: EnableAccountProtectionEnterPhonePageFragment) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val drawable = p1 as Drawable
        p2 as AssetLocation
        (fragment.view?.findViewById<ImageView>(R.id.region_flag))?.let {
            // The flag is built from the fragment's region code as it stands when the image
            // arrives.
            it.setImageDrawable(DrawableUtil.getFlagDrawable(fragment.regionCode, drawable, fragment.resources))
        }
        // The shadow colour needs a context, so without one the flag is shown with no shadow.
        fragment.context?.let { context ->
            (fragment.view?.findViewById<ImageView>(R.id.region_flag))
                    ?.addDropShadow(ContextCompat.getColor(context, R.color.blackTranslucent11), 3.dp, 2.dp, 3.dp)
        }
        return Unit
    }
}
