package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.sellerex.id.util.getDp
import kotlin.math.ceil

/**
 * Text view that shrinks its text while a line breaks inside a word and narrows itself to its widest line.
 */
public class WidthAdjustingMultilineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var originalTextSize: Float? = null

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Records the size in effect at the first setText, before any shrinking.
        if (originalTextSize == null) {
            originalTextSize = textSize
        }
        // The size is restored before super.setText, so new text is measured at full size.
        originalTextSize?.let {
            if (textSize != it) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        }
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        // Shrink the text step by step while there are too many lines or some line does not end with a space;
        // otherwise restore the original text size.
        if (widthMode != MeasureSpec.UNSPECIFIED && lineCount > 1) {
            val smallestPermissibleTextSize = getDp(10).toFloat()
            // Steps by 1 px, unlike the button's 1 dp, down to a 10 dp floor.
            val minimumDecrementPxPerStep = 1f

            var calculatedTextSize = textSize
            while (calculatedTextSize > smallestPermissibleTextSize) {
                // Stops when the line count is within TextViewCompat.getMaxLines(this) and no line breaks
                // inside a word. A null layout counts as having no bad break.
                val bailOutEvenEarlier =
                    (lineCount <= TextViewCompat.getMaxLines(this) &&
                        layout?. let { layout ->
                            !layout.anyLineHasInvalidBreak()
                        } != false)
                if (bailOutEvenEarlier) {
                    break
                }

                calculatedTextSize -= minimumDecrementPxPerStep
                setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedTextSize)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            // With one line or an unspecified width, any earlier shrink is undone and the view is
            // measured again.
            originalTextSize?.let {
                if(textSize != it) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                }
            }
        }

        if (widthMode == MeasureSpec.AT_MOST && lineCount > 1) {
            // Narrows to the widest line plus compound padding, rounded up.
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
