/*
 * Sets a promotion image, builds text ending in an arrow icon, or shows an error popup on the
 * young-player email page, as three callbacks that share the (Any, Any?) -> Any? type. Only the
 * arrow callback returns a useful value, and the other two return Unit so they fit that signature.
 */
package com.sellerex.id.ui.ingame.notification

import app.nativebridge.StringLookup
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterEnterEmailPageFragment
import com.sellerex.id.util.DrawableUtil

internal enum class PromotionImageOrArrowAction : (Any, Any?) -> Any? {
    imageInstance {
        // The nullable cast lets a null image clear the view.
        override fun invoke(arg1: Any, arg2: Any?): Any? {
            // arg1 is imageView: ShapeableImageView
            // arg2 is image: Bitmap
            (arg1 as ShapeableImageView).setImageBitmap(arg2 as Bitmap?)
            return Unit
        }
    },
    arrowInstance {
        override fun invoke(arg1: Any, arg2: Any?): Any? {
            // arg1 is view: TextView
            // arg2 is text: String
            return SpannableStringBuilder().append(arg2 as String).append(StringLookup.get(7033)).apply {
                val context = (arg1 as TextView).context
                if (context != null) {
                    // An image span over the final character draws the arrow in its place, aligned
                    // to the bottom, and without a context the plain text is returned.
                    setSpan(ImageSpan(context, DrawableUtil.getRegisterArrowBitmap(context), ImageSpan.ALIGN_BOTTOM), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    },
    errorInstance {
        override fun invoke(arg1: Any, arg2: Any?): Any? {
            // arg1 is page: YoungPlayerRegisterEnterEmailPageFragment
            // arg2 is exception: Exception
            (arg1 as YoungPlayerRegisterEnterEmailPageFragment).getMainActivity()?.showErrorMessagePopup(arg2 as Exception)
            return Unit
        }
    }
}
