package com.sellerex.id.ui.remoteassets

/**
 * Entries are declared from highest to lowest dpi, and getBucket depends on that order.
 */
internal enum class DensityBucket(val dpi: Int) {
    XXHIGH(480),
    XHIGH(340),
    HIGH(240),
    MEDIUM(160);

    companion object {
        fun getBucket(dpi: Int): DensityBucket {
            return DensityBucket.values().firstOrNull { dpi <= it.dpi } ?: DensityBucket.values().last()
        }
    }
}
