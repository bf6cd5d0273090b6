package chat.proto;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.chat.ChatMember;

public final class ChatMemberBuilder extends g1_2<ChatMember, ChatMemberBuilder> implements b3_2 {

    /**
     * The only constructor, so every builder is seeded with ChatMember.DEFAULT_INSTANCE.
     */
    public ChatMemberBuilder() {
        super(ChatMember.DEFAULT_INSTANCE);
    }
}
