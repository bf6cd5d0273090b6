package messages;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.ServerMessage;

public final class ServerMessageBuilder extends g1_2<ServerMessage, ServerMessageBuilder> implements b3_2 {
   public ServerMessageBuilder() {
      // Starts from ServerMessage's shared default instance, not a fresh message.
      super(ServerMessage.DEFAULT_INSTANCE);
   }
}
