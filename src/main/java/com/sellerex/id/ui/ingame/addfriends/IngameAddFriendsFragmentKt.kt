/*
 * Opens an info popup for the my-code button, placed using the tapped view's on-screen frame and
 * the my-code info layout, with a flag for mobile landscape.
 */
@file:JvmName("IngameAddFriendsFragmentKt")

package com.sellerex.id.ui.ingame.addfriends

import android.view.View

import com.sellerex.id.R
import com.sellerex.id.ui.InfoDialogFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.util.frameOnScreen

fun MainActivity.showMyCodeInfoDialogPopup(view: View) {
    val frame = view.frameOnScreen
    val content = R.layout.my_code_info_dialog_content
    val popup = InfoDialogFragment.newInstance(frame, content, resources.isMobileLandscape())
    showPopupDialog(popup)
}
