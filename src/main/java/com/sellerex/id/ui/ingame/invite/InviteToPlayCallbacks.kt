/*
 * Groups callbacks used around inviting to play: one reports failed invites, one shows an error
 * popup for the messages friends tab, and one is a fold step that counts f2_2 elements of a
 * coroutine context.
 */
package com.sellerex.id.ui.ingame.invite

import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.messages.MessagesTabFriendsFragment
import com.sellerex.id.util.Either
import app.concurrency.f2_2
import kotlin.coroutines.CoroutineContext

internal object InviteToPlayCallbacks {
/**
 * An entry counts as failed when its Either has a non-null right side.
 */
val filterFailedInvites = { _: IngameInviteToPlayFragment, map: Map<AccountId, Either<*, *>> ->
    val failures = map.filterValues { it.right != null }
    if (failures.isNotEmpty()) {
        // Called once with every failed account, and not at all when every invite succeeded.
        SupercellId.inviteToPlayFailed(failures.keys)
    }
}

/**
 * Shows the exception through the fragment's main activity, and nothing happens when that is null.
 */
private val errorPopup = { fragment: MessagesTabFriendsFragment, e: Exception ->
    fragment.getMainActivity()?.showErrorMessagePopup(e)
}

// Fold step: counts f2_2 elements; a count of zero yields the element itself.
private val countContextElements: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is f2_2) {
        // A non-Int accumulator counts as 1, so starting from null, one f2_2 element gives 2.
        // Starting from 0, the first element is returned as is; a second f2_2 then sees a non-Int
        // and also gives 2.
        val count = countOrElement as? Int ?: 1
        if (count == 0) element else count + 1
    } else {
        countOrElement
    }
}
}
