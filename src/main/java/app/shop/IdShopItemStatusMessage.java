/*
 * Protobuf lite builder for IdShopItemStatus, starting from the default instance, so a fresh
 * builder holds only default field values.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatus;

public final class IdShopItemStatusMessage extends GeneratedMessageLite.Builder<IdShopItemStatus, IdShopItemStatusMessage>
    implements MessageLiteOrBuilder {
  public IdShopItemStatusMessage() {
    super(IdShopItemStatus.DEFAULT_INSTANCE);
  }

}
