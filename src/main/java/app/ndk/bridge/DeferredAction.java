/*
 * Runs one of two deferred actions chosen by kind when the runnable executes.
 */
package app.ndk.bridge;

import com.helpshift.activities.HSMainActivity;
import com.sellerex.id.SupercellId;

public final class DeferredAction implements Runnable {

  public final int kind;
  public final Object payload;
  public final String shopItemId;

  public DeferredAction(String shopItemId, int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
    this.shopItemId = shopItemId;
  }

  @Override
  public void run() {
    // Only kind 0 shows a notification, and it casts payload to NotificationHelper. Every other
    // kind, such as 1 or -5, claims the shop item and ignores payload.
    switch (kind) {
      case 0:
        NotificationHelper.showNotification((NotificationHelper) payload, shopItemId, HSMainActivity.class);
        break;
      default:
        SupercellId.INSTANCE.claimShopItem(shopItemId);
        break;
    }
  }
}
