package com.sellerex.id.util

/**
 * A single shared instance usable wherever a map handler is required.
 */
object EmptyMapConsumer : (Map<String, String>) -> Unit {
    // Accepts the map and does nothing with it.
    override fun invoke(map: Map<String, String>) {
    }
}
