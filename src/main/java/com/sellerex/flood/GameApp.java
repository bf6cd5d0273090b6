/*
 * Extends the titan GameApp with a licensing helper created in onCreate and released in onDestroy,
 * builds a new Play Integrity client for every token request, and runs view work on whatever
 * instance getInstance returns.
 */
package com.sellerex.flood;

import android.os.Bundle;

import app.nativebridge.StringLookup;

import com.sellerex.titan.GamAppViewRunner;
import com.sellerex.titan.GoogleAppLicensing;
import com.sellerex.titan.googleplay.integrityapi.GooglePlayIntegrityApi;

import lib.DensityBucket;

public class GameApp extends com.sellerex.titan.GameApp implements GamAppViewRunner {
    public GoogleAppLicensing googleAppLicensing;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate; onDestroy calls into this field, so it must have been created
        // by then.
        googleAppLicensing = new GoogleAppLicensing(this, this, StringLookup.a(2849), false);
    }

    @Override
    public final void requestIntegrityToken(final byte[] data) {
        (new GooglePlayIntegrityApi(172744441481L)).requestToken(this, data, new DensityBucket(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        googleAppLicensing.onDestroy();
    }

    @Override
    public final void runOnGameAppView(Runnable runnable) {
        // When no instance is current, the runnable is dropped without running.
        if (getInstance() != null) {
            getInstance().runOnView(runnable);
        }
    }
}
