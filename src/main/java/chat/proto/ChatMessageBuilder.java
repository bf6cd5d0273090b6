package chat.proto;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.chat.ChatMessage;

public final class ChatMessageBuilder extends g1_2<ChatMessage, ChatMessageBuilder> implements b3_2 {

    /**
     * The only constructor, so every builder is seeded with ChatMessage.DEFAULT_INSTANCE.
     */
    public ChatMessageBuilder() {
        super(ChatMessage.DEFAULT_INSTANCE);
    }
}
