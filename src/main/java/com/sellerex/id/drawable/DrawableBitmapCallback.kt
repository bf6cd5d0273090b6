/*
 * Adapts a drawable-loaded callback to a continuation. A BitmapDrawable's bitmap goes to j. Any
 * other result goes to i as a Resources.NotFoundException whose message is the key followed by a
 * looked-up suffix. The location argument is ignored.
 */
package com.sellerex.id.drawable

import app.nativebridge.StringLookup
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.sellerex.id.ui.remoteassets.AssetLocation
import app.concurrency.p_2
import app.concurrency.q_2

class DrawableBitmapCallback(
    continuation: q_2<Bitmap>,
    private val key: String
) : (Drawable, AssetLocation) -> Unit {
    private val continuation: p_2<Bitmap> = continuation

    override fun invoke(drawable: Drawable, location: AssetLocation) {
        // A non-bitmap drawable and a BitmapDrawable with a null bitmap both take the failure
        // branch.
        val bitmap = if (drawable is BitmapDrawable) drawable.bitmap else null
        if (bitmap != null) {
            continuation.j(bitmap)
        } else {
            continuation.i(Resources.NotFoundException("$key${StringLookup.get(2886)}"))
        }
    }
}
