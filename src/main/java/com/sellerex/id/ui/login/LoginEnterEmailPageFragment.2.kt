package com.sellerex.id.ui.login

import android.view.View
import com.sellerex.id.R
import com.sellerex.id.ui.InfoDialogFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.getFrameOnScreen

/**
 * The info popup is anchored to the on-screen frame of the given view.
 */
fun MainActivity.showRememberMeInfoDialogPopup(anchor: View) {
    showPopupDialog(InfoDialogFragment.newInstance(anchor.getFrameOnScreen(),R.layout.remember_me_info_dialog_content))
}

@JvmName("showRememberMeInfoDialogPopupOn")
fun showRememberMeInfoDialogPopup(activity: MainActivity, anchor: View) = activity.showRememberMeInfoDialogPopup(anchor)
