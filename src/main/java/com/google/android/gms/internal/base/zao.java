/*
 * Registers a broadcast receiver, choosing between the two Context.registerReceiver overloads by
 * the result of zan.zaa().
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

public final class zao extends ContextCompat {
   @Deprecated
   @Nullable
   public static Intent zaa(Context context, @Nullable BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
      // When zan.zaa() holds, the flags overload is called with 2, or with 0 if the nested second
      // call answers false; otherwise the two-argument form is used.
      return zan.zaa() ? context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : 2) : context.registerReceiver(broadcastReceiver, intentFilter);
   }
}
