/*
 * Three callbacks share one class, and mode sets both the argument and the type of target. Mode 0
 * takes IdInfo with a token String and reports connected games to the delegate. Mode 1 takes
 * IdChatMessages with an EmbeddedIngameChatDialog. Any other mode takes a View with a
 * RowAdapter.RowViewHolder and resizes the online indicator.
 */
package com.sellerex.id

import android.view.View
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.model.IdChatMessages
import com.sellerex.id.model.IdInfo
import com.sellerex.id.ui.ingamechat.EmbeddedIngameChatDialog
import com.sellerex.id.util.Either
import com.sellerex.id.util.IndicatorUtil
import com.sellerex.id.util.RowAdapter

/**
 * Reports connected games, forwards chat messages or resizes the online indicator, according to [mode].
 */
class ConnectedSystemsCallback(@JvmField val target: Any, @JvmField val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val info = p1 as IdInfo
                val connectSystemsHandlerToken = target as String
                // The token captured when the request started must still equal the current
                // account's scidToken. If the account changed or is gone, the result is dropped
                // and never reaches the delegate.
                if (connectSystemsHandlerToken != SupercellId.sharedServices.currentAccount?.scidToken) return
                SupercellId.delegate?.connectedGames(info.connectedSystems.map { system ->
                    IdConnectedGame(
                            system
                    )
                }.toTypedArray())
            }
            1 -> {
                val messages = p1 as IdChatMessages
                val ingameChatDialog = target as EmbeddedIngameChatDialog
                // Messages are handed over as the success side of Either.
                ingameChatDialog.onMessagesChange(Either.Left(messages))
            }
            else -> {
                p1 as View

                val holder = target as RowAdapter.RowViewHolder
                // The indicator is sized against the friend image, and both views are looked up in
                // the holder's container view.
                IndicatorUtil.updateSize(holder.containerView.findViewById<ImageView>(R.id.onlineStatusIndicator), holder.containerView.findViewById<ShapeableImageView>(R.id.friendImageView))
            }
        }
    }
}
