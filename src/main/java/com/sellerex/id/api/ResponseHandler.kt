/*
 * Two shared instances serve as result callbacks. CHECK_RESPONSE maps any result to true.
 * LOG_ERROR treats the result as an Exception, logs it as a warning through Sentry's logcat
 * adapter and returns Unit.
 */
package com.sellerex.id.api

import io.sentry.android.core.SentryLogcatAdapter
import app.nativebridge.StringLookup

/**
 * Kind 0 accepts the JSON response as successful; any other kind reports the given exception.
 */
internal class ResponseHandler(
    private val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(result: Any?): Any {
        return when (kind) {
            0 -> true
            else -> {
                // A null or non-Exception result makes this cast throw instead of logging.
                val exception = result as Exception
                SentryLogcatAdapter.w(StringLookup.get(6157), StringLookup.get(6158), exception)
                Unit
            }
        }
    }

    companion object {
        val CHECK_RESPONSE: ResponseHandler = ResponseHandler(0)
        val LOG_ERROR: ResponseHandler = ResponseHandler(1)
    }
}
