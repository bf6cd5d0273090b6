package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.tasks.Task;

/**
 * Play services' PendingResultUtil under the name the code calls: a turns a pending result into a
 * task that completes with the converter's value, or fails with the result's status.
 */
public final class q_2 {
    private q_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <R extends Result, T> Task<T> a(PendingResult<R> pendingResult, p_2 converter) {
        return PendingResultUtil.toTask(pendingResult, (PendingResultUtil.ResultConverter) converter);
    }
}
