package messages;

import com.google.protobuf.b3_2;
import com.google.protobuf.g1_2;
import com.sellerex.websocket.proxy.protocol.ClientToken;

public final class ClientTokenBuilder extends g1_2<ClientToken, ClientTokenBuilder> implements b3_2 {
   public ClientTokenBuilder() {
      // Starts from ClientToken's shared default instance, not a fresh message.
      super(ClientToken.DEFAULT_INSTANCE);
   }
}
