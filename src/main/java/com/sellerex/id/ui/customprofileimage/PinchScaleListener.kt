/*
 * Zooms the crop image around the pinch focus by scaling the fragment's savedMatrix and copying it
 * into the live matrix, keeping the zoom between the fitted scale and six times that scale.
 */
package com.sellerex.id.ui.customprofileimage

import android.view.ScaleGestureDetector

class PinchScaleListener(
    private val profileImageCropFragment: ProfileImageCropFragment
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        profileImageCropFragment.savedMatrix.set(profileImageCropFragment.matrix)
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Before the image has been fitted there is no lower bound, so the gesture is ignored;
        // returning false lets the detector keep accumulating its factor.
        val initialScale = profileImageCropFragment.initialScale ?: return false
        val currentScale = profileImageCropFragment.savedMatrix.values.scale
        // Example: a scale of 2.0 and a factor of 1.1 give 2.2, which passes when initialScale is
        // 0.5 because the cap is 3.0; a step from 2.9 to 3.19 is dropped whole, not clamped to
        // 3.0.
        val targetScale = currentScale * detector.scaleFactor
        // limit zoom scale between initial scale and 6 times initial scale
        if (initialScale <= targetScale && targetScale <= 6 * initialScale) {
            profileImageCropFragment.savedMatrix.postScale(
                detector.scaleFactor,
                detector.scaleFactor,
                detector.focusX,
                detector.focusY
            )
        }
        // The live matrix is refreshed even when the step is rejected, so the fragment's touch
        // handler always reads the same values.
        profileImageCropFragment.matrix.set(profileImageCropFragment.savedMatrix)
        return true
    }
}

/**
 * The name the pinch detector's factory gives it.
 */
typealias PinchGestureListener = PinchScaleListener
