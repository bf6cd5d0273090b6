package com.sellerex.id.ui.ingame.notification

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.login.LoginEnterPinPageFragment
import com.sellerex.id.ui.register.RegisterEnterPinPageFragment

/**
 * The instances share one signature, so callers can pass any of them as a plain function.
 */
internal enum class IconOrErrorPopupAction : (Any, Any?) -> Unit {
    iconInstance {
        override fun invoke(arg1: Any, arg2: Any?) {
            // arg1 is view: View
            // arg2 is image: Bitmap
            val iconView = (arg1 as View).findViewById<ImageView>(R.id.iconView)
            // Without iconView, nothing happens and arg2 is not cast.
            iconView?.setImageBitmap(arg2 as Bitmap)
        }
    },
    loginErrorInstance {
        override fun invoke(arg1: Any, arg2: Any?) {
            // arg1 is page: LoginEnterPinPageFragment
            // arg2 is exception: Exception
            (arg1 as LoginEnterPinPageFragment).getMainActivity()?.showErrorMessagePopup(arg2 as Exception)
        }
    },
    registerErrorInstance {
        override fun invoke(arg1: Any, arg2: Any?) {
            // arg1 is page: RegisterEnterPinPageFragment
            // arg2 is exception: Exception
            (arg1 as RegisterEnterPinPageFragment).getMainActivity()?.showErrorMessagePopup(arg2 as Exception)
        }
    }
}
