/*
 * Wraps a plain function as a suspending lambda with an e0 receiver that just returns the
 * function's result.
 */
package com.sellerex.id.util

import app.concurrency.e0

internal fun <T> promiseTask(task: () -> T): suspend e0.() -> T = {
    task()
}
