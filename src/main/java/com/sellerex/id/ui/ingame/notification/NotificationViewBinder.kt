/*
 * Provides three shared setters selected by type. Type 0 puts a bitmap into an ImageView, type 1
 * assigns subscriptions to the settings fragment, and any other type shows or hides a TextView
 * depending on whether the given string is empty.
 */
package com.sellerex.id.ui.ingame.notification

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.model.IdSubscriptions
import com.sellerex.id.ui.settings.SettingsSubscriptionsTabFragment
import kotlin.jvm.internal.Lambda

internal class NotificationViewBinder(
        private val type: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when(type) {
            0 -> run { val imageView = p1 as ImageView; val bitmap = p2 as Bitmap; imageView.setImageBitmap(bitmap); Unit }
            1 -> run { val fragment = p1 as SettingsSubscriptionsTabFragment; val subscriptions = p2 as IdSubscriptions; fragment.subscriptions = subscriptions; Unit }
            else -> run {
                val textView = p1 as TextView
                val text = p2 as String
                // The text itself is the result here, while the other cases return Unit; an empty
                // string hides the view and is returned empty.
                textView.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                text
            }
        }
    }

    companion object {
        @JvmField
        val imageBitmapSetter = NotificationViewBinder(0)
        @JvmField
        val subscriptionsSetter = NotificationViewBinder(1)
        @JvmField
        val textVisibilitySetter = NotificationViewBinder(2)
    }
}
