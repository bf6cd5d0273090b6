/*
 * Builder for ServerMessage that starts from its default instance and defines no setters of its
 * own, offering only the inherited Builder methods.
 */
package messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.ServerMessage;

public final class ServerMessageBuilder extends GeneratedMessageLite.Builder<ServerMessage, ServerMessageBuilder> implements MessageLiteOrBuilder {
   public ServerMessageBuilder() {
      super(ServerMessage.DEFAULT_INSTANCE);
   }
}
