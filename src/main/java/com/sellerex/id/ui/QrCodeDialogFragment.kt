/*
 * Dialog that shows a QR code image under a title line, popping in on a spring and shrinking as it
 * fades out. onViewCreated reads the arguments bundle written by newInstance and fills the title's
 * text, color and start icon. It also loads the QR bitmap and starts two scale springs. A tap on
 * the root dismisses the dialog when cancelOnClick is true, and dismissWithAnimation adds the
 * shrink on top of the base dismissal.
 */
package com.sellerex.id.ui

import app.nativebridge.StringLookup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.NetworkUtil
import com.sellerex.id.util.fetchCompoundDrawableStart
import com.sellerex.id.util.getDp
import com.sellerex.id.util.successUiWith
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import kotlin.math.roundToInt
import androidx.core.content.ContextCompat

internal open class QrCodeDialogFragment: BaseDialogFragment() {
    /**
     * Subclasses can override this to false, and the root then gets no click listener.
     */
    open val cancelOnClick = true
    /**
     * Also the length of the shrink in dismissWithAnimation.
     */
    override val fadeOutDuration: Long = 70L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.fragment_qr_code_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (cancelOnClick) {
            view.setOnClickListener {
                dismissWithAnimation()
            }
        }

        val arguments = arguments
        val qrCodeUrl = arguments?.getString(StringLookup.get(321))
        val account = arguments?.getParcelable<IdSocialAccount>(StringLookup.get(322))
        val accountName = arguments?.getString(StringLookup.get(323))

        requireView().findViewById<WidthAdjustingMultilineTextView?>(R.id.qr_code_title)?.let { titleView ->
            val iconWidthPx = getDp(25).roundToInt()
            val iconHeightPx = getDp(23).roundToInt()
            fetchCompoundDrawableStart(titleView, StringLookup.get(2643), Rect(0, 0, iconWidthPx, iconHeightPx))
        }

        requireView().findViewById<TextView>(R.id.qr_code_title)?.run {
            // Falls back to the account tag when no name is passed. With both null, the text is
            // null.
            text = accountName ?: account?.tag
        }

        // A passed name is shown in black, and the tag fallback in gray40.
        requireView().findViewById<TextView?>(R.id.qr_code_title)?.run {
            setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (accountName != null) {
                        R.color.black
                    } else {
                        R.color.gray40
                    }
                )
            )
        }

        // A missing URL or a null bitmap skips the update. The image is set through fragment.view,
        // and nothing happens if that view is gone.
        if (qrCodeUrl != null) {
            NetworkUtil.getBitmap(qrCodeUrl)
                ?.also { bitmap ->
                    successUiWith(bitmap, this) { fragment, qrCode ->
                        fragment.view?.findViewById<ImageView>(R.id.qr_code_image)?.setImageBitmap(qrCode)
                    }
                }
        }

        requireView().findViewById<FrameLayout>(R.id.dialogContainer).apply {
            // The container starts at 80% and springs to full size on both axes with damping 0.3,
            // which is below 1, so it overshoots and bounces before settling.
            scaleX = 0.8f
            scaleY = 0.8f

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

    override fun dismissWithAnimation() {
        // The base dismissal runs first, then the container shrinks to 70% over fadeOutDuration.
        super.dismissWithAnimation()
        requireView().findViewById<FrameLayout>(R.id.dialogContainer)?.apply {
            animate()?.apply {
                duration = fadeOutDuration
                interpolator = bezierEaseOut
                scaleX(0.7f)
                scaleY(0.7f)
                start()
            }
        }
    }

    companion object {
        /** A tap on the root view closes the dialog. */
        @JvmStatic
        fun dismissOnClick(fragment: QrCodeDialogFragment, view: View) = fragment.dismissWithAnimation()
        @JvmField
        val QR_CODE_URL: String? = null
        @JvmField
        val ACCOUNT: String? = null
        @JvmField
        val NAME: String? = null

        init {
            StringLookup.init(QrCodeDialogFragment::class.java, 74)
        }

        @JvmStatic
        fun newInstance(
            account: IdSocialAccount?,
            url: String?,
            name: String
        ): QrCodeDialogFragment {
            val dialogFragment = QrCodeDialogFragment()
            // A freshly built fragment has no arguments, so a new Bundle is created here.
            val args = dialogFragment.arguments ?: Bundle()
            args.putParcelable(StringLookup.get(322), account)
            args.putString(StringLookup.get(323), url)
            args.putString(StringLookup.get(321), name)

            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
