/*
 * Wraps an inflated avatar editor and an under-review overlay, forwarding each avatar change to
 * the editor and then setting whether the overlay shows.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sellerex.id.R

internal class MyAvatarEditView : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.my_avatar_edit_view, this)
    }

    /**
     * Lazy because property initializers run before the constructor body inflates the layout; the
     * lookup happens on first use, after inflation.
     */
    private val imageViewDelegate = lazy { findViewById<AvatarEditView>(R.id.image_view) }
    private val imageView: AvatarEditView
        get() {
            return imageViewDelegate.value
        }

    private val underReviewViewDelegate = lazy { findViewById<ViewGroup>(R.id.under_review_view) }
    private val underReviewView: ViewGroup
        get() {
            return underReviewViewDelegate.value
        }

    var isUnderReview: Boolean = false
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so the hidden overlay takes no space.
            underReviewView.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Preset avatars and gradients always clear the review overlay, while bitmaps and custom image
     * URLs take the flag from the caller.
     */
    fun setAvatar(avatar: String, animation: AvatarEditView.Animation) {
        imageView.setAvatar(avatar, animation)
        isUnderReview = false
    }

    fun setAvatarBitmap(bitmap: Bitmap, isUnderReview: Boolean) {
        imageView.setAvatarBitmap(bitmap)
        this.isUnderReview = isUnderReview
    }

    fun setBackgroundGradient(fromColor: Int, toColor: Int, animation: AvatarEditView.Animation) {
        imageView.setBackgroundGradient(fromColor, toColor, animation)
        isUnderReview = false
    }

    fun setCustomImageUrl(imageUrl: String, isUnderReview: Boolean) {
        imageView.setCustomImageUrl(imageUrl)
        this.isUnderReview = isUnderReview
    }
}
