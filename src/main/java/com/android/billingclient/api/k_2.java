package com.android.billingclient.api;

/** The parameters of a consume request as the shell fills them: a the purchase's token. */
public final class k_2 {
    public String a;

    final ConsumeParams build() {
        return ConsumeParams.newBuilder().setPurchaseToken(a).build();
    }
}
