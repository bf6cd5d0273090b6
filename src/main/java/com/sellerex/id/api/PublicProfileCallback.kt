/*
 * Serves several callbacks from one Lambda class. kind chooses the behaviour and also how target
 * is cast. Kinds 0 and 2 report an exception. Kind 1 hands a CancellationException to a Deferred.
 * Kind 3 logs an analytics event and navigates back. Any other kind looks up target as an
 * AccountId in a map of Either results.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import app.concurrency.CancellablePromise
import kotlinx.coroutines.Deferred
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.util.Either
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class PublicProfileCallback(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Kind 0 forwards the error to a promise. Otherwise target must be a PublicProfileFragment: it
     * shows a popup only when getMainActivity() is non-null, and then rolls the profile back to
     * previousNonLocal, which may be null.
     */
    fun handleError(exc: Exception) {
        if (kind == 0) {
            (target as CancellablePromise<*>).i(exc)
            return
        }
        val fragment = target as PublicProfileFragment
        fragment.getMainActivity()?.showErrorMessagePopup(exc)
        fragment.updateProfile(fragment.profile?.previousNonLocal)
    }

    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> handleError(param as Exception)
            1 -> (target as Deferred<*>).r(param as CancellationException)
            2 -> handleError(param as Exception)
            3 -> {
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(3260), StringLookup.get(3261), StringLookup.get(3262))
                (target as MainActivity).backAction()
            }
            else -> with(param as Map<*, *>) {
                // Left returns the profile, Right rethrows its stored error, and a missing key
                // (null) or any other value raises ApiError.
                when (val either = this[target as AccountId] as Either<*, *>?) {
                    is Either.Left<*, *> -> return either.value as IdPublicProfile
                    is Either.Right<*, *> -> throw either.value as Throwable
                    else -> {
                        throw ApiError(StringLookup.get(3264))
                    }
                }
            }
        }
        return Unit
    }
}
