/*
 * Builds a GestureDetector on the fragment's context that sends gestures to a PanGestureListener
 * bound to that fragment.
 */
package com.sellerex.id.ui.customprofileimage

import android.view.GestureDetector

class PanGestureDetectorFactory(val fragment: ProfileImageCropFragment) : Function0<GestureDetector> {
    override fun invoke(): GestureDetector = GestureDetector(fragment.context, PanGestureListener(fragment))
}
