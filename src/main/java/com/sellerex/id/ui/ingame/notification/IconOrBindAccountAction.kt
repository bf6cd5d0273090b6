/*
 * Shows a bitmap in a view's background icon or binds an account from a Bind's token and scid, as
 * two singleton callbacks that share the (Any, Any?) -> Unit type.
 */
package com.sellerex.id.ui.ingame.notification

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.model.IdSystemConnection.Bind
import com.sellerex.id.ui.register.RegisterEnterPinPageFragment

internal enum class IconOrBindAccountAction : (Any, Any?) -> Unit {

    // arg1 is view: View, arg2 is image: Bitmap
    iconInstance {
        override fun invoke(arg1: Any, arg2: Any?) {
            val iconView = (arg1 as View).findViewById<ImageView>(R.id.backgroundIconView)
            // A missing icon view is skipped, but a null bitmap argument throws on the cast.
            iconView?.setImageBitmap(arg2 as Bitmap)
        }
    },

    // arg1 is page: RegisterEnterPinPageFragment, arg2 is action: Bind
    bindInstance {
        override fun invoke(arg1: Any, arg2: Any?) {
            arg2 as Bind
            (arg1 as RegisterEnterPinPageFragment).bindAccount(arg2.bindToken, arg2.scid)
        }
    }
}
