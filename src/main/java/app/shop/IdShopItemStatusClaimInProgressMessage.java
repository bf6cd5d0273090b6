/*
 * Protobuf lite builder for IdShopItemStatusClaimInProgress. It is constructed from the message's
 * default instance, so unset fields keep their protobuf defaults until they are changed.
 */
package app.shop;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.sellerex.websocket.proxy.protocol.notifications.store.IdShopItemStatusClaimInProgress;

public final class IdShopItemStatusClaimInProgressMessage extends GeneratedMessageLite.Builder<IdShopItemStatusClaimInProgress, IdShopItemStatusClaimInProgressMessage>
    implements MessageLiteOrBuilder {
  public IdShopItemStatusClaimInProgressMessage() {
    super(IdShopItemStatusClaimInProgress.DEFAULT_INSTANCE);
  }
}
