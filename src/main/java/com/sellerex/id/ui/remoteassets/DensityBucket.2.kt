package com.sellerex.id.ui.remoteassets

internal enum class DensityBucket(val dpi: Int, val qualifier: String) {
    LDPI(120, "ldpi"),
    MDPI(160, "mdpi"),
    HDPI(240, "hdpi"),
    XHDPI(320, "xhdpi"),
    XXHDPI(480, "xxhdpi"),
    XXXHDPI(640, "xxxhdpi");

    companion object
}
