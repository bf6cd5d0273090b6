/*
 * Protobuf lite builder for IdShopProduct, starting from the default instance, so a fresh builder
 * holds only default field values.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopProduct;

public final class IdShopProductMessage extends GeneratedMessageLite.Builder<IdShopProduct, IdShopProductMessage>
    implements MessageLiteOrBuilder {
  public IdShopProductMessage() {
    super(IdShopProduct.DEFAULT_INSTANCE);
  }
}
