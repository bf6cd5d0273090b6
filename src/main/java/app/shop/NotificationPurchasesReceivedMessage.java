/*
 * Protobuf lite builder for NotificationPurchasesReceived. The constructor hands the default
 * instance to the base builder, so a fresh builder represents an all-default message.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationPurchasesReceived;

public final class NotificationPurchasesReceivedMessage extends GeneratedMessageLite.Builder<NotificationPurchasesReceived, NotificationPurchasesReceivedMessage>
    implements MessageLiteOrBuilder {
  public NotificationPurchasesReceivedMessage() {
    super(NotificationPurchasesReceived.DEFAULT_INSTANCE);
  }

}
