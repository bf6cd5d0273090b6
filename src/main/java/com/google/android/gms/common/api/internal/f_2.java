package com.google.android.gms.common.api.internal;

/** Play services' BaseImplementation.ResultHolder under the name the code's callbacks deliver to. */
public interface f_2<R> extends BaseImplementation.ResultHolder<R> {
}
