/*
 * Protobuf lite builder for IdShopItemStatusAvailable, seeded with that message's default
 * instance, so a fresh builder starts with every field at its default value.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatusAvailable;

public final class IdShopItemStatusAvailableMessage extends GeneratedMessageLite.Builder<IdShopItemStatusAvailable, IdShopItemStatusAvailableMessage>
    implements MessageLiteOrBuilder {
  public IdShopItemStatusAvailableMessage() {
    super(IdShopItemStatusAvailable.DEFAULT_INSTANCE);
  }

}
