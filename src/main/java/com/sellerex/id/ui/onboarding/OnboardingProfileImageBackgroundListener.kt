/*
 * Handles a background choice on the onboarding profile image page. Unless the backgrounds list
 * has its layout suppressed, it combines the current avatar base with the chosen background and
 * stores the resulting avatar string as the fragment's updated state. It then redraws the avatar,
 * passing NONE for one animation and the given animation for the other.
 */
package com.sellerex.id.ui.onboarding

import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.util.AvatarBackground
import com.sellerex.id.util.AvatarElements
import com.sellerex.id.view.AvatarEditView
import kotlin.jvm.internal.Lambda

class OnboardingProfileImageBackgroundListener(
        @JvmField val fragment: OnboardingProfileImagePageFragment) :
        Lambda<Unit>(2),
        (AvatarBackground, AvatarEditView.Animation) -> Unit {

    override fun invoke(background: AvatarBackground,
                        updateAvatarAnimation: AvatarEditView.Animation) {

        if (fragment.view!!.findViewById<RecyclerView>(R.id.avatar_backgrounds)
                        .isLayoutSuppressed) {
            return
        }

        // Nothing happens when the fragment has no avatar elements. Only the first component, the
        // base, is taken from them.
        fragment.getAvatarElements()?.let { (base) ->
            fragment.updatedState = MyProfileImage.Avatar(AvatarElements(base, background).avatarString)
            fragment.updateProfileAvatar(base, background, AvatarEditView.Animation.NONE,
                    updateAvatarAnimation)
        }
    }
}
