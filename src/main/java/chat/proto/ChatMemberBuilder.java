/*
 * A protobuf-lite builder for ChatMember messages that declares only its constructor.
 */
package chat.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.chat.ChatMember;

public final class ChatMemberBuilder extends GeneratedMessageLite.Builder<ChatMember, ChatMemberBuilder> implements MessageLiteOrBuilder {

    /**
     * Passes ChatMember's default instance to the base builder, so building starts from an empty
     * message.
     */
    public ChatMemberBuilder() {
        super(ChatMember.DEFAULT_INSTANCE);
    }
}
