/*
 * Suspending wrapper that forwards duration unchanged to h0_2.c.
 */
package com.sellerex.id.util

import com.android.billingclient.api.h0_2

internal suspend fun ofDelayCoroutine(duration:Long):Unit{
    h0_2.c(duration)
}
