/*
 * Holds the same chat message and sender fields as ChatMessageRow, but as a separate type. Its
 * checks only match other EmbeddedChatMessageRow instances, never a ChatMessageRow.
 */
package com.sellerex.id.ui.ingamechat

import com.sellerex.id.R
import com.sellerex.id.model.IdChatMember
import com.sellerex.id.model.IdChatMessage
import com.sellerex.id.util.Row

data class EmbeddedChatMessageRow(
        val chatMessage: IdChatMessage, val chatSender: IdChatMember
) : Row {

    /**
     * Uses the same layout resource as ChatMessageRow.
     */
    override val layoutResId = R.layout.fragment_chat_messages_chat_message

    val avatarImage: String?
        get() = chatSender.avatarImage

    val imageURL: String?
        get() = chatSender.imageURL

    val message: String
        get() = chatMessage.message

    val messageId: String
        get() = chatMessage.messageId

    val sender: String
        get() = chatSender.name

    val tag: String
        get() = chatMessage.messageId

    /**
     * Matches only when sender, avatar, image URL and text are equal; the message id is ignored
     * here.
     */
    override fun areContentsTheSame(other: Row)
            = other is EmbeddedChatMessageRow && (sender == other.sender && avatarImage == other.avatarImage && imageURL == other.imageURL && message == other.message)

    /**
     * Two rows are the same item whenever their message ids are equal.
     */
    override fun isTheSame(other: Row)
            = other is EmbeddedChatMessageRow && other.messageId == messageId
}
