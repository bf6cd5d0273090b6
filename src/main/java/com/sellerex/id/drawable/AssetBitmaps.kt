package com.sellerex.id.drawable

import app.concurrency.CancellablePromise
import android.graphics.Bitmap
import com.sellerex.id.ui.remoteassets.LocalAssets
import kotlinx.coroutines.Deferred

/**
 * The bitmap of an image asset, once LocalAssets has it; fails (see DrawableBitmapCallback) for an
 * asset that is no bitmap.
 */
internal fun getBitmap(localAssets: LocalAssets, key: String): Deferred<Bitmap> {
    val promise = CancellablePromise<Bitmap>()
    localAssets.getDrawable(key, DrawableBitmapCallback(promise, key))
    return promise
}
