/*
 * Protobuf lite builder for NotificationDonationReceived, seeded with the message's default
 * instance, so building without changes gives a message equal to the default.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationReceived;

public final class NotificationDonationReceivedMessage extends GeneratedMessageLite.Builder<NotificationDonationReceived, NotificationDonationReceivedMessage>
    implements MessageLiteOrBuilder {
  public NotificationDonationReceivedMessage() {
    super(NotificationDonationReceived.DEFAULT_INSTANCE);
  }

}
