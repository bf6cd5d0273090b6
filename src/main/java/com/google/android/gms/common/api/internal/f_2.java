package com.google.android.gms.common.api.internal;

/**
 * Play services' BaseImplementation.ResultHolder under the name the code's result callbacks
 * deliver to: setResult with the call's result, or setFailedResult with a failing status.
 */
public interface f_2<R> extends BaseImplementation.ResultHolder<R> {
}
