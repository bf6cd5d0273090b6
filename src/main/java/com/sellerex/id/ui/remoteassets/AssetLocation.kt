package com.sellerex.id.ui.remoteassets

/**
 * Where an asset handed to a receiver came from. Only EXTERNAL, an asset that arrived after it was
 * asked for, fades in; the others are shown at once.
 */
enum class AssetLocation {
    /** Made on the device, or nothing could be had. */
    LOCAL,

    /** Already in memory or on disk when asked for. */
    CACHE,

    /** Read from disk, or nearly at once, before the asker drew anything. */
    PERSISTENT_STORAGE,

    /** Downloaded after it was asked for. */
    EXTERNAL
}
