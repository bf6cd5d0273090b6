/*
 * Two predicates sit behind one mode switch: mode 0 tests whether a View is an EditText, and any
 * other mode reports whether some in-game friend's account is absent from the given IdFriends'
 * alreadyFriendsOrSent collection.
 */
package com.sellerex.id.ui.register

import android.view.View
import android.widget.EditText
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdFriends
import kotlin.jvm.internal.Lambda

class UnfriendedFriendsLambda(private val mode: Int) : Lambda<Any>(1), (Any?) -> Any {
    companion object {
        val unfriendedFilter = UnfriendedFriendsLambda(1)
        val editTextFilter = UnfriendedFriendsLambda(0)
    }

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> return ((p1 as View) is EditText)
            else -> {
                val friends = p1 as IdFriends
                // An empty in-game friend list yields false.
                return SupercellId.getIngameFriends().any {
                    !friends.alreadyFriendsOrSent.contains(it.account)
                }
            }
        }
    }

}
