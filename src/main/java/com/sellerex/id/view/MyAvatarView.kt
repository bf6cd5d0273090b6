/*
 * A frame layout that inflates its own child layout and shows a profile image, with an extra
 * overlay shown only while the image is under review.
 */
package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.ui.remoteassets.setMyProfileImage

class MyAvatarView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

	private val imageView by lazy { findViewById<ShapeableImageView>(R.id.imageView) }
	private val underReviewView by lazy { findViewById<ViewGroup>(R.id.underReviewView) }

	init {
		inflate(context, R.layout.my_avatar_view, this)
	}

	fun setProfileImage(image: MyProfileImage?, animate: Boolean = true) {
		imageView.setMyProfileImage(image, animate)

		// Any other image type, including null, hides the overlay, so a later image that is not
		// under review clears it.
		underReviewView.visibility =
			if (image is MyProfileImage.UnderReviewImage) View.VISIBLE else View.GONE
	}

}
