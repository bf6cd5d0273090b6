package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.sellerex.id.util.getDp
import kotlin.math.ceil

/**
 * Button that shrinks its text while a line breaks inside a word and narrows itself to its widest line.
 */
public class WidthAdjustingMultilineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Holds the first text size set, in px. It is restored on each text change so new text starts
     * unshrunk.
     */
    private var originalTextSize: Float? = null

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        // The shrink loop also calls setTextSize, but only the first call records the size.
        if (originalTextSize == null) {
            originalTextSize = textSize
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        originalTextSize?.let {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        // Shrink the text step by step while some line does not end with a space.
        if (widthMode != MeasureSpec.UNSPECIFIED && lineCount > 1) {
            // The floor is 10 dp and each step is 1 dp. Every step re-measures, so a long word can
            // cost several passes.
            val smallestPermissibleTextSize = getDp(10)
            val minimumDecrementPxPerStep = getDp(1)

            var calculatedTextSize = textSize
            while (calculatedTextSize > smallestPermissibleTextSize && lineCount > 1) {
                // Stops once every line except the last ends in a space.
                if (layout?.anyLineHasInvalidBreak() != true) {
                    break
                }
                calculatedTextSize -= minimumDecrementPxPerStep.toFloat()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedTextSize)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }

        // The width is the widest line rounded up plus compound padding, for example 120.3 px
        // becomes 121.
        if (widthMode == MeasureSpec.AT_MOST && lineCount > 1) {
            layout?.let { ceil(it.getMaxLineWidth()).toInt() }?.let {
                // onMeasure is called with AT_MOST width spec value.
                // Measured width can grow only up to this value.
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                        it + compoundPaddingLeft + compoundPaddingRight,
                        MeasureSpec.AT_MOST
                    ),
                    heightMeasureSpec
                )
            }
        }
    }
}
