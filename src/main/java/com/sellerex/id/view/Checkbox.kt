/*
 * A checkable image button that shows a CheckMarkDrawable on a gray background with an inner
 * shadow. Every state change goes through internalSetChecked. It stores the flag, drives the
 * drawable's animation, refreshes the drawable state so state_checked reaches the colour state
 * list, and may notify the listener and accessibility. A click toggles the state before the normal
 * click handling runs. The checked flag is saved with the superclass state in a Bundle.
 * Backgrounds are wrapped in an InsetDrawableWrapper that uses the current padding, and
 * getBackground unwraps them again.
 */
package com.sellerex.id.view

import app.nativebridge.StringLookup
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.sellerex.id.R
import com.sellerex.id.util.setupBackgroundInnerShadow

public class Checkbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    public companion object {
        /**
         * Merged into the drawable state only while checked.
         */
        private val DRAWABLE_STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }

    private var mChecked = false
    private val checkMarkDrawable = CheckMarkDrawable(context)

    private var listener: ((Boolean) -> Unit)? = null

    override fun isChecked(): Boolean = mChecked

    /**
     * Runs after mChecked and checkMarkDrawable are initialised, because property initialisers and
     * init blocks run in source order.
     */
    init {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                event.isChecked = isChecked()
            }

            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.unwrap().apply {
                    isCheckable = true
                    isChecked = this@Checkbox.isChecked()
                }
            }
        })

        // super is called directly here. The background resource goes through the overridden
        // setBackgroundDrawable, so it gets wrapped with the padding.
        super.setImageDrawable(checkMarkDrawable)
        super.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        super.setBackgroundResource(R.color.gray95)

        // mChecked starts false while the drawable starts checked at full alpha, so this call
        // hides the mark without animation or callbacks.
        internalSetChecked(isChecked(), animate = false, notifyListener = false)
        this.setupBackgroundInnerShadow(0f, 1f, 1f, 0.1f, 8f)
    }

    override fun getBackground(): Drawable {
        val background = super.getBackground()
        // Falls back to the wrapper itself when it wraps nothing.
        return if (background is InsetDrawableWrapper) background.drawable ?: background else background
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Extra space is reserved for the merged checked state.
        val states = if (mChecked) {
            val checkedStates = DRAWABLE_STATE_CHECKED
            View.mergeDrawableStates(super.onCreateDrawableState(extraSpace + checkedStates.size), checkedStates)
        } else {
            super.onCreateDrawableState(extraSpace)
        }

        return states
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the Bundle built by onSaveInstanceState. Restoring never animates or calls the
        // listener.
        val bundle = state as Bundle
        internalSetChecked(bundle.getBoolean(StringLookup.get(6485)), animate = false, notifyListener = false)
        super.onRestoreInstanceState(bundle.getParcelable(StringLookup.get(6486)))
    }

    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return Bundle().apply {
            putBoolean(StringLookup.get(6485), mChecked)
            putParcelable(StringLookup.get(6486), superState)
        }
    }

    /**
     * The state is toggled before super.performClick, so click listeners already see the new
     * state.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    /**
     * The padding is read at the time of this call. A later padding change does not update an
     * existing wrapper.
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(
            InsetDrawableWrapper(
                wrapped = background,
                insetLeft = paddingLeft,
                insetTop = paddingTop,
                insetRight = paddingRight,
                insetBottom = paddingBottom
            )
        )
    }

    /**
     * Set the checked state of this button.
     *
     * @param checked The new checked state
     */
    public override fun setChecked(checked: Boolean) {
        setChecked(checked, animate = true, notifyListener = true)
    }

    /**
     * The listener gets the new checked value and is only called when notifyListener is true.
     */
    public fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Change the checked state of the view to the inverse of its current state
     */
    public override fun toggle() = setChecked(!mChecked)

    /**
     * Does nothing when the state is unchanged, so the listener and accessibility never get
     * duplicate notifications.
     */
    public fun setChecked(checked: Boolean, animate: Boolean, notifyListener: Boolean) {
        if (mChecked != checked) {
            internalSetChecked(isChecked = checked, animate = animate, notifyListener = notifyListener)
        }
    }

    private fun internalSetChecked(isChecked: Boolean, animate: Boolean, notifyListener: Boolean) {
        mChecked = isChecked
        checkMarkDrawable.setChecked(isChecked, animate)

        // This runs onCreateDrawableState and then the drawable's onStateChange, which picks the
        // colour for the checked or unchecked state.
        refreshDrawableState()

        if (notifyListener) {
            listener?.invoke(isChecked)
            // The accessibility event is only sent together with the listener call.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }
}
