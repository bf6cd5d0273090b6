/*
 * A two-argument callback in which p1, p2, payload and target mean different things depending on
 * kind. For kind 0, p1 is the dialog, p2 its view, payload the Bitmap and target the
 * CustomProfileImageManager. The upload promise is stored on the manager, where
 * CancelImageUploadAction reads it, and results go to UploadResultHandler or ProfileImageCallback.
 * For other kinds, p1 is the loaded Drawable, payload the AvatarElements and target an optional
 * ImageView.
 */
package com.sellerex.id.ui.customprofileimage

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.CustomDialogFragment
import com.sellerex.id.util.AvatarElements
import com.sellerex.id.util.DrawableUtil
import com.sellerex.id.util.ProfileUtil
import com.sellerex.id.util.subscribeUiWith

// kind 0: spins the progress indicator and uploads the bitmap
// other kinds: draws the avatar from the loaded drawable into the image view
class ProfileImageUploadAction(
    val kind: Int,
    val payload: Any?,
    val target: Any?
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val dialog = p1 as CustomDialogFragment
                val view = p2 as View
                val image = payload as Bitmap
                // The indicator turns 0 to 360 degrees every 2000 ms, linear and repeating without
                // end, which is a steady 180 degrees per second.
                ObjectAnimator.ofFloat(view.findViewById<ImageView>(R.id.progress_indicator), View.ROTATION, 0f, 360f).apply {
                    duration = 2000
                    interpolator = LinearInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                    start()
                }
                // The preview bitmap is shown before the upload starts, and ?. skips this when the
                // layout has no profile_image view.
                view.findViewById<ImageView>(R.id.profile_image)?.setImageBitmap(image)
                val promise = SupercellId.sharedServices.profile.uploadProfileImageAndWaitForStatusCompletion(image)
                val manager = target as CustomProfileImageManager
                // The promise is stored before subscribing, so the manager holds it for the whole
                // time it is pending.
                manager.imageUploadPromise = promise
                promise.subscribeUiWith(manager,
                    UploadResultHandler(dialog, image),
                    ProfileImageCallback(dialog, 0))
            }
            else -> {
                val avatarImageView = target as ImageView?
                val asset = p1 as Drawable
                val avatarElements = payload as AvatarElements
                val avatarBitmap = DrawableUtil.getAvatarBitmap(asset,
                    avatarElements.name,
                    avatarElements.background.startColor,
                    avatarElements.background.endColor)
                // A null result from getAvatarBitmap falls back to the unknown avatar in the same
                // view, which may itself be null.
                if (avatarBitmap != null) {
                    avatarImageView?.setImageBitmap(avatarBitmap)
                } else {
                    ProfileUtil.unknownAvatar(avatarImageView)
                }
            }
        }
    }
}
