package com.android.billingclient.api;

/** The billing results the shell answers with itself, by BillingClient's response codes. */
public final class j0_2 {
    /** The request was fine and can go on. */
    public static final j_2 h = new j_2(BillingClient.BillingResponseCode.OK);
    /** The client is already connecting. */
    public static final j_2 c = new j_2(BillingClient.BillingResponseCode.DEVELOPER_ERROR);
    /** The client is not connected. */
    public static final j_2 i = new j_2(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
    /** The store's client can't answer product details. */
    public static final j_2 n = new j_2(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED);
    /** A product query without a product type. */
    public static final j_2 d = new j_2(BillingClient.BillingResponseCode.DEVELOPER_ERROR);
    /** A purchase query without a purchase type. */
    public static final j_2 e = new j_2(BillingClient.BillingResponseCode.DEVELOPER_ERROR);
    /** A request that got no answer in time. */
    static final j_2 timeout = new j_2(BillingClient.BillingResponseCode.SERVICE_TIMEOUT);

    private j0_2() {}
}
