/*
 * Shows a full-screen dialog announcing received purchases. It inflates a localized layout and
 * fills it with the product's localized title and description, three remotely fetched images, the
 * quantity, and a description key derived from the shop item types, then fades and springs it in.
 * Everything is built in onCreate, which returns early if the activity has been cleared or the
 * notification has no product. Both buttons go through the companion's static handlers, which log
 * an analytics event and call dismissWithAnimation. That method fades out the view stored in
 * onCreate before dismissing, or dismisses at once if no view was created.
 */
package com.sellerex.id.ui.ingame.notification

import app.nativebridge.StringLookup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.drawable.addDropShadow
import com.sellerex.id.model.IdNotification.VisibleNotification.PurchasesReceived
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.ui.BaseDialog
import com.sellerex.id.ui.isFullscreen
import com.sellerex.id.ui.ingame.confirm.isRtl
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.NetworkUtil
import com.sellerex.id.util.applyFont
import com.sellerex.id.util.setTouchListener
import com.sellerex.id.util.successUiWith
import com.sellerex.id.view.WidthAdjustingMultilineButton
import java.lang.ref.WeakReference
import java.util.Locale

internal class PurchasesReceivedDialog(
    activity: Activity,
    val purchasesReceived: PurchasesReceived
) : BaseDialog(activity, R.style.SupercellIdTheme) {

    companion object {
        @JvmStatic
        fun onSecondaryActionClick(dialog: PurchasesReceivedDialog, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(2201),
                StringLookup.get(2202),
                StringLookup.get(2203)
            )
            dialog.dismissWithAnimation()
        }

        @JvmStatic
        fun onPrimaryActionClick(dialog: PurchasesReceivedDialog, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(2197),
                StringLookup.get(2198),
                StringLookup.get(2199)
            )
            dialog.dismissWithAnimation()
        }
    }

    /**
     * Held weakly; onCreate returns before building anything if the activity has already been
     * collected.
     */
    private val weakActivity = WeakReference(activity)
    /**
     * Set only in onCreate; it stays null when onCreate returned early, which makes
     * dismissWithAnimation fall back to a plain dismiss.
     */
    var view: View? = null
        private set

    fun dismissWithAnimation() {
        // Local copy so the null check holds for the mutable property.
        val view = view
        if (view != null) {
            // Fades out in 150 ms, half the 300 ms fade-in, and calls dismiss only from
            // onAnimationEnd, so the window stays until the view is fully transparent.
            view.animate()
                .setDuration(150L)
                .setInterpolator(bezierEaseOut)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        dismiss()
                    }
                })
                .start()
        } else {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = weakActivity.get() ?: return
        // Must run before setContentView, which comes later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Only when the host activity is already fullscreen do touches outside the dialog pass
            // through to the window behind it and the status bar stay hidden.
            if (activity.isFullscreen) {
                addFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
        // Copies the activity's configuration but swaps in the locale from the shared
        // configuration, so resources in the inflated layout follow that locale rather than the
        // activity's one.
        val ctx = SupercellId.sharedServices.run {
            activity.createConfigurationContext(
                Configuration(activity.resources.configuration).apply { setLocale(configuration.locale) }
            )
        }
        val dialogView =
            LayoutInflater.from(ctx).inflate(R.layout.dialog_notification_purchases_received, null, false)
        this.view = dialogView
        // Direction comes from SupercellId.isRtl, not from the context's locale.
        dialogView.layoutDirection = if (SupercellId.isRtl) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        setContentView(dialogView)
        // The fade-in starts here, before the product check, so a dismissal for a missing product
        // happens on a view that has begun animating.
        dialogView.alpha = 0f
        dialogView.animate()
            .setDuration(300L)
            .setInterpolator(bezierEaseOut)
            .alpha(1f)
            .start()

        val product = purchasesReceived.product
        // Without a product there is nothing to show; the dialog closes immediately and no texts,
        // images or listeners are set up.
        if (product == null) {
            dismiss()
            return
        }

        val title = SupercellId.sharedServices.run {
            // Looks up the lower-cased language code, for example "fr" for a French configuration,
            // and falls back to a fixed key when that language has no entry; the result can still
            // be null.
            product.title.let { it.get(configuration.language.lowercase(Locale.ENGLISH)) ?: it.get(StringLookup.get(2206)) }
        }

        val description = SupercellId.sharedServices.run {
            product.description.let { it.get(configuration.language.lowercase(Locale.ENGLISH)) ?: it.get(StringLookup.get(2206)) }
        }

        val backgroundImageUrl = product.backgroundImageURL
        // The fetch for the background URL, the target view and a lambda that sets the bitmap are
        // handed to successUiWith; the two image blocks below follow the same pattern.
        successUiWith(
            NetworkUtil.getBitmap(url = backgroundImageUrl),
            findViewById<ShapeableImageView>(R.id.productBackground),
            { imageView, bitmap -> imageView.setImageBitmap(bitmap) }
        )

        val productImageUrl = product.imageURL
        successUiWith(
            NetworkUtil.getBitmap(url = productImageUrl),
            findViewById<ShapeableImageView>(R.id.productImageView),
            { imageView, bitmap -> imageView.setImageBitmap(bitmap) }
        )

        val logoImageUrl = product.logoImageURL
        successUiWith(
            NetworkUtil.getBitmap(url = logoImageUrl),
            findViewById<ImageView>(R.id.productLogoImageView),
            { imageView, bitmap -> imageView.setImageBitmap(bitmap) }
        )

        findViewById<View>(R.id.productCard).addDropShadow()

        findViewById<TextView>(R.id.productTitleTextView).run {
            applyFont(R.font.supercell_text_android_bd)
            text = title
        }
        findViewById<TextView>(R.id.productDescriptionTextView).run {
            applyFont(R.font.supercell_text_android_a_rg)
            text = description
        }

        findViewById<TextView>(R.id.supercellStoreTextView).run {
            applyFont(R.font.supercellheadline_heavy)
            setTextKey(StringLookup.get(2211))
        }

        findViewById<TextView>(R.id.titleTextView).run {
            applyFont(R.font.supercellheadline_heavy)
            setTextKey(StringLookup.get(2213))
        }

        // With quantity 3 and a title, the looked-up template gets "3" and the title as its two
        // named arguments; a quantity of 1 leaves the text as the layout defines it.
        if (purchasesReceived.productQuantity > 1 && title != null) {
            findViewById<TextView>(R.id.quantityTextView).run {
                applyFont(R.font.supercell_text_android_md)
                setTextKey(
                    StringLookup.get(2215),
                    arrayOf(
                        StringLookup.get(2216) to purchasesReceived.productQuantity.toString(),
                        StringLookup.get(2217) to title
                    )
                )
            }
        }

        // Visibility depends only on the quantity, not on whether a title was found.
        findViewById<Group>(R.id.quantityGroup).isVisible = purchasesReceived.productQuantity > 1
        findViewById<TextView>(R.id.descriptionTextView)
            .applyFont(R.font.supercell_text_android_a_rg)
        val game = product.game
        val shopItems = purchasesReceived.shopItems
        // Type-specific key only when all shop items share one known type
        val typeDescriptionKey = shopItems
            .groupBy { it.type }
            .run {
                // Example: three items of one known type form one group, giving a key built from a
                // prefix, the product's game and the lower-cased type value joined by an
                // underscore; mixed types, only UNKNOWN, or an empty item list (zero groups) use
                // the generic key.
                if (size == 1 && keys.single() != IdShopItem.Type.UNKNOWN) {
                    val type = keys.single().value.lowercase(Locale.ENGLISH)
                    StringLookup.get(2219) + game + '_' + type
                } else {
                    StringLookup.get(2220)
                }
            }

        findViewById<TextView>(R.id.descriptionTextView).apply { setTextKey(typeDescriptionKey) }

        findViewById<WidthAdjustingMultilineButton>(R.id.okButton).run {
            applyFont(R.font.supercell_text_android_bd)
            setTouchListener(AudioPlayer.Effect.BUTTON_01)
            setTextKey(StringLookup.get(2222))
            // Both buttons go through the companion handlers, so the analytics event always
            // precedes the animated dismissal.
            setOnClickListener { onPrimaryActionClick(this@PurchasesReceivedDialog, this) }
        }

        findViewById<ImageView>(R.id.closeButton).run {
            // The cross icon is a path drawable built with the localized context.
            setImageDrawable(PathDrawable.newCrossStoreDialog(ctx))
            setTouchListener(AudioPlayer.Effect.BUTTON_01)
            setOnClickListener { onSecondaryActionClick(this@PurchasesReceivedDialog, this) }
        }

        findViewById<ConstraintLayout>(R.id.dialogContainer).run {
            // The container starts at 0.8 scale. Both SpringAnimation blocks below use identical settings
            // (0.3, 400).
            scaleX = 0.8f
            scaleY = 0.8f
            // A damping ratio of 0.3 is below 1, so each axis overshoots 1.0 and oscillates before
            // settling; the two animations run independently, but with identical settings they
            // stay in step.
            SpringAnimation(this, DynamicAnimation.SCALE_X, 1f).apply {
                spring.apply {
                    setDampingRatio(0.3f)
                    setStiffness(400f)
                }
                start()
            }
            SpringAnimation(this, DynamicAnimation.SCALE_Y, 1f).apply {
                spring.apply {
                    setDampingRatio(0.3f)
                    setStiffness(400f)
                }
                start()
            }
        }

    }

}
