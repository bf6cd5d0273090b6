/*
 * Stands for the engine's side of com.sellerex.titan.PurchaseManager: its natives, each reported
 * with its arguments (see Engine). The engine's check of a purchase with its server is not made here.
 */
package engine;

import com.sellerex.titan.PurchaseManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PurchaseManager.class)
public class ShadowPurchaseManager {
    @Implementation
    protected void purchaseCompleted(String productId, String purchaseToken, String receipt, String signature) {
        Engine.record("PurchaseManager.purchaseCompleted", productId, purchaseToken, receipt, signature);
    }

    @Implementation
    protected void purchaseFailed(String productId, int errorCode) {
        Engine.record("PurchaseManager.purchaseFailed", productId, errorCode);
    }
}
