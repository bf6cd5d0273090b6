/*
 * Throws if context is null, naming str in the error; otherwise returns a new, empty,
 * insertion-ordered LinkedHashMap.
 */
package com.sellerex.id.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.LinkedHashMap;

public final class ViewStateMapFactory {

    public static LinkedHashMap createStateMap(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, str);
        return new LinkedHashMap();
    }

}
