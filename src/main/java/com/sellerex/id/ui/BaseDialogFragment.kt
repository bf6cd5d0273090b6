/*
 * Base for popups that fade in once created and fade out before they are dismissed. onCreate sets
 * the no-title popup theme, onCreateDialog supplies a BaseDialog, and onActivityCreated adjusts
 * the window flags and starts the fade-in. dismissWithAnimation fades the view to zero alpha over
 * fadeOutDuration and then dismisses. onDismissListener fires only for dismissals that happen
 * while state is not saved.
 */
package com.sellerex.id.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.sellerex.id.R
import com.sellerex.id.constants.bezierEaseOut

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Durations in milliseconds, passed to the view animator's setDuration; subclasses may
     * override them.
     */
    open val fadeInDuration = 300L
    open val fadeOutDuration = 150L

    var onDismissListener: ((fragment: BaseDialogFragment) -> Unit)? = null

    open fun dismissWithAnimation() {
        view?.let {
            it
                .animate()
                .setDuration(fadeOutDuration)
                .setInterpolator(bezierEaseOut)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        try {
                            // dismissAllowingStateLoss is used because the fade can end after the
                            // host's state has been saved.
                            dismissAllowingStateLoss()
                        } catch (exception: Exception) {

                        }
                    }
                })
                .start()
        } ?: run {
            // With no view there is nothing to fade, so the popup is dismissed at once.
            super.dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.apply {
            // Status-bar translucency is cleared. Over a fullscreen activity the popup also goes
            // fullscreen and takes FLAG_NOT_TOUCH_MODAL, so touches outside its window reach the
            // windows behind it.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity?.let { supportedActivity ->
                if (supportedActivity.isFullscreen()) {
                    addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                            or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    )
                }
            }
        }

        view?.let {
            // Alpha is set to zero first so the fade always starts from invisible, whatever alpha
            // the view had before.
            it.alpha = 0f
            it.animate()
                .setDuration(fadeInDuration)
                .setInterpolator(bezierEaseOut)
                .alpha(1f)
                .start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.SupercellIdPopupDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(requireActivity(), theme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs after the superclass has handled the dismissal, and not for a popup torn down with
        // a window whose state is saved (recreated): the player did not dismiss it.
        if (!isStateSaved) onDismissListener?.invoke(this)
    }
}
