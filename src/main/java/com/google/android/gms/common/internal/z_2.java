package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.R;

/**
 * Play services' connection error texts under the name the code's availability helper reads:
 * a the app's name, b an error's message, c its title, d a Play services text by resource name
 * filled with one argument, e a Play services text by resource name.
 */
public final class z_2 {
    private z_2() {
    }

    public static String a(Context context) {
        return zac.zaa(context);
    }

    public static String b(Context context, int errorCode) {
        return zac.zac(context, errorCode);
    }

    public static String c(Context context, int errorCode) {
        return zac.zaf(context, errorCode);
    }

    /** The named text of the installed Play services (else the unknown-issue text) with arg in it. */
    public static String d(Context context, String resourceName, String arg) {
        Resources resources = context.getResources();
        String text = e(context, resourceName);
        if (text == null) {
            text = resources.getString(R.string.common_google_play_services_unknown_issue);
        }
        return String.format(resources.getConfiguration().locale, text, arg);
    }

    /** The named text of the installed Play services, or null when it has none. */
    public static String e(Context context, String resourceName) {
        Resources resources = GooglePlayServicesUtil.getRemoteResource(context);
        if (resources == null) {
            return null;
        }
        int id = resources.getIdentifier(resourceName, "string",
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE);
        if (id == 0) {
            return null;
        }
        String text = resources.getString(id);
        return TextUtils.isEmpty(text) ? null : text;
    }
}
