/*
 * A protobuf-lite builder for ChatMessage messages that declares only its constructor.
 */
package chat.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.chat.ChatMessage;

public final class ChatMessageBuilder extends GeneratedMessageLite.Builder<ChatMessage, ChatMessageBuilder> implements MessageLiteOrBuilder {

    /**
     * Passes ChatMessage's default instance to the base builder, so building starts from an empty
     * message.
     */
    public ChatMessageBuilder() {
        super(ChatMessage.DEFAULT_INSTANCE);
    }
}
