/*
 * Static helpers: an anti-aliasing Paint factory, a view-tracking call through the SupercellId
 * shared services analytics with four aliases that forward to it unchanged, and a loader returning
 * an iterator over exactly one Android main dispatcher factory.
 */
package com.sellerex.id.drawable;

import android.graphics.Paint;

import com.sellerex.id.SupercellId;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MiscUtils {
   public static Paint createAntiAliasPaint(boolean antiAlias) {
      Paint paint = new Paint();
      paint.setAntiAlias(antiAlias);
      return paint;
   }

   public static void trackView(SupercellId supercellId, String viewName) {
      supercellId.getSharedServices$supercellId_release().getAnalytics().trackView(viewName);
   }

   // Other names the screens call trackView by.

   public static void trackView2(SupercellId supercellId, String viewName) {
      trackView(supercellId, viewName);
   }

   public static void trackScreen(SupercellId supercellId, String viewName) {
      trackView(supercellId, viewName);
   }

   public static void trackPageView(SupercellId supercellId, String viewName) {
      trackView(supercellId, viewName);
   }

   public static void registerView(SupercellId supercellId, String viewName) {
      trackView(supercellId, viewName);
   }

   public static Iterator loadDispatcherFactories() {
      try {
         // The list is built directly; any failure while constructing the factory is rethrown as
         // ServiceConfigurationError, keeping the cause and its message.
         return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }
   }
}
