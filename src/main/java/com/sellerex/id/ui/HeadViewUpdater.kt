package com.sellerex.id.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.sellerex.id.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Updates of the landscape profile head that arrive later (a downloaded QR code). Under the same
 * name, the fold the coroutine helpers run over a coroutine context: whether it holds an element that
 * copies itself into the coroutines it starts (kotlinx.coroutines' own fold is private to it).
 */
@OptIn(ExperimentalCoroutinesApi::class)
object HeadViewUpdater : (Boolean, CoroutineContext.Element) -> Boolean {
    /** Shows the profile's QR code in the head; a head without its view drops it. */
    internal fun setQrCode(fragment: ProfileLandscapeHeadFragment, bitmap: Bitmap) {
        fragment.view?.findViewById<ImageView>(R.id.head_qr_code)?.setImageBitmap(bitmap)
    }

    override fun invoke(found: Boolean, element: CoroutineContext.Element): Boolean =
        found || element is CopyableThreadContextElement<*>
}
