/*
 * Sets a typeface on a TextView and installs a TextWatcher that marks every regex match in its
 * text with an ArabicSpan. The watcher works in two steps per edit: onTextChanged switches off the
 * view's own all-caps transform once a match appears and records that, and afterTextChanged then
 * uppercases the text itself before adding the spans. A marker annotation covering the whole text
 * is set while afterTextChanged edits, so the edits it makes do not run the watcher's work again.
 * applyFont loads the typeface from a resource and goes through applyTypeface to the same path.
 */
package com.sellerex.id.util

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Annotation
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import com.sellerex.id.SupercellId
import fonts.FontLoader
import app.nativebridge.StringLookup

@SuppressLint("RtlHardcoded")
fun TextView.applyFixes() : TextView {
    if (!isRtlSupported) {
        replaceGravity(Gravity.START, Gravity.LEFT)
        replaceGravity(Gravity.END, Gravity.RIGHT)
    }

    // Every call adds another watcher, and each one has its own isAllCaps flag.
    addTextChangedListener(object: TextWatcher {

        // Set by onTextChanged when it takes over the all-caps transform; nothing resets it, so
        // from then on afterTextChanged uppercases every later text itself.
        private var isAllCaps = false

        override fun afterTextChanged(editable: Editable?) {
            if (editable == null) {
                return
            }

            // The same key is used both to find an existing marker and to create a new one.
            val annotationKey = StringLookup.get(3404)
            // Text that carries the marker annotation is being handled right now, so it is left
            // alone.
            if (editable.getSpans(0, editable.length, Annotation::class.java).any { it.key == annotationKey}) {
                return
            }

            val annotation = Annotation(annotationKey, StringLookup.get(3405))
            // The marker must be in place before the replace below, because that replace fires
            // this watcher again and the nested call must stop at the check above.
            editable.setSpan(annotation, 0, editable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            if (isAllCaps) {
                // Uppercasing uses the configured locale rather than the device default, and the
                // replace only runs when the text really changes, e.g. text already in capitals is
                // left untouched.
                val allCapsString = editable.toString().toUpperCase(SupercellId.sharedServices.configuration.locale)
                if (editable.toString() != allCapsString) {
                    editable.replace(0, editable.length, allCapsString)
                }
            }

            // range.last is inclusive, so last + 1 gives the exclusive span end: a match over
            // indices 3..5 is spanned from 3 to 6.
            regex.findAll(editable).forEach { result ->
                val span = ArabicSpan()
                editable.setSpan(span, result.range.first, result.range.last + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // Removing the marker lets the next outside edit be processed again.
            editable.removeSpan(annotation)
        }

        override fun beforeTextChanged(seq: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
            if (seq == null) {
                return
            }

            // The all-caps transform is handed over only when the text holds a match and the view
            // has all caps on; afterTextChanged for the same edit then does the uppercasing.
            if (regex.containsMatchIn(seq)) {
                if (TextViewCompatExtensions.isAllCaps(this@applyFixes)) {
                    this@applyFixes.setAllCaps(false)
                    isAllCaps = true
                }
            }
        }
    })

    return this
}

// The pattern text is assembled at runtime from encoded characters.
private val regex: Regex = run {
    val cs = CharArray(49)
    cs[19] = (0xffffc0c1 xor 0xffffc0b4).toInt().toChar()
    cs[13] = (cs[19].code xor 0x33).toChar()
    cs[47] = (cs[13].code xor 0x6f).toChar()
    cs[2] = (cs[19].code xor 0).toChar()
    cs[29] = (cs[13].code xor 0x25).toChar()
    cs[20] = (cs[2].code xor 0x45).toChar()
    cs[39] = (cs[20].code xor 0x6c).toChar()
    cs[41] = (cs[39].code xor 0x6c).toChar()
    cs[32] = (cs[41].code xor 0x6c).toChar()
    cs[27] = (cs[2].code xor 0x45).toChar()
    cs[28] = (cs[32].code xor 0x6c).toChar()
    cs[26] = (cs[32].code xor 0x6e).toChar()
    cs[9] = (cs[13].code xor 0x33).toChar()
    cs[23] = (cs[26].code xor 2).toChar()
    cs[48] = (cs[26].code xor 0x18).toChar()
    cs[44] = (cs[23].code xor 0x76).toChar()
    cs[3] = (cs[29].code xor 0x53).toChar()
    cs[4] = (cs[20].code xor 6).toChar()
    cs[22] = (cs[28].code xor 2).toChar()
    cs[7] = (cs[47].code xor 4).toChar()
    cs[46] = (cs[26].code xor 0x19).toChar()
    cs[34] = (cs[13].code xor 0x76).toChar()
    cs[43] = (cs[19].code xor 0x33).toChar()
    cs[8] = (cs[48].code xor 0x76).toChar()
    cs[42] = (cs[34].code xor 6).toChar()
    cs[14] = (cs[43].code xor 0x1b).toChar()
    cs[37] = (cs[27].code xor 0).toChar()
    cs[1] = (cs[14].code xor 1).toChar()
    cs[40] = (cs[29].code xor 0x16).toChar()
    cs[12] = (cs[44].code xor 0).toChar()
    cs[0] = (cs[43].code xor 0x1d).toChar()
    cs[33] = (cs[0].code xor 0x2e).toChar()
    cs[5] = (cs[28].code xor 0).toChar()
    cs[11] = (cs[37].code xor 6).toChar()
    cs[17] = (cs[9].code xor 0x2e).toChar()
    cs[25] = (cs[40].code xor 0).toChar()
    cs[18] = (cs[8].code xor 0).toChar()
    cs[10] = (cs[20].code xor 0).toChar()
    cs[31] = (cs[18].code xor 7).toChar()
    cs[6] = (cs[37].code xor 0).toChar()
    cs[36] = (cs[33].code xor 0x45).toChar()
    cs[38] = (cs[37].code xor 0x1d).toChar()
    cs[30] = (cs[1].code xor 1).toChar()
    cs[15] = (cs[7].code xor 6).toChar()
    cs[16] = (cs[0].code xor 0x73).toChar()
    cs[45] = (cs[11].code xor 0x6b).toChar()
    cs[24] = (cs[16].code xor 0x74).toChar()
    cs[21] = (cs[22].code xor 2).toChar()
    cs[35] = (cs[27].code xor 6).toChar()
    // The pattern is compiled once, when this file's top-level properties are initialized, and
    // every watcher shares it.
    Regex(String(cs).intern())
}

private val isRtlSupported: Boolean = true

fun TextView.applyTypeface(typeface: Typeface) {
    setTypeface(typeface)
    applyFixes()
}

fun TextView.applyFont(resourceId: Int)  {
    val typeface = FontLoader.load(context, resourceId)
    applyTypeface(typeface)
}

/**
 * Gives Java callers a static applyFontTo(view, resourceId) that forwards to the extension.
 */
@JvmName("applyFontTo")
fun applyFont(view: TextView, resourceId: Int) = view.applyFont(resourceId)

/**
 * All bits of original must be set; xor then clears exactly those bits and new is or-ed in, e.g.
 * START|TOP 0x800033 becomes LEFT|TOP 0x33.
 */
private fun TextView.replaceGravity(original: Int, new: Int) {
    if (gravity and (original) == (original)) {
        gravity = (gravity xor (original)) or new
    }
}
