/*
 * Protobuf lite builder for NotificationDonationAccepted. The base builder receives the default
 * instance, so each new builder starts with every field at its default value.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationAccepted;

public final class NotificationDonationAcceptedMessage extends GeneratedMessageLite.Builder<NotificationDonationAccepted, NotificationDonationAcceptedMessage>
    implements MessageLiteOrBuilder {
  public NotificationDonationAcceptedMessage() {
    super(NotificationDonationAccepted.DEFAULT_INSTANCE);
  }

}
