/*
 * One callback serving two screens, chosen by kind: the crop fragment with an optional Drawable
 * payload when kind is 0, otherwise the FAQ fragment with a String payload. The fragment and
 * payload casts must match the kind, or invoke throws ClassCastException, and a null payload also
 * throws in the FAQ branch.
 */
package com.sellerex.id.ui.customprofileimage

import app.nativebridge.StringLookup
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.openUrl
import com.sellerex.id.ui.faq.FaqFragment
import j0.d0_2

// kind 0: shows the drawable to crop, or goes back when there is none
// other kinds: tracks and opens a link from the FAQ
class CropOrFaqAction(
    val kind: Int,
    val fragment: BaseFragment,
    val payload: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val image = payload as Drawable?
                if (image == null) {
                    (fragment as ProfileImageCropFragment).getMainActivity()?.backAction()
                } else {
                    val imageCrop = fragment as ProfileImageCropFragment
                    // The rect starts at the origin and spans the drawable's intrinsic size, so an
                    // 800x600 image gives RectF(0, 0, 800, 600).
                    imageCrop.drawableRect = RectF(
                        0f, 0f,
                        image.intrinsicWidth.toFloat(),
                        image.intrinsicHeight.toFloat())
                    val hole = imageCrop.requireView().findViewById<View>(R.id.hole)
                    // drawableRect is already updated before this check, and the initial position
                    // is set only when c returns true for the hole view.
                    if (d0_2.c(hole)) {
                        imageCrop.setImageInitialPosition()
                    }
                    imageCrop.requireView().findViewById<ImageView>(R.id.crop_image).setImageDrawable(image)
                }
            }
            else -> {
                // The last event argument is a fixed prefix joined with the URL, and that same URL
                // is then opened.
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(3435),
                    StringLookup.get(3436), StringLookup.get(3437) + (payload as String))
                (fragment as FaqFragment).getMainActivity()?.openUrl(payload)
            }
        }
    }
}
