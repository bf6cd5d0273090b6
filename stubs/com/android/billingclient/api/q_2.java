// Stands in for the Play Billing client's internals that the game shell reaches directly (billing 5
// inlined into the shell): there is no Play Store billing service here, so every request answers
// that the service is disconnected, unavailable or timed out, and nothing is ever bought.
package com.android.billingclient.api;

import org.json.JSONObject;

/**
 * The details of one product, read from its JSON: c the id, d the type, e the title, f the name,
 * g the description; a gives the one-time offer.
 */
public final class q_2 {
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    private final Offer offer;

    public q_2(JSONObject json) {
        c = json.optString("productId");
        d = json.optString("type");
        e = json.optString("title");
        f = json.optString("name");
        g = json.optString("description");
        JSONObject offerJson = json.optJSONObject("oneTimePurchaseOfferDetails");
        offer = offerJson == null ? null : new Offer(offerJson);
    }

    public Offer a() {
        return offer;
    }

    /** A one-time offer: a the formatted price, b the currency code, c the offer token. */
    public static final class Offer {
        public final String a;
        public final String b;
        public final String c;

        Offer(JSONObject json) {
            a = json.optString("formattedPrice");
            b = json.optString("priceCurrencyCode");
            c = json.optString("offerIdToken");
        }
    }
}
