package com.google.android.gms.common.api;

/**
 * Play services' PendingResult under the name the code's API calls hand back. The calls are
 * internal.e_2, which is the served BasePendingResult, so this only names them.
 */
public interface s_2<R> {
}
