package com.sellerex.id.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.sellerex.id.R

/** Updates of the landscape profile head that arrive later (a downloaded QR code). */
internal object HeadViewUpdater {
    /** Shows the profile's QR code in the head; a head without its view drops it. */
    fun setQrCode(fragment: ProfileLandscapeHeadFragment, bitmap: Bitmap) {
        fragment.view?.findViewById<ImageView>(R.id.head_qr_code)?.setImageBitmap(bitmap)
    }
}
