/*
 * Builds LocalizationData from an English default map and an optional cached map.
 */
package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import java.io.InputStream

internal class LoadLocalizationFunction(
    private val cache: LocalizationAssetCache,
    private val stream: InputStream?,
    private val fileName: String,
) : () -> LocalizationData {

    override fun invoke(): LocalizationData {
        // The default comes from the in-memory English cache when it is non-empty, otherwise from
        // a bundled asset file.
        val default = cache.defaultEnglishCache.takeIf { it.isNotEmpty() }
            ?: cache.context.resources.assets.open(StringLookup.get(1985)).use { stream ->
                LocalizationAssetCache.parse(stream)
            }
        // A given stream takes precedence over the named file; a missing or non-regular file
        // leaves the cached map null.
        val input = stream ?: cache.getFile(fileName)?.takeIf { it.isFile }?.inputStream()
        val cached = input?.use { stream ->
            LocalizationAssetCache.parse(stream)
        }

        return LocalizationData(default, cached)
    }
}
