package com.sellerex.id.ui.ingame.notification

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Each instance casts its arguments to the types noted above it. A wrong type throws
 * ClassCastException.
 */
internal enum class ImageOrVisibilityAction : (Any, Any) -> Unit {

    // arg1 is imageView: ShapeableImageView
    // arg2 is image: Bitmap
    imageInstance {
        override fun invoke(arg1: Any, arg2: Any) {
            (arg1 as ShapeableImageView).setImageBitmap(arg2 as Bitmap?)
        }
    },

    // arg1 is view: TextView
    // arg2 is text: CharSequence
    visibilityInstance {
        override fun invoke(arg1: Any, arg2: Any) {
            (arg1 as TextView).visibility = if ((arg2 as CharSequence).isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
