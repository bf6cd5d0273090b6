/*
 * Saves and reads a string cookie through the Instant Apps API of Google Play services, converting
 * with a looked-up charset name. Failures are logged and not rethrown. showInstallPrompt does
 * nothing.
 */
package com.sellerex.titan;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.instantapps.zzao;

import instantapps.InstantAppsApi;
import app.nativebridge.StringLookup;

import io.sentry.android.core.SentryLogcatAdapter;

public class TitanInstantApps
{
    /**
     * An empty cookie is written as null bytes. A null cookie throws inside the try and is only
     * logged.
     */
    public static void saveCookie(final String cookie)
    {
        try
        {
            final GameApp app = GameApp.getInstance();
            final byte[] bytes = cookie.isEmpty() ? null : cookie.getBytes(StringLookup.get(1372));
            // Loads the Instant Apps API holder
            final Api<Api.ApiOptions.NotRequiredOptions> api = InstantAppsApi.API;
            zzao.zza(app, true).setInstantAppCookie(bytes);
        }
        catch (final Exception e)
        {
            SentryLogcatAdapter.e(StringLookup.get(1373), StringLookup.get(1374), e);
        }
    }

    public static String getCookie()
    {
        // Starts from a looked-up default, which is returned unchanged when no cookie bytes exist
        // or the read fails.
        String cookie = StringLookup.get(1368);
        try
        {
            final GameApp app = GameApp.getInstance();
            // Loads the Instant Apps API holder
            final Api<Api.ApiOptions.NotRequiredOptions> api = InstantAppsApi.API;
            final byte[] bytes = zzao.zza(app, true).getInstantAppCookie();
            if (bytes != null)
                cookie = new String(bytes, 0, bytes.length, StringLookup.get(1369));
        }
        catch (final Exception e)
        {
            SentryLogcatAdapter.e(StringLookup.get(1370), StringLookup.get(1371), e);
        }

        return cookie;
    }

    public static void showInstallPrompt()
    {
    }
}
