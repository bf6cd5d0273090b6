/*
 * Shows a successful accept result on a friend-request notification view.
 * CompletableDeferred.complete returns true only for the first completion, so the result is shown
 * at most once and never after the job was cancelled or finished.
 */
package com.sellerex.id.ui.ingame.notification

import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.util.Either
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred

internal class FriendRequestAcceptCallback(
        private val acceptJob: CompletableDeferred<Boolean>,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val notificationView = p1 as FriendRequestReceivedNotificationView
        val profile = p2 as IdPublicProfile
        if (acceptJob.complete(true)) {
            notificationView.view?.run {
                notificationView.showAcceptResult(this, Either.Left(profile))
            }
        }
        return Unit
    }
}
