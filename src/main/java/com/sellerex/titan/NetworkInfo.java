/*
 * Reports the device's current data network type and SIM country code. getNetworkType picks an API
 * by Android version: from API 33 it asks TelephonyManager, but only when the package manager
 * reports a specific system feature; earlier versions use the active network's subtype from
 * ConnectivityManager. getSimCountryIso uppercases the SIM's country code and substitutes a fixed
 * string from the table when none is available.
 */
package com.sellerex.titan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import app.nativebridge.StringLookup;

import java.util.Locale;

public class NetworkInfo
{
    @SuppressLint("MissingPermission")
    static public int getNetworkType(Context context)
    {
        // Returned unchanged when the feature is absent, a service is null, or there is no active
        // network.
        int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if (context.getPackageManager().hasSystemFeature(StringLookup.get(651)))
            {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringLookup.get(652));
                if (tm != null)
                {
                    networkType = tm.getDataNetworkType();
                }
            }
        }
        else
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringLookup.get(653));
            if (connectivityManager != null)
            {
                android.net.NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null)
                {
                    networkType = info.getSubtype();
                }
            }
        }
        return networkType;
    }

    @NonNull
    static public String getSimCountryIso(Context context)
    {
        String simCountryIso = null;

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringLookup.get(654));
        if (telephonyManager != null)
        {
            simCountryIso = telephonyManager.getSimCountryIso();
            if (simCountryIso != null)
            {
                // Locale.ROOT keeps the uppercasing independent of the device language.
                simCountryIso = simCountryIso.toUpperCase(Locale.ROOT);
            }
        }
        if (simCountryIso == null)
        {
            // Guarantees a non-null result, as the @NonNull annotation promises.
            simCountryIso = StringLookup.get(655);
        }
        return simCountryIso;
    }
}
