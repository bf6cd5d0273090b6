/*
 * Handles the failure side of the accept case. When declineJob has been cancelled, it sends the
 * notification through the activity with the exception wrapped as Either.Right as its accept
 * result; otherwise it does nothing.
 */
package com.sellerex.id.ui.ingame.notification

import android.app.Activity
import com.sellerex.id.model.IdNotification
import com.sellerex.id.util.Either
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred

internal class DelayedDeclineNotification(
        private val declineJob: CompletableDeferred<Boolean>,
        private val notification: IdNotification.VisibleNotification.FriendRequestCreated,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val activity = p1 as Activity
        val reason = p2 as Exception
        if (declineJob.isCancelled) {
            activity.sendDelayedNotification(notification.withAcceptResult(Either.Right(reason)))
        }
        return Unit
    }
}
