/*
 * A protobuf-lite builder for ChatNewMessage messages that declares only its constructor.
 */
package chat.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.chat.ChatNewMessage;

public final class ChatNewMessageBuilder extends GeneratedMessageLite.Builder<ChatNewMessage, ChatNewMessageBuilder> implements MessageLiteOrBuilder {

    /**
     * Passes ChatNewMessage's default instance to the base builder, so building starts from an
     * empty message.
     */
    public ChatNewMessageBuilder() {
        super(ChatNewMessage.DEFAULT_INSTANCE);
    }
}
