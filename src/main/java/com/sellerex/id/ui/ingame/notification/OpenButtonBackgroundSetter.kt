/*
 * Sets a view's open button background to a nine-patch drawable built from the given bitmap with
 * the view's resources, so the view must contain that button.
 */
package com.sellerex.id.ui.ingame.notification

import android.graphics.Bitmap
import android.view.View
import com.sellerex.id.R
import com.sellerex.id.drawable.NinePatchBitmapFactory
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class OpenButtonBackgroundSetter : (View, Bitmap) -> Unit {
    override fun invoke(view: View, bitmap: Bitmap) {
        val openButton = view.findViewById<WidthAdjustingMultilineButton>(R.id.openButton)
        openButton.background = NinePatchBitmapFactory.createNinePatchDrawable(view.resources, bitmap)
    }
}
