/*
 * Logs exceptions through Sentry's logcat adapter, with the tag and message pair chosen by kind.
 * Kind 0 uses the first pair and any other value uses the second. The two shared instances cover
 * chat and shop.
 */
package com.sellerex.id.ui.ingamechat

import app.nativebridge.StringLookup
import io.sentry.android.core.SentryLogcatAdapter

class ExceptionLogger(private val kind: Int) : (Exception) -> Unit {
    companion object {
        val CHAT_ERROR_LOGGER = ExceptionLogger(0)
        val SHOP_ERROR_LOGGER = ExceptionLogger(1)
    }

    fun reportError(ex: Exception) {
        when (kind) {
            0 -> SentryLogcatAdapter.e(StringLookup.get(3078), StringLookup.get(3079), ex)
            else -> SentryLogcatAdapter.e(StringLookup.get(3081), StringLookup.get(3082), ex)
        }
    }

    override fun invoke(p: Exception) = reportError(p)
}
