/*
 * Provides two error handlers. One reports a fixed fallback list of accounts as failed invites,
 * and the other retries an image load from the cache.
 */
package com.sellerex.id.ui.ingame.invite

import android.widget.ImageView
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.ui.remoteassets.AssetLocation

/**
 * The fragment and exception are ignored, and the list captured at creation is what gets reported.
 */
private fun inviteFailedDueToError(inviteToPlayFallback: List<AccountId>): (IngameInviteToPlayFragment, Exception) -> Unit = { _, _ ->
    SupercellId.inviteToPlayFailed(inviteToPlayFallback)
}

/**
 * Curried: given a loader, it returns an image error handler that calls the loader with null and
 * AssetLocation.CACHE, ignoring the view and the exception.
 */
private val reloadImage: ((Nothing?, AssetLocation) -> Unit) -> (ImageView, Exception) -> Unit = { fallback ->
    { _, _ ->
        fallback(null, AssetLocation.CACHE)
    }
}
