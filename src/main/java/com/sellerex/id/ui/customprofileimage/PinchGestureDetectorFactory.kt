/*
 * Builds a ScaleGestureDetector that feeds a PinchGestureListener for the fragment; requireContext
 * throws when the fragment is not attached.
 */
package com.sellerex.id.ui.customprofileimage

import android.view.ScaleGestureDetector

class PinchGestureDetectorFactory(val fragment: ProfileImageCropFragment) : Function0<ScaleGestureDetector> {
    override fun invoke(): ScaleGestureDetector = ScaleGestureDetector(fragment.requireContext(), PinchGestureListener(fragment))
}
