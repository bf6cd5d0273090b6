/*
 * Routes asynchronous results back to dialog and page fragments: the key chosen at construction
 * picks one of four branches, and the companion holds one shared instance per key so callers can
 * pass a ready two-argument function. The first argument is always cast to that branch's fragment
 * type, and keys other than 1 also cast the second to the result they expect, so a mismatched call
 * throws ClassCastException.
 */
package com.sellerex.id.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionConfirmPageFragment
import com.sellerex.id.ui.tokenlogin.TokenLoginConfirmPageFragment
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterEnterPinPageFragment

class DialogResultHandler(
    private val key: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(view: Any?, result: Any?) {
        when (key) {
            0 -> {
                val fragment = view as QrCodeDialogFragment
                val bitmap = result as Bitmap
                // The fragment's view must still exist when this runs, since the non-null
                // assertion throws otherwise; a missing ImageView id only skips the update.
                val qrCodeView = fragment.view!!.findViewById<ImageView>(R.id.qr_code_view)
                qrCodeView?.setImageBitmap(bitmap)
            }
            1 -> {
                val fragment = view as DeactivateAccountProtectionConfirmPageFragment
                SupercellId.clearPendingAccountProtectionDeactivate()
                fragment.mainActivity?.backAction()
            }
            2 -> {
                val fragment = view as TokenLoginConfirmPageFragment
                val e = result as Exception
                fragment.mainActivity?.showErrorMessagePopup(e)
            }
            else -> {
                val fragment = view as YoungPlayerRegisterEnterPinPageFragment
                val e = result as Exception
                fragment.mainActivity?.showErrorMessagePopup(e)
            }
        }
    }

    companion object {
        @JvmField
        val qrCodeHandler = DialogResultHandler(0)

        @JvmField
        val deactivateHandler = DialogResultHandler(1)

        @JvmField
        val tokenLoginErrorHandler = DialogResultHandler(2)

        @JvmField
        val youngPlayerErrorHandler = DialogResultHandler(3)
    }
}
