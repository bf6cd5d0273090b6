/*
 * Holds two callbacks. One turns a friends result into a count of connected systems per
 * application; the other clones an exception. FriendsMapper flattens every friend's connected
 * systems and counts them by application, so two friends who are both on one application give it a
 * count of 2.
 */
package com.sellerex.id.ui.profile

import com.sellerex.id.model.IdFriends
import com.sellerex.id.util.Either
import java.lang.reflect.Constructor

internal class FriendsMapper(private val gamesFragment: ConnectedGamesFragment) :
    (Either<IdFriends, *>?) -> Unit {

    override fun invoke(p1: Either<IdFriends, *>?) {
        // A null result, or a failure with no left value, sets friends to null rather than to an
        // empty map.
        gamesFragment.friends = p1?.left?.friends?.flatMap { it.connectedSystems }?.groupingBy { it }?.eachCount()
    }

}

// Builds a copy of the exception through the given constructor, chaining the original as its cause.
private class ExceptionCopier(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {

    override fun invoke(p1: Throwable): Throwable? {
        // Any failure in construction, the cast or initCause is caught, and the copier returns
        // null instead of throwing.
        return runCatching {
            val copy = constructor.newInstance(p1.message) as Throwable
            copy.initCause(p1)
            copy
        }.getOrNull()
    }

}
