/*
 * Builds two function values: one ignores its list and returns the given notification, and the
 * other passes a cancellation to whatever element ref holds when it runs, doing nothing if that is
 * null.
 */
package com.sellerex.id.util

import com.sellerex.id.model.IdNotification
import app.concurrency.j0_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

internal fun notificationForList(receiver: IdNotification.VisibleNotification): (List<*>) -> IdNotification.VisibleNotification =
        { receiver }

internal fun promiseRejectionExceptionHandler(ref: Ref.ObjectRef<j0_2<*>?>): (CancellationException) -> Unit =
    { ref.element?.r(it) }
