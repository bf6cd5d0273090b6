/*
 * Protobuf lite builder for IdShopItemStatusDonationReceived. Its constructor passes the default
 * instance to the base builder, so every field starts at its protobuf default.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatusDonationReceived;

public final class IdShopItemStatusDonationReceivedMessage extends GeneratedMessageLite.Builder<IdShopItemStatusDonationReceived, IdShopItemStatusDonationReceivedMessage>
    implements MessageLiteOrBuilder {
  public IdShopItemStatusDonationReceivedMessage() {
    super(IdShopItemStatusDonationReceived.DEFAULT_INSTANCE);
  }

}
