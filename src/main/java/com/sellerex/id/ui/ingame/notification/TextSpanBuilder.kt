/*
 * Applies one of two single-argument actions chosen by caseIndex. Case 0 turns a display name into
 * a bold-font black span, using the context of target as a View. Any other value resets target, an
 * IdFriendsStorage, to the friend list of the given profile info.
 */
package com.sellerex.id.ui.ingame.notification

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sellerex.id.R
import com.sellerex.id.model.IdProfileInfo
import com.sellerex.id.util.CustomTypefaceSpan
import com.sellerex.id.util.appendText
import com.sellerex.id.util.storage.IdFriendsStorage
import com.sellerex.id.util.storage.`IdFriendsStorage$Action$ResetTo`
import kotlin.jvm.internal.Lambda

internal class TextSpanBuilder(
        private val caseIndex: Int,
        private val target: Any,
    ) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when(caseIndex) {
            0 -> run {
                val displayName = p1 as String
                SpannableStringBuilder().appendText(
                    displayName,
                    CustomTypefaceSpan(ResourcesCompat.getFont((target as View).context, R.font.supercell_text_android_bd)!!) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    ForegroundColorSpan(ContextCompat.getColor((target as View).context, R.color.black)) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            else -> run {
                val profileInfo = p1 as IdProfileInfo
                val storage = target as IdFriendsStorage
                // The storage receives the whole list as one replacement action rather than as
                // individual additions or removals.
                storage.action(`IdFriendsStorage$Action$ResetTo`(profileInfo.friends))
                Unit
            }
        }
    }
}
