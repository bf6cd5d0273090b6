/*
 * Protobuf lite builder for IdShopItem that starts from its default instance and exposes the
 * IdShopItemOrBuilder read interface.
 */
package app.shop;

import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItem;

public final class IdShopItemMessage extends GeneratedMessageLite.Builder<IdShopItem, IdShopItemMessage>
    implements IdShopItemOrBuilder {
  public IdShopItemMessage() {
    super(IdShopItem.DEFAULT_INSTANCE);
  }
}
