/*
 * Callback that runs once a game icon bitmap is ready and requests a string from local assets. The
 * key is the StringLookup.get(3550) prefix followed by assetKey. The result goes to a RowUpdateCallback
 * that holds the row, the bitmap and the view holder through a weak reference.
 */
package com.sellerex.id.ui.profile

import app.nativebridge.StringLookup
import android.graphics.drawable.BitmapDrawable
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.game.RowUpdateCallback
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter
import java.lang.ref.WeakReference

internal class LocalStringLoader(
    val assetKey: String,
    val holderRef: WeakReference<RowAdapter.RowViewHolder>,
    val row: Row
) : (BitmapDrawable) -> Unit {

    override fun invoke(value: BitmapDrawable) {
        SupercellId.sharedServices.localAssets.getString(
            "${StringLookup.get(3550)}$assetKey",
            RowUpdateCallback(holderRef, row, value, 1)
        )
    }

}
