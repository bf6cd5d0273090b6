/*
 * Resolves one of several callbacks chosen by kind over one captured target. Kinds 0 and 2 return
 * the target cast to its type, kind 1 turns its argument into a link on a fragment's privacy text,
 * and any other kind reads the profile from storage.
 */
package com.sellerex.id.api

import android.text.style.URLSpan
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.model.IdNotification
import com.sellerex.id.ui.register.RegisterEnterEmailPageFragment
import com.sellerex.id.ui.remoteassets.setTextKeyLinkSpanned
import com.sellerex.id.util.storage.ProfileStorage
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import nativebridge.strings

class ApiCallbackDispatcher(private val target: Any?, private val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return target as String?
            }
            1 -> {
                // Kind 1 needs a non-null String argument. The fragment is held weakly, so if it
                // or its view is gone, nothing changes and Unit is still returned.
                val p1 = p1 as String
                ((target as WeakReference<RegisterEnterEmailPageFragment>).get())
                        ?.view?.findViewById<TextView>(R.id.privacyTextView)?.apply {
                            val url = URLSpan(p1)
                            setTextKeyLinkSpanned(strings.lookup(3026), url, 33)
                        }
                return Unit
            }
            2 -> {
                return target as IdNotification.VisibleNotification.Promotion?
            }
            else -> {
                return (target as ProfileStorage).getProfile()
            }
        }
    }
}
