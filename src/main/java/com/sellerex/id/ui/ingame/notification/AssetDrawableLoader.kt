/*
 * Fills a text template on a TextView after a local asset string arrives, optionally adding an
 * icon. invoke takes the icon drawable or null and requests the string named by assetName. In the
 * callback it substitutes expressions, puts styled pieces into textArgs and passes that map with
 * textKey to setTextKey. The view is held weakly, so if it has been collected by then, nothing is
 * changed.
 */
package com.sellerex.id.ui.ingame.notification

import app.nativebridge.StringLookup
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.remoteassets.replaceExpressions
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.CenteredImageSpan
import com.sellerex.id.util.appendText
import com.sellerex.id.util.dp
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

internal class AssetDrawableLoader(
        private val assetName: String,
        private val viewRef: WeakReference<TextView>,
        private val textArgs: MutableMap<String, CharSequence>,
        private val textKey: String,
        private val replacements: Map<String, String>,
    ) : Lambda<Any?>(1), Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any {
            val drawable = p1 as Drawable?
            val localAssets = SupercellId.sharedServices.localAssets
            localAssets.getString(assetName) { content ->
                val view = viewRef.get()
                if (view != null) {
                    // An expression with no entry in replacements makes the lambda return before
                    // appending, so this lambda adds nothing for it.
                    val text = content.replaceExpressions { expr, builder ->
                        builder.append(replacements[expr] ?: return@replaceExpressions)
                    }
                    textArgs[StringLookup.get(6488)] = SpannableStringBuilder().appendText(text, ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.black)) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (drawable != null) {
                        // Scale the icon to 18dp height, keeping its aspect ratio
                        val height = 18.dp.roundToInt()
                        // Integer math: if the height works out to 36 px, a drawable with
                        // intrinsic size 100x50 gets width 100*36/50 = 72.
                        val width = drawable.intrinsicWidth * height / drawable.intrinsicHeight
                        // apply sets the bounds on the passed drawable itself and returns that
                        // same object.
                        val icon = drawable.apply {
                            setBounds(Rect(0, 0, width, height))
                        }
                        val subscriptionTypeSpan = SpannableStringBuilder().appendText(StringLookup.get(6489), CenteredImageSpan(icon) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        textArgs[StringLookup.get(6490)] = subscriptionTypeSpan
                    }
                    // textArgs is the map given to the constructor, so the entries added above
                    // stay in it after this call.
                    view.setTextKey(textKey, textArgs)
                }
            }
            return Unit
        }
    }
