/*
 * Either turns a bitmap into a nine-patch drawable for a view's rounded background, or shows an
 * error popup for a failure on the register PIN page, as two singleton (Any, Any?) -> Unit
 * callbacks.
 */
package com.sellerex.id.ui.ingame.notification

import android.graphics.Bitmap
import android.view.View
import com.sellerex.id.R
import com.sellerex.id.drawable.NinePatchBitmapFactory
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.register.RegisterEnterPinPageFragment
import com.sellerex.id.view.RoundedFrameLayout

internal enum class PinPageBackgroundOrErrorAction : (Any, Any?) -> Unit {
    // arg1 is view: View, arg2 is image: Bitmap
    backgroundInstance {
        override fun invoke(arg1: Any, arg2: Any?) {
            val backgroundView = (arg1 as View).findViewById<RoundedFrameLayout>(R.id.backgroundView)
            backgroundView.background = NinePatchBitmapFactory.createNinePatchDrawable(arg1.resources, arg2 as Bitmap)
        }
    },

    // arg1 is page: RegisterEnterPinPageFragment, arg2 is exception: Exception
    errorInstance {
        override fun invoke(arg1: Any, arg2: Any?) {
            arg1 as RegisterEnterPinPageFragment
            // If the page has no main activity, the error is dropped and no popup is shown.
            arg1.getMainActivity()?.showErrorMessagePopup(arg2 as Exception)
        }
    }
}
