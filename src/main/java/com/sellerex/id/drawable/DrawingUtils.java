/*
 * Two helpers: one throws ClassCastException for any non-null value and returns on null; the other
 * colors the paint argument from a resource and returns the path paired with the separate
 * pathPaint argument.
 */
package com.sellerex.id.drawable;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;

import kotlin.Pair;

import androidx.core.content.ContextCompat;

public final class DrawingUtils {
   public static void rejectNonNull(Object value) {
      if (value != null) {
         throw new ClassCastException();
      }
   }

   public static Pair<Path, Paint> createPathPair(Context context, int colorRes, Paint paint, Path path, Paint pathPaint) {
      int color = ContextCompat.getColor(context, colorRes);
      paint.setColor(color);
      return new Pair<>(path, pathPaint);
   }
}
