/*
 * Mode 0 reacts to a connection result. On true it fetches assets only when priority assets are
 * missing and then loads shared accounts; on false it logs a debug message through
 * SentryLogcatAdapter. Any other mode parses a protobuf PresenceMessage from an InputStream into
 * IdPresenceStatus values.
 */
package com.sellerex.id

import app.nativebridge.StringLookup
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.websocket.proxy.protocol.presence.PresenceMessage
import io.sentry.android.core.SentryLogcatAdapter
import java.io.InputStream

/**
 * Loads assets and shared accounts once connected, or parses presence messages.
 */
class PresenceLoader(@JvmField val mode: Int) : (Any?) -> Any {
    companion object {
        @JvmField
        val connectionCheck = PresenceLoader(0)
        @JvmField
        val presenceParser = PresenceLoader(1)
    }

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val callback = p1 as Boolean
                if (callback) {
                    if (SupercellId.sharedServices.localAssets.getMissingPriorityAssetNames().isNotEmpty()) {
                        // The fetch's boolean result is discarded through
                        // JsonBindMapper.booleanConsumer, and shared accounts start loading
                        // without waiting for it.
                        SupercellId.sharedServices.assetApi.fetchAssets(JsonBindMapper.booleanConsumer)
                    }
                    SupercellId.sharedServices.loadSharedAccounts()
                } else {
                    SentryLogcatAdapter.d(StringLookup.get(5112), StringLookup.get(5113))
                }
                return Unit
            }
            else -> {
                val stream = p1 as InputStream
                return IdPresenceStatus.parse(PresenceMessage.parseFrom(stream).presencesList)
            }
        }
    }
}
