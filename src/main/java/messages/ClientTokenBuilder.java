/*
 * Collects a ClientToken's version, SDK version, platform, Android id, tokens and language through
 * chained setters that each return this builder; building is left to the inherited Builder
 * methods.
 */
package messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.ClientToken;

public final class ClientTokenBuilder extends GeneratedMessageLite.Builder<ClientToken, ClientTokenBuilder> implements MessageLiteOrBuilder {
   public ClientTokenBuilder() {
      // Starting from DEFAULT_INSTANCE gives every field its default until a setter runs; the
      // first copyOnWrite swaps that shared instance for a private copy.
      super(ClientToken.DEFAULT_INSTANCE);
   }

   // The setters the websocket connector calls: each copies the message on first write, then sets
   // the field on it.

   public final ClientTokenBuilder setVersion(int value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
   }

   public final ClientTokenBuilder setSdkVersion(int value) {
      copyOnWrite();
      instance.setSdkVersion(value);
      return this;
   }

   /**
    * Platform is not imported, so it resolves to the type in this package, messages.
    */
   public final ClientTokenBuilder setPlatform(Platform value) {
      copyOnWrite();
      instance.setPlatform(value);
      return this;
   }

   public final ClientTokenBuilder setAndroidId(String value) {
      copyOnWrite();
      instance.setAndroidId(value);
      return this;
   }

   public final ClientTokenBuilder setAppToken(String value) {
      copyOnWrite();
      instance.setAppToken(value);
      return this;
   }

   public final ClientTokenBuilder setAccountToken(String value) {
      copyOnWrite();
      instance.setAccountToken(value);
      return this;
   }

   public final ClientTokenBuilder setLanguage(String value) {
      copyOnWrite();
      instance.setLanguage(value);
      return this;
   }
}
