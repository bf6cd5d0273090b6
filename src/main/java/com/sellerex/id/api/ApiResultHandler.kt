/*
 * Function object of one argument whose behavior is chosen by kind, and whose payload type depends
 * on that kind. Kind 0 reports an unauthorized session token. Kind 1 points a public profile
 * fragment's scroll tracking at a new view. Any other kind checks one account's entry in a result
 * map. Every branch casts its argument and payload unchecked, so a mismatched type throws
 * ClassCastException.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.util.Either
import kotlin.jvm.internal.Lambda

internal class ApiResultHandler(
        private val payload: Any?,
        private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    operator override fun invoke(res: Any?) : Any? {
        return when (kind) {
            0 -> handleError(res)
            1 -> handleKnownFriendsInResult(res, payload)
            else -> handleFriendshipsInResult(res, payload)
        }
    }

    private fun handleError(res: Any?) {
        res as Exception
        // Only an unauthorized error with a session-token bearer is reported; other exceptions and
        // other providers pass through with no effect.
        if (res is UnauthorizedTokenException) {
            payload as BearerProvider?
            if (payload is BearerProvider.SessionToken) {
                val sharedServices = SupercellId.sharedServices
                sharedServices.onUnauthorizedSessionToken(payload.scidToken, res.bearer)
            }
        }
    }

    private fun handleKnownFriendsInResult(res: Any?, payload: Any?) {
        res as View
        payload as PublicProfileFragment
        payload.currentScrollView = res as? NestedScrollView
        // The old recycler view loses all its scroll listeners before it is replaced.
        payload.currentRecyclerView?.let {
            it.clearOnScrollListeners()
        }
        // Only direct children are searched, and the first RecyclerView child wins; the result is
        // null when res is not a ViewGroup or has no such child.
        payload.currentRecyclerView = (res as? ViewGroup)
            ?.let {
                0 until it.childCount
            }
            ?.mapNotNull(
                    (res as ViewGroup)::getChildAt
            )
            ?.find {
                it is RecyclerView
            } as? RecyclerView
        payload.scrollViewChanged()
    }

    private fun handleFriendshipsInResult(res: Any?, payload: Any?): Any {
        res as Map<IdSocialAccount, Either<Boolean, Throwable>>
        payload as IdSocialAccount
        // Left means success and returns true, Right rethrows its error, and a missing key throws
        // ApiError.
        val entry = res[payload]
        when (entry) {
            is Either.Left -> return true
            is Either.Right -> throw entry.value
            else -> throw ApiError(StringLookup.get(1984))
        }
    }


}
