/*
 * Sets up a SwitchCompat subclass with a custom thumb and a track that fades between two
 * inner-shadow drawables when checked changes. After each measure pass, it writes the measured
 * width into a SwitchCompat field found by reflection. Check-change callbacks reach callers
 * through one listener installed at construction, which forwards to whatever listener was last
 * set.
 */
package com.sellerex.id.view

import app.nativebridge.StringLookup
import android.content.Context
import android.util.AttributeSet
import android.graphics.drawable.StateListDrawable
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.sellerex.id.R
import com.sellerex.id.drawable.InnerShadow
import com.sellerex.id.util.dp
import com.sellerex.id.util.getInnerShadowLayerType

class Switch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {
    /**
     * The caller's listener. It is replaced by setOnCheckedChangeListener, and null stops
     * forwarding.
     */
    private var listener: OnCheckedChangeListener? = null

    init {
        val gray95 = ContextCompat.getColor(context, R.color.gray95)
        val green = ContextCompat.getColor(context, R.color.accent_green)

        setLayerType(getInnerShadowLayerType(), null)

        ViewCompat.setBackground(this, null)
        thumbDrawable = ContextCompat.getDrawable(context, R.drawable.switch_thumb)

        // The checked state is added before the empty state set, because the empty set matches
        // every state and the first matching entry wins. Each change fades over 250 ms.
        val layerDrawable = StateListDrawable().apply {
            setEnterFadeDuration(250)
            setExitFadeDuration(250)

            addState(intArrayOf(android.R.attr.state_checked), InnerShadow.getDrawable(resources, green, 0.dp, 1.dp, 1.dp, 0.1f, 16.dp))
            addState(intArrayOf(), InnerShadow.getDrawable(resources, gray95, 0.dp, 1.dp, 1.dp, 0.1f, 16.dp))
        }

        trackDrawable = layerDrawable

        // Installed once on the superclass. The override below only swaps the field, so this
        // forwarder stays in place for the view's lifetime.
        super.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onCheckedChanged(buttonView, isChecked)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Overwrite a private SwitchCompat field with the measured width
        try {
            // The field is looked up on the SwitchCompat class by the name that StringLookup
            // returns. If it is missing or inaccessible, the stack trace is printed and measuring
            // continues with the field unchanged.
            val field = SwitchCompat::class.java.getDeclaredField(StringLookup.get(5267))
            field.isAccessible = true
            field.setInt(this, measuredWidth)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }
}
