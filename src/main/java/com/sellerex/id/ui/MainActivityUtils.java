/*
 * Null-checks the activity and its Resources under caller-supplied names, then answers whether
 * MainActivityKt considers those resources a mobile landscape setup.
 */
package com.sellerex.id.ui;

import android.content.res.Resources;

import z9.Intrinsics;

public final class MainActivityUtils {
   public static boolean isLandscapeMode(MainActivity activity, String activityName, String resourcesName) {
      Intrinsics.checkNotNullParameter(activity, activityName);
      Resources resources = activity.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, resourcesName);
      return MainActivityKt.isMobileLandscape(resources);
   }
}
