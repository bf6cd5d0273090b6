/*
 * Runnable that hands its stored item id to completeClaimShopItem on the INSTANCE singleton,
 * deferring the call until run is invoked.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;

public final class ClaimShopItemTask implements Runnable {
    public final String itemId;

    public ClaimShopItemTask(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public void run() {
        SupercellId.INSTANCE.completeClaimShopItem(this.itemId);
    }
}
