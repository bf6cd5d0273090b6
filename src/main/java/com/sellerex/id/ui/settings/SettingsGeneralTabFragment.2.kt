package com.sellerex.id.ui.settings

import com.sellerex.id.ui.LogoutConfirmDialogFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.changeemail.ChangeEmailContactPlayerSupportDialogFragment
import com.sellerex.id.ui.changeemail.ChangeEmailDialogFragment
import com.sellerex.id.ui.enableaccountprotection.ChangeAccountProtectionDialogFragment
import java.net.MalformedURLException
import java.net.URL

/**
 * True only when java.net.URL accepts the string. Only MalformedURLException is caught, so a
 * string without a known protocol, such as "example", gives false.
 */
internal val String.isUrl: Boolean
    get() {
        try {
            URL(this)
        } catch (e: MalformedURLException) {
            return false
        }
        return true
    }

/**
 * Each show helper returns the fragment it displayed, so the caller can attach listeners to it.
 */
fun MainActivity.showChangeAccountProtectionDialogPopup(): ChangeAccountProtectionDialogFragment {
    val dialogFragment = ChangeAccountProtectionDialogFragment.newInstance()
    this.showPopupDialog(dialogFragment)
    return dialogFragment
}

fun MainActivity.showChangeEmailContactPlayerSupportDialogPopup(): ChangeEmailContactPlayerSupportDialogFragment {
    val dialogFragment = ChangeEmailContactPlayerSupportDialogFragment.newInstance()
    this.showPopupDialog(dialogFragment)
    return dialogFragment
}

fun MainActivity.showChangeEmailDialogPopup(currentEmail: String): ChangeEmailDialogFragment {
    val dialogFragment = ChangeEmailDialogFragment.newInstance(currentEmail)
    this.showPopupDialog(dialogFragment)
    return dialogFragment
}

fun MainActivity.showEditNicknameDialogPopup(nickname: String?): EditNicknameDialogFragment {
    val dialogFragment = EditNicknameDialogFragment.newInstance(nickname)
    this.showPopupDialog(dialogFragment)
    return dialogFragment
}

fun MainActivity.showLogoutDialogPopup() {
    val d = LogoutConfirmDialogFragment.newInstance(
        gwy.e_2.a(5234),
        gwy.e_2.a(5235),
        gwy.e_2.a(5232),
        gwy.e_2.a(5233)
    )
    // The confirm listener is attached before the dialog is shown, so no confirm can happen
    // without it.
    d.setOnConfirmListener(TrackLogoutConfirmAction.instance)
    this.showPopupDialog(d)
}
