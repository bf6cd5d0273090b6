package androidx.appcompat.app;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.j_2;
import com.sellerex.titan.PurchaseManager;
import com.sellerex.titan.PurchaseManagerGoogle;

import java.util.List;

/**
 * Hands the store's purchases to the engine: each paid purchase not yet handed on waits in the
 * manager's pendingPurchases until the engine consumes it, and its receipt and signature go to the
 * engine; a purchase the store has not been paid for yet (pending) is left until it is. A failed
 * or cancelled flow is reported with the product being bought.
 */
public final class p_2 implements PurchasesUpdatedListener {
    public final PurchaseManagerGoogle manager;

    public p_2(PurchaseManagerGoogle manager) {
        this.manager = manager;
    }

    @Override
    public final void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
        a(new j_2(result), purchases);
    }

    public final void a(j_2 result, List purchases) {
        if (result.a != BillingClient.BillingResponseCode.OK) {
            manager.purchaseFailed(manager.currentSku, result.a);
            return;
        }
        if (purchases == null) {
            return;
        }
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            String token = purchase.getPurchaseToken();
            PurchaseManager.PurchaseInfo info = new PurchaseManager.PurchaseInfo(purchase.getProducts().get(0), token, token,
                    purchase.getOriginalJson(), purchase.getSignature());
            synchronized (manager.pendingPurchases) {
                boolean known = false;
                for (PurchaseManager.PurchaseInfo pending : manager.pendingPurchases) {
                    known |= pending.purchaseToken.equals(token);
                }
                if (known) {
                    continue;
                }
                manager.pendingPurchases.add(info);
            }
            manager.purchaseCompleted(info.productId, info.purchaseToken, info.receipt, info.signature);
        }
    }
}
