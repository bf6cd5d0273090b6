package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

/**
 * Play services' PendingResultUtil.ResultConverter under the name the code's converters
 * implement: a turns a call's result into the value its task completes with.
 */
public interface p_2 extends PendingResultUtil.ResultConverter<Result, Object> {
    Object a(Result result);

    @Override
    default Object convert(Result result) {
        return a(result);
    }
}
