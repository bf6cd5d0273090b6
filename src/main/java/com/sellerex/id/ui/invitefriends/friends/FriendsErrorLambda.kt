package com.sellerex.id.ui.invitefriends.friends

import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.util.IndicatorUtil
import com.sellerex.id.util.NormalizedError
import kotlin.jvm.internal.Lambda

/**
 * Shared callback: kind 0 shows an error in an [IngameFriendsFragment],
 * any other kind resizes the online status indicator of a [PublicProfileFragment].
 */
class FriendsErrorLambda(
    @JvmField val fragment: BaseFragment,
    @JvmField val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Kind 0 expects an Exception; every other kind expects the avatar image view.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val error = p1 as Exception
                val ingameFriendsFragment = fragment as IngameFriendsFragment
                // the message is read but not used
                error.message
                // The error is normalized before it is shown.
                ingameFriendsFragment.showError(NormalizedError.from(error))
            }
            else -> {
                val avatar = p1 as ShapeableImageView
                // The view must exist, or this throws; a layout without the indicator is skipped.
                val indicator = (fragment as PublicProfileFragment).view!!
                    .findViewById<ImageView>(R.id.online_status_indicator)
                if (indicator != null) {
                    // The indicator is sized from the avatar.
                    IndicatorUtil.updateSize(indicator, avatar)
                }
            }
        }
    }
}
