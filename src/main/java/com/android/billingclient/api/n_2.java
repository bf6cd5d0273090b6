package com.android.billingclient.api;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.p_2;

/** Play services' converter for calls whose task carries no value: every result gives null. */
public final class n_2 implements p_2 {
    @Override
    public Object a(Result result) {
        return null;
    }
}
