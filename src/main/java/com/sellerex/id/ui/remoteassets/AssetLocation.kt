package com.sellerex.id.ui.remoteassets

/**
 * Where LocalAssets found an asset: in memory, on disk from an earlier download, among the assets
 * the app ships with, or just downloaded. Images fade in only when EXTERNAL, i.e. when the player
 * waited for them.
 */
enum class AssetLocation {
    CACHE,
    PERSISTENT_STORAGE,
    LOCAL,
    EXTERNAL
}
