package com.sellerex.id

import app.nativebridge.StringLookup
import com.sellerex.id.util.storage.RemoteConfigurationStorage

/**
 * Creates the remote configuration storage from the current context.
 */
class RemoteConfigurationFactory : () -> Any {
    companion object {
        @JvmField
        val factory = RemoteConfigurationFactory()
    }

    /**
     * Throws IllegalStateException when no context is available, rather than returning null.
     */
    override fun invoke(): Any = SupercellId.weakContext?.get()?.let { RemoteConfigurationStorage(it) }
        ?: error(StringLookup.get(5891))
}
