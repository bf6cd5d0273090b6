package chat.proto;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.chat.ChatNewMessage;

public final class ChatNewMessageBuilder extends g1_2<ChatNewMessage, ChatNewMessageBuilder> implements b3_2 {

    /**
     * The only constructor, so every builder is seeded with ChatNewMessage.DEFAULT_INSTANCE.
     */
    public ChatNewMessageBuilder() {
        super(ChatNewMessage.DEFAULT_INSTANCE);
    }
}
