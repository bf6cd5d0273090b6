/*
 * Drags the crop image by editing the fragment's shared matrices: a press snapshots the live
 * matrix into savedMatrix, and each scroll step shifts the snapshot and copies it back into the
 * live matrix.
 */
package com.sellerex.id.ui.customprofileimage

import android.view.GestureDetector
import android.view.MotionEvent

class PanGestureListener(
    private val profileImageCropFragment: ProfileImageCropFragment
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        profileImageCropFragment.savedMatrix.set(profileImageCropFragment.matrix)
        return true
    }

    override fun onScroll(
        e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float
    ): Boolean {
        // Scroll distances are the old position minus the new one, so they are negated to make the
        // image follow the finger.
        profileImageCropFragment.savedMatrix.postTranslate(-distanceX, -distanceY)
        profileImageCropFragment.matrix.set(profileImageCropFragment.savedMatrix)
        return true
    }
}
