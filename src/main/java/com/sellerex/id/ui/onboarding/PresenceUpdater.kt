/*
 * Handles two callbacks by mode. Mode 0 sets a bitmap as the start compound drawable of a friend
 * row's playing-name label. Mode 1 receives each new presence map, keeps the last one in a shared
 * ObjectRef, and reports to SupercellId either a full reset or only the differences from the
 * previous map.
 */
package com.sellerex.id.ui.onboarding

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.util.IdServices
import kotlin.jvm.internal.Ref

class PresenceUpdater(val mode: Int, val viewRef: Any, val bitmapRef: Any)
    : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(mode) {
            0 -> {
                userLabel(value as TextView?, viewRef as View, bitmapRef as BitmapDrawable)
            }
            else -> {
                onPresencesUpdated(value as Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>?,
                        viewRef as Ref.ObjectRef<Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>?>,
                        bitmapRef as IdServices)
            }
        }
    }

    private fun onPresencesUpdated(newValue: Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>?,
                                   oldValue: Ref.ObjectRef<Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>?>,
                                   idServices: IdServices) {
        val oldP = oldValue.element
        // accounts without any presence count as removed
        val newP = newValue?.filter { it.value.isNotEmpty() }
        // oldP already holds the previous map, so overwriting the ref here still lets this call
        // diff against it, and the next call compares against this filtered map.
        oldValue.element = newP

        // With no previous map, as on the first call or after a null update was stored, all
        // current presences are sent as a full reset, and a null newValue resets to an empty list.
        if (oldP == null) {
            SupercellId.resetPresences((newP ?: emptyMap())
                    .flatMap { idServices.toPresence(it) })
        } else {
            // diff old and new
            val added = when (newP) {
                null -> {
                    mapOf<AccountId, Map<IdAppAccount, IdPresenceStatus>>()
                }
                else -> {
                    newP.filter {
                        // An account counts as added when it is new or its per-app map differs.
                        // For example, old {A:{x:online}} and new {A:{x:away}, B:{y:online}} add
                        // both A and B.
                        oldP[it.key] != it.value
                    }
                }
            }

            // An account is removed when it is missing from the new map, so a null newP removes
            // every old account.
            val removed = oldP.filter {
                newP?.get(it.key) == null
            }

            val changedPresences = added.flatMap { idServices.toPresence(it) }
            val removedPresences = removed.keys.map { idServices.toRemovedPresence(it) }


            // emit presence updates
            val updatedPresences = removedPresences + changedPresences
            // Removals come before changes in the emitted list, and nothing is sent when there are
            // neither.
            if (updatedPresences.isNotEmpty()) {
                SupercellId.updatePresences(updatedPresences)
            }
        }
    }

    private fun userLabel(textView: TextView?, view: View, icon: BitmapDrawable) {
        // Only the start drawable is set: the nulls clear any top, end and bottom drawables, and
        // intrinsic bounds size the icon to its bitmap.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view.findViewById<TextView>(R.id.friend_playing_name_label), icon, null, null, null)
    }
}
