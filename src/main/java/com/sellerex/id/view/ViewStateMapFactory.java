package com.sellerex.id.view;

import android.content.Context;

import java.util.LinkedHashMap;

public final class ViewStateMapFactory {

    /**
     * Returns a fresh empty map on every call; neither argument is stored.
     */
    public static LinkedHashMap createStateMap(Context context, String str) {
        z9.l_2.e(context, str);
        return new LinkedHashMap();
    }

}
