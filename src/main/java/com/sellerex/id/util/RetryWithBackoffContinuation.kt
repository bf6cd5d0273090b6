/*
 * Awaits a fresh deferred from the handler up to maxRetries times and returns the first successful
 * result, sleeping with capped quadratic backoff plus random jitter between attempts.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

internal class RetryWithBackoffContinuation(
    private val maxRetries: Int,
    private val baseDelay: Long,
    private val maxDelay: Long,
    private val jitterFactor: Long,
    private val retryHandler: (Exception?) -> Deferred<Any?>?
) {
    suspend fun invokeSuspend(): Any? {
        var lastException: Exception? = null
        
        repeat(maxRetries) { attempt ->
            if (attempt > 0) {
                // With base 100 and max 1000, attempts 1 to 4 wait 100, 400, 900 and then 1000 ms,
                // each plus up to jitterFactor ms.
                val backoffDelay = minOf(baseDelay * attempt * attempt, maxDelay)
                val jitter = (Math.random() * jitterFactor).toLong()
                delay(backoffDelay + jitter)
            }
            
            // The handler gets the previous failure, or null on the first try. Returning null
            // stops retrying by throwing that failure, or a new exception if there is none.
            val handler = retryHandler(lastException)
                ?: throw lastException
                ?: Exception(StringLookup.get(366))
            
            try {
                return handler.await()
            } catch (e: Exception) {
                lastException = e
            }
        }
        
        // Thrown after every attempt fails, or at once with the fallback when maxRetries is zero
        // or less.
        throw lastException ?: Exception(StringLookup.get(367))
    }
}
