package com.sellerex.id.ui.remoteassets

/**
 * Entries are declared from highest to lowest dpi, and getBucket depends on that order. The
 * qualifier names the assets' density directory.
 */
internal enum class DensityBucket(val dpi: Int, val qualifier: String) {
    XXXHDPI(640, "xxxhdpi"),
    XXHDPI(480, "xxhdpi"),
    XHDPI(320, "xhdpi"),
    HDPI(240, "hdpi"),
    MDPI(160, "mdpi"),
    LDPI(120, "ldpi");

    companion object {
        /** The densest bucket not above the screen's density; the lowest for a lower one. */
        fun getBucket(dpi: Int): DensityBucket {
            return DensityBucket.values().firstOrNull { it.dpi <= dpi } ?: DensityBucket.values().last()
        }
    }
}
