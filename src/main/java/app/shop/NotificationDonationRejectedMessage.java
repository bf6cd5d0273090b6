/*
 * Protobuf lite builder for NotificationDonationRejected, created from that type's default
 * instance, so unset fields keep their protobuf defaults when it is built.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationRejected;

public final class NotificationDonationRejectedMessage extends GeneratedMessageLite.Builder<NotificationDonationRejected, NotificationDonationRejectedMessage>
    implements MessageLiteOrBuilder {
  public NotificationDonationRejectedMessage() {
    super(NotificationDonationRejected.DEFAULT_INSTANCE);
  }

}
