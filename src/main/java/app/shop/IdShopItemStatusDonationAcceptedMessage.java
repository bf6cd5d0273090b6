/*
 * Protobuf lite builder for IdShopItemStatusDonationAccepted, created from that type's default
 * instance, so building without edits yields a message equal to the default.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatusDonationAccepted;

public final class IdShopItemStatusDonationAcceptedMessage extends GeneratedMessageLite.Builder<IdShopItemStatusDonationAccepted, IdShopItemStatusDonationAcceptedMessage>
    implements MessageLiteOrBuilder {
  public IdShopItemStatusDonationAcceptedMessage() {
    super(IdShopItemStatusDonationAccepted.DEFAULT_INSTANCE);
  }
}
