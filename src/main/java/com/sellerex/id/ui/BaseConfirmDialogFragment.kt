/*
 * Shows a confirmation popup and fills its icon, title, body text and button labels from fragment
 * arguments through the remote-asset helpers, then springs its container from 0.8 to full scale.
 * The argument keys are read from StringLookup at run time. Every way of backing out (the back
 * key, the cancel button, or a tap that reaches the root view) first calls onCancelListener and
 * then dismissWithAnimation from BaseDialogFragment. The companion's static hooks pass taps from
 * outside listeners to the same private handlers.
 */
package com.sellerex.id.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setSrcKeys
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.nativebridge.StringLookup

/**
 * Subclasses inherit the argument-driven layout setup and the shared cancel path.
 */
open class BaseConfirmDialogFragment : BaseDialogFragment() {
    companion object {
        /** The cancel button's tap, for listeners that hold the dialog. */
        @JvmStatic
        fun onCancelButtonClicked(fragment: BaseConfirmDialogFragment, view: View) = fragment.onCancelButtonClicked()

        /** The root view's tap, for listeners that hold the dialog. */
        @JvmStatic
        fun onRootClicked(fragment: BaseConfirmDialogFragment, view: View) = fragment.onRootClicked()
        @JvmField
        val ICON_KEYS: String? = null
        @JvmField
        val TEXT_KEY: String? = null
        @JvmField
        val TEXT_REPLACEMENT_STRING_KEY: String? = null
        @JvmField
        val TITLE_KEY: String? = null
        @JvmField
        val TITLE_REPLACEMENT_STRING_KEY: String? = null
        @JvmField
        val OK_BUTTON_KEY: String? = null
        @JvmField
        val CANCEL_BUTTON_KEY: String? = null
        @JvmField
        val DESTRUCTIVE_KEY: String? = null

        init {
            // The key values above are filled in when the class loads
            StringLookup.initFields(BaseConfirmDialogFragment::class.java, 39)
        }
    }

    /**
     * Runs before the dismiss animation starts on each cancel path; when it is null the popup just
     * closes.
     */
    var onCancelListener: ((dialog: BaseConfirmDialogFragment) -> Unit)? = null

    @JvmName("setOnCancelListenerOf")
    fun setOnCancelListener(listener: ((dialog: BaseConfirmDialogFragment) -> Unit)?) {
        onCancelListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back key takes the same cancel path as the cancel button instead of the dialog's
        // plain dismiss.
        return object : BaseDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                onCancelListener?.invoke(this@BaseConfirmDialogFragment)
                dismissWithAnimation()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taps that reach the root view cancel the popup, just like the cancel button.
        view.setOnClickListener {
            onRootClicked()
        }

        // When this boolean argument is true, the OK button gets the destructive background and a
        // black text shadow with radius 1, dx 0 and dy from primary_button_shadowDy.
        if (arguments?.getBoolean(StringLookup.get(2136)) == true) {
            val returnButton = requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton)
            ViewCompat.setBackground(
                returnButton,
                ResourcesCompat.getDrawable(resources, R.drawable.button_destructive_bg, null)
            )
            requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton)?.apply {
                setShadowLayer(
                    1f,
                    0f,
                    this@BaseConfirmDialogFragment.resources.getInteger(R.integer.primary_button_shadowDy).toFloat(),
                    ResourcesCompat.getColor(this@BaseConfirmDialogFragment.resources, R.color.black, null)
                )
            }
        }

        // The icon is shown only when an icon key list is given; otherwise it keeps the visibility
        // set in the layout.
        arguments?.getStringArrayList(StringLookup.get(2137))?.let { iconKeys ->
            requireView().findViewById<ImageView>(R.id.dialogIcon).apply {
                setSrcKeys(this, iconKeys)
            }
            requireView().findViewById<ImageView>(R.id.dialogIcon).visibility = View.VISIBLE
        }

        // The title replacement list needs at least two entries; the first two become the single
        // pair, and any later entries are ignored.
        val dialogTitleReplacementValues =
            arguments?.getStringArrayList(StringLookup.get(2139))?.let {
                Pair(it[0], it[1])
            }

        arguments?.getString(StringLookup.get(2140))?.let { dialogTitle ->
            requireView().findViewById<TextView>(R.id.dialogTitleTextView).apply {
                setTextKey(
                    this,
                    dialogTitle,
                    *if (dialogTitleReplacementValues != null) {
                        // This is spread into the varargs parameter, so an empty array means no
                        // replacements.
                        arrayOf(dialogTitleReplacementValues)
                    } else {
                        arrayOf<Pair<String, String>>()
                    }
                )
            }
        }

        // Body replacements are read the same way from the first two entries, but are wrapped as a
        // one-entry map because this setTextKey call takes a map.
        val dialogTextReplacements =
            arguments?.getStringArrayList(StringLookup.get(2142))
                ?.let {
                    mapOf(
                        Pair(it[0], it[1])
                    )
                }

        arguments?.getString(StringLookup.get(2143))?.let { dialogText ->
            requireView().findViewById<TextView>(R.id.dialogTextTextView).apply {
                setTextKey(this, dialogText, dialogTextReplacements ?: emptyMap())
            }
        }
        // Visibility is decided apart from the text. An empty body key still passes the let above
        // and is set, but it hides the view here, as a missing key does.
        requireView().findViewById<TextView>(R.id.dialogTextTextView).visibility =
            if (arguments?.getString(StringLookup.get(2143)).isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Button labels are replaced only when their keys are given; otherwise the layout's text
        // stays.
        arguments?.getString(StringLookup.get(2145))
            ?.let { returnButtonTextKey ->
                requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).apply {
                    setTextKey(this, returnButtonTextKey)
                }
            }

        arguments?.getString(StringLookup.get(2147))
            ?.let { cancelButtonTextKey ->
                requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).apply {
                    setTextKey(this, cancelButtonTextKey)
                }
            }

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            onCancelButtonClicked()
        }

        // Each axis springs from 0.8 to 1. A damping ratio of 0.3 is below 1, so the container
        // overshoots past full size and bounces before it settles.
        val container = requireView().findViewById<LinearLayout>(R.id.dialogContainer)
        container.scaleX = 0.8f
        container.scaleY = 0.8f
        // Both springs end up with the same stiffness of 400.
        val SPRING_ANIM_STIFFNESS = 400f
        val SCRIM_ANIM_STIFFNESS = 400f
        val ANIM_DAMPING_RATIO = 0.3f

        val scaleAnimSpringX = SpringAnimation(container, DynamicAnimation.SCALE_X, 1f)
        scaleAnimSpringX.spring.apply {
            dampingRatio = ANIM_DAMPING_RATIO
            stiffness = SPRING_ANIM_STIFFNESS
        }
        scaleAnimSpringX.start()

        val scaleAnimSpringY = SpringAnimation(container, DynamicAnimation.SCALE_Y, 1f)
        scaleAnimSpringY.spring.apply {
            dampingRatio = ANIM_DAMPING_RATIO
            stiffness = SCRIM_ANIM_STIFFNESS
        }
        scaleAnimSpringY.start()
    }

    /**
     * The button is disabled first so that a second tap during the fade-out cannot call the
     * listener again.
     */
    private fun onCancelButtonClicked() {
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).isEnabled = false
        onCancelListener?.invoke(this)
        dismissWithAnimation()
    }

    /**
     * Nothing is disabled here, so every tap that reaches the root before the dismissal finishes
     * calls the listener again.
     */
    private fun onRootClicked() {
        onCancelListener?.invoke(this)
        dismissWithAnimation()
    }
}
