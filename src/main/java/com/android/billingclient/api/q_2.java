package com.android.billingclient.api;

/**
 * A product's details (ProductDetails) as the shell reads them: c the product id, d its type, e its
 * title, f its price as shown (null for a subscription), g its description; a() its one-time offer,
 * or null for a subscription.
 */
public final class q_2 {
    public final ProductDetails details;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;

    public q_2(ProductDetails details) {
        this.details = details;
        c = details.getProductId();
        d = details.getProductType();
        e = details.getTitle();
        ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
        f = offer == null ? null : offer.getFormattedPrice();
        g = details.getDescription();
    }

    public final Offer a() {
        ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
        return offer == null ? null : new Offer(offer);
    }

    /**
     * A one-time offer: a and c its token (the one the purchase flow takes), b the currency of its
     * price.
     */
    public static final class Offer {
        public final String a;
        public final String b;
        public final String c;

        Offer(ProductDetails.OneTimePurchaseOfferDetails offer) {
            // The served library gives the offer's token under this name only.
            a = offer.zza();
            b = offer.getPriceCurrencyCode();
            c = a;
        }
    }
}
