package com.android.billingclient.api;

import app.cache.CacheManager;
import app.helpshift.launch.AcceptCancelCallback;
import app.helpshift.launch.InitException;
import app.helpshift.launch.Telemetry;

import com.sellerex.titan.GameApp;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.hints.SupportEventsListener;

import java.util.HashMap;

/**
 * Posted by HelpshiftTitan.start on the UI thread (kind 2, the only kind it builds) with the
 * platform id and the support domain: sets up the support core through Telemetry.init, then
 * registers the game's support-events listener on it. A rejected id or domain is logged and
 * leaves support off.
 */
public final class SupportStartTask implements Runnable {
    public final int kind;
    public final String platformId;
    public final String domain;

    public SupportStartTask(int kind, String platformId, String domain) {
        this.kind = kind;
        this.platformId = platformId;
        this.domain = domain;
    }

    @Override
    public final void run() {
        if (kind != 2) {
            return;
        }
        try {
            Telemetry.init(GameApp.getInstance().getApplication(), domain, platformId, new HashMap());
            CacheManager.instance.stats.eventHint = new SupportEventsListener();
        } catch (InitException | AcceptCancelCallback e) {
            SentryLogcatAdapter.e("Support", "Support could not start", e);
        }
    }
}
