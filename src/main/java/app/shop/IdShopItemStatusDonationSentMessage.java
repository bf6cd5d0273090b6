/*
 * Protobuf lite builder for IdShopItemStatusDonationSent, seeded with that message's default
 * instance, so each new builder begins from an all-default message.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatusDonationSent;

public final class IdShopItemStatusDonationSentMessage extends GeneratedMessageLite.Builder<IdShopItemStatusDonationSent, IdShopItemStatusDonationSentMessage>
    implements MessageLiteOrBuilder {
  public IdShopItemStatusDonationSentMessage() {
    super(IdShopItemStatusDonationSent.DEFAULT_INSTANCE);
  }

}
