/*
 * Holds a p_2 listener and passes each purchase update, a j_2 result and a raw List, unchanged to
 * its a method.
 */
package app.bridge2;

import java.util.List;

public final class PurchaseUpdateForwarder {

    public final androidx.appcompat.app.p_2 listener;

    public PurchaseUpdateForwarder(androidx.appcompat.app.p_2 listener) {
        this.listener = listener;
    }

    public void onPurchasesUpdated(com.android.billingclient.api.j_2 billingResult,
                                   List list) {
        listener.a(billingResult, list) ;
    }

}
