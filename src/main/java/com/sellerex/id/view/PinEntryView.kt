/*
 * Shows a row of digit boxes for PIN entry, fed by one invisible numeric EditText that holds the
 * real text and takes keyboard input. Each text change runs updateText to copy one character into
 * each box and mark the next slot as selected, then reports to the pin-changed listener. A full
 * PIN hides the keyboard and drops focus. Touches on the row or the field focus the field, and its
 * focus changes pass through onEditFocusChanged, which toggles the keyboard, refreshes the boxes
 * and forwards to the listener stored by setOnFocusChangeListener. Measuring and layout share the
 * width formulas of calculateFullWidth and getDigitWidth, and the PIN text survives state saves
 * through SavedState.
 */
package com.sellerex.id.view

import app.nativebridge.StringLookup
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.sellerex.id.R
import com.sellerex.id.constants.bezierEaseOut
import com.sellerex.id.drawable.InnerShadow
import com.sellerex.id.util.OneDp
import com.sellerex.id.util.dp
import com.sellerex.id.util.getInnerShadowLayerType
import java.util.regex.Pattern
import kotlin.math.roundToInt

class PinEntryView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ViewGroup(
  context, attrs, defStyleAttr
) {

  /**
   * Number of boxes and the maximum PIN length, read from the digits attribute with a default of
   * 6; it is fixed after construction because the box views and the length filter are both built
   * from it.
   */
  val digits: Int
  private val spacing: Float
  /**
   * Added once between the two halves of the row, on top of the normal spacing.
   */
  private val centerExtraSpacing: Float
  /**
   * Largest digit width allowed when measuring, and the width used when the parent sets no width
   * limit.
   */
  private val digitIntrinsicWidth: Float
  private val digitIntrinsicHeight: Float
  private val textViews: List<TextView>
  /**
   * Invisible field that holds the actual PIN; the boxes only mirror its text.
   */
  private lateinit var editText: EditText

  init {
    // In the layout editor OneDp is initialised here, before the dp defaults below are read.
    if (isInEditMode) {
      OneDp.init(context.resources)
    }
    // Clipping is off so the edit text, which is laid out beyond this view's bounds, is not cut
    // off.
    setClipToPadding(false)
    setClipChildren(false)
    val a = context.theme.obtainStyledAttributes(attrs, R.styleable.PinEntryView, defStyleAttr, 0)
    try {
      digits = a.getInteger(R.styleable.PinEntryView_digits, 6)
      spacing = a.getDimension(R.styleable.PinEntryView_digitSpacing, 7.dp)
      centerExtraSpacing = a.getDimension(R.styleable.PinEntryView_digitCenterExtraSpacing, 5.dp)
      digitIntrinsicWidth = a.getDimension(R.styleable.PinEntryView_digitWidth, 50.dp)
      digitIntrinsicHeight = a.getDimension(R.styleable.PinEntryView_digitHeight, 48.dp)
    } finally {
      // Recycled in finally so the typed array is released even if reading an attribute throws.
      a.recycle()
    }
    val selectedTextColor = if (isInEditMode) Color.WHITE else ContextCompat.getColor(context, R.color.white)
    val selectedFillColor = if (isInEditMode) Color.BLUE else ContextCompat.getColor(context, R.color.text_blue)
    val textColor = if (isInEditMode) Color.BLACK else ContextCompat.getColor(context, R.color.black)
    val shadowColor = if (isInEditMode) 0xFFCCCCCC.toInt() else ContextCompat.getColor(context, R.color.gray95)
    // Selected boxes use selectedTextColor and all others use textColor; the empty state set
    // matches everything, so it must come last.
    val colorStateList = ColorStateList(
      arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
      intArrayOf(selectedTextColor, textColor)
    )
    val views = (0 until digits).map {
      TextView(context).apply {
        typeface = ResourcesCompat.getFont(context, R.font.supercell_text_android_md)
        setTextColor(colorStateList)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        gravity = Gravity.CENTER
        setLayerType(getInnerShadowLayerType(this), null)
        // The selected box gets a filled rounded rectangle and every other box gets an inner
        // shadow; as with the color list, the catch-all state is added after the selected one.
        val drawable = StateListDrawable().apply {
          addState(intArrayOf(android.R.attr.state_selected), GradientDrawable().apply {
            cornerRadius = 8.dp
            setColor(selectedFillColor)
          })
          addState(intArrayOf(), InnerShadow.getDrawable(resources, shadowColor, 0f, 1.dp, 1.dp, 0.1f, 8.dp))
        }
        ViewCompat.setBackground(this, drawable)
      }
    }
    views.forEach {
      addView(it)
    }
    textViews = views
    editText = EditText(context).apply {
      setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
      setTextColor(ContextCompat.getColor(context, android.R.color.transparent))
      isCursorVisible = false
      // Typed or pasted input is capped at digits characters, which matches the truncation in the
      // text setter.
      filters = arrayOf(InputFilter.LengthFilter(digits))
      importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
      inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
      imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
      // Touches on the hidden edit text are handled by the pin view itself
      setOnTouchListener { _, event ->
        this@PinEntryView.onTouchEvent(event)
        // Returning true consumes every touch, so the field never moves its own cursor or
        // selection.
        true
      }
      setOnFocusChangeListener { v, hasFocus -> onEditFocusChanged(context, this@PinEntryView, v, hasFocus) }
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {}

        override fun afterTextChanged(editable: Editable?) {
          // Boxes are refreshed first, and a box is shown as selected only while the field is
          // focused.
          updateText(editable, editText.hasFocus())
          // Once the last digit is entered while the field is focused, the keyboard is hidden and
          // focus is dropped.
          if ((editable?.length ?: 0) == digits && editText.hasFocus()) {
            (context.getSystemService(StringLookup.get(3522)) as InputMethodManager)
              .hideSoftInputFromWindow(editText.windowToken, 0)
            editText.clearFocus()
            // Focusability stays off until the posted runnable runs on a later pass of the message
            // queue, so the field cannot take focus back in the meantime. It is then restored so
            // that later taps can focus it again.
            editText.isFocusable = false
            editText.post {
              editText.isFocusable = true
              editText.isFocusableInTouchMode = true
            }
          }
          // The listener receives the field's live Editable, not a copy, so it reflects any later
          // edits.
          pinChangedListener?.invoke(this@PinEntryView, editText.text)
        }
      })
      gravity = Gravity.BOTTOM
      addView(this)
    }
  }

  var text: CharSequence
    get() = editText.text
    set(charSequence) {
      // Longer input is cut to its first digits characters, so "1234567" becomes "123456" when
      // digits is 6. The text watcher then runs just as it does for typed input.
      val adjusted = if (charSequence.length > digits) charSequence.subSequence(0, digits) else charSequence
      editText.setText(adjusted)
    }

  fun isPinComplete(): Boolean = editText.text.length == digits

  val isPinComplete: Boolean
    /**
     * JvmName keeps this getter from clashing on the JVM with the isPinComplete() function, which
     * has the same signature.
     */
    @JvmName("pinComplete") get() = isPinComplete()

  fun setPin(pin: String) {
    text = pin
  }

  /**
   * Does nothing once the PIN is full. Clipboard text of at most digits + 3 characters goes
   * through the replacement, and the result is accepted only if it has exactly digits characters
   * that parse as an Int. Any exception is swallowed and leaves the PIN unchanged.
   */
  fun testClipboardForPin() {
    if (isPinComplete()) {
      return
    }
    try {
      // The clipboard text is used as the pin when, after the replacement, it is a number of exactly `digits` characters
      (context.getSystemService(StringLookup.get(7625)) as? ClipboardManager)?.primaryClip?.getItemAt(0)?.text
        ?.takeIf { it.length <= digits + 3 }
        ?.let {
          Pattern.compile(StringLookup.get(7626)).matcher(it).replaceAll(StringLookup.get(7628))
        }
        ?.takeIf { it.length == digits && it.toIntOrNull() != null }
        ?.let {
          setPin(it)
          animateFullPinEntry()
        }
    } catch (e: Exception) {}
  }

  /**
   * Clears focus, which hides the keyboard through onEditFocusChanged if the field had it, then
   * scales the whole view from 1.4x back to normal size over 700 ms.
   */
  private fun animateFullPinEntry() {
    editText.clearFocus()
    scaleX = 1.4f
    scaleY = 1.4f
    animate()
      .scaleX(1f)
      .scaleY(1f)
      .setInterpolator(bezierEaseOut)
      .setDuration(700)
      .start()
  }

  /**
   * Total row width for a given digit width: with 6 digits of 50dp, 7dp spacing and a 5dp center
   * gap, this gives 300 + 35 + 5 = 340dp.
   */
  private fun calculateFullWidth(width: Float): Float = width * digits + spacing * (digits - 1) + centerExtraSpacing

  /**
   * Inverse of calculateFullWidth: takes a total row width and returns one digit's width, so 340dp
   * gives (340 - 5 - 35) / 6 = 50dp. The result is zero or negative when the row is no wider than
   * its gaps.
   */
  private fun getDigitWidth(height: Float): Float = (height - centerExtraSpacing - spacing * (digits - 1)) / digits

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val width = r - l
    val height = b - t
    // The digit width is rounded once, so every box gets the same integer width.
    val digitWidth = getDigitWidth(width.toFloat()).roundToInt()
    textViews.forEachIndexed { index, view ->
      // Digits in the second half are shifted by the extra center spacing
      val start = (index * (digitWidth + spacing) + (if (index >= digits / 2) centerExtraSpacing else 0f)).roundToInt()
      // With 6 digits, 50dp boxes and 7dp spacing, box 2 ends at 114 + 50 = 164 and box 3 starts
      // at 3 * 57 + 5 = 176, leaving a 12dp gap in the center.
      view.layout(start, 0, start + digitWidth, height)
    }
    // The field spans the full width and reaches spacing above and below the boxes, matching the
    // extra height onMeasure gave it.
    editText.layout(0, -spacing.roundToInt(), width, height + spacing.roundToInt())
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthSize: Int
    when (MeasureSpec.getMode(widthMeasureSpec)) {
      // A width limit is turned into a digit width clamped between 1 and digitIntrinsicWidth, then
      // back into a full width. With 6 digits, a 600dp limit gives 93.3dp, which is clamped to 50
      // and measured as 340dp, while a 200dp limit stays 200dp.
      MeasureSpec.AT_MOST -> {
        widthSize = MeasureSpec.getSize(widthMeasureSpec).toFloat().let {
          val digitWidth = getDigitWidth(it)
          if (digitWidth.compareTo(1f) < 0) {
            1f
          } else if (digitWidth.compareTo(digitIntrinsicWidth) > 0) {
            digitIntrinsicWidth
          } else {
            digitWidth
          }
        }.let {
          calculateFullWidth(it).roundToInt()
        }
      }
      MeasureSpec.EXACTLY -> {
        widthSize = MeasureSpec.getSize(widthMeasureSpec)
      }
      else -> {
        // With no limit, the row takes its natural width based on digitIntrinsicWidth.
        widthSize = calculateFullWidth(digitIntrinsicWidth).roundToInt()
      }
    }
    val heightSize: Int
    when (MeasureSpec.getMode(heightMeasureSpec)) {
      MeasureSpec.AT_MOST -> {
        val size = MeasureSpec.getSize(heightMeasureSpec)
        val maxHeight = digitIntrinsicHeight.roundToInt()
        // The height limit is clamped to between 1 and the intrinsic height.
        heightSize = if (size < 1) 1 else if (size > maxHeight) maxHeight else size
      }
      MeasureSpec.EXACTLY -> {
        heightSize = MeasureSpec.getSize(heightMeasureSpec)
      }
      else -> {
        heightSize = digitIntrinsicHeight.roundToInt()
      }
    }
    setMeasuredDimension(widthSize, heightSize)
    // Every box is measured at exactly the digit width derived from the final width, and at the
    // full height.
    val childWidthSpec = MeasureSpec.makeMeasureSpec(getDigitWidth(widthSize.toFloat()).roundToInt(), MeasureSpec.EXACTLY)
    val childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
    textViews.forEach { view ->
      view.measure(childWidthSpec, childHeightSpec)
    }
    // The field gets 2 * spacing of extra height, matching its overhang in onLayout.
    editText.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightSize + spacing.roundToInt() * 2, MeasureSpec.EXACTLY))
  }

  override fun onRestoreInstanceState(savedState: Parcelable?) {
    val pinEntrySavedState: SavedState
    // A state of any other type goes straight to the superclass, and no PIN is restored.
    if (savedState !is SavedState) {
      super.onRestoreInstanceState(savedState)
      return
    } else {
      pinEntrySavedState = savedState
    }
    super.onRestoreInstanceState(pinEntrySavedState.superState)
    pinEntrySavedState.pinText?.let {
      // Goes through the setter, so the text is truncated to digits and the watcher refreshes the
      // boxes and calls the pin-changed listener.
      text = it
    }
    pinEntrySavedState.pinText.let {
      // The cursor moves to the end of the restored text, or to 0 when no text was saved.
      editText.setSelection(it?.length ?: 0)
    }
  }

  override fun onSaveInstanceState(): Parcelable? {
    // When the superclass returns null, nothing is saved, including the PIN.
    return super.onSaveInstanceState()?.let { superState ->
      SavedState(superState).apply {
        pinText = editText.text.toString()
      }
    }
  }

  /**
   * Adds the PIN text to the superclass state; writeToParcel and the Parcel constructor must read
   * and write in the same order.
   */
  private class SavedState : View.BaseSavedState {
    var pinText: String? = null

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source) {
      pinText = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      super.writeToParcel(dest, flags)
      dest.writeString(pinText)
    }

    companion object {
      /**
       * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism looks
       * for it.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
        override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * False marks this as a non-scrolling container, so children show their pressed state without
   * the default ViewGroup delay.
   */
  override fun shouldDelayChildPressedState(): Boolean = false

  /**
   * Holds the listener passed to setOnFocusChangeListener. It is never installed on the view group
   * and is called only from onEditFocusChanged.
   */
  private var focusChangeListener: android.view.View.OnFocusChangeListener? = null

  private var pinChangedListener: ((PinEntryView, CharSequence) -> Unit)? = null

  fun setOnPinChangedListener(listener: ((PinEntryView, CharSequence) -> Unit)?) {
    pinChangedListener = listener
  }

  override fun getOnFocusChangeListener(): android.view.View.OnFocusChangeListener? = focusChangeListener

  /**
   * Overridden so that outside listeners hear about the hidden field's focus changes, with this
   * view passed as the focused view.
   */
  override fun setOnFocusChangeListener(onFocusChangeListener: android.view.View.OnFocusChangeListener?) {
    focusChangeListener = onFocusChangeListener
  }

  /**
   * Box i shows character i of the text, or the looked-up string when the text is shorter. With
   * forceActiveSelection, the box at index length is selected as the next slot, so a length of 2
   * selects box 2. A full text selects the last box, since no slot follows it.
   */
  private fun updateText(sequence: CharSequence?, forceActiveSelection: Boolean) {
    val length = sequence?.length ?: 0
    for ((index, textView) in textViews.withIndex()) {
      textView.text = if (length > index) {
        sequence?.subSequence(index, index + 1)?.toString() ?: StringLookup.get(7619)
      } else {
        StringLookup.get(7619)
      }
      textView.isSelected = forceActiveSelection && (index == length || (index == digits - 1 && length == digits))
    }
  }

  /**
   * Focuses the hidden field, whose focus listener shows the keyboard; an already focused field
   * gets no focus change, so the keyboard is shown directly.
   */
  fun showKeyboard() {
    if (editText.hasFocus()) {
      (context.getSystemService(StringLookup.get(7621)) as InputMethodManager).showSoftInput(editText, 0)
    } else {
      editText.requestFocus()
    }
  }

  /**
   * A press on the row does the same as showKeyboard and is consumed; all other actions get the
   * default handling.
   */
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    if (event?.action == MotionEvent.ACTION_DOWN) {
      if (editText.hasFocus()) {
        (context.getSystemService(StringLookup.get(7621)) as InputMethodManager).showSoftInput(editText, 0)
      } else {
        editText.requestFocus()
      }
      return true
    }
    return super.onTouchEvent(event)
  }

  companion object {
    /** The hidden field's focus changes (PinEntryFocusListener hands them over the same way). */
    @JvmStatic
    fun onEditFocusChanged(context: Context, view: PinEntryView, v: View, hasFocus: Boolean) = with(view) {
        val imm = context.getSystemService(StringLookup.get(7617)) as InputMethodManager
        if (hasFocus) {
          imm.showSoftInput(editText, 0)
        } else {
          imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
        updateText(editText.text, hasFocus)
        // The cursor is kept at the end, so typing always appends.
        editText.setSelection(editText.text.length)
        // Inside with(view), this is the PinEntryView rather than the edit text, so listeners see
        // the pin view.
        focusChangeListener?.onFocusChange(this, hasFocus)
    }

    /**
     * Clears the primary clip of the service cast to ClipboardManager; a failed cast or any
     * exception leaves the clipboard untouched.
     */
    fun clearClipboard(context: Context) {
      try {
        (context.getSystemService(StringLookup.get(1451)) as? ClipboardManager)?.clearPrimaryClip()
      } catch (e: Exception) {
        // Clipboard errors are ignored
      }
    }
  }
}
