package com.sellerex.titan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cache.CacheManager;
import app.helpshift.launch.LaunchException;

import engine.Launcher;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelpshiftTitanTest {
    /**
     * The engine's start call reaches Telemetry.init, whose argument check rejects the
     * placeholder domain and platform id of the resources: the core stays down and the
     * rejection is logged, not thrown at the engine.
     */
    @Test
    public void theEngineStartCallRunsTelemetryInit() {
        ShadowLog.clear();
        Launcher.start(Collections.singletonList(
                "com.sellerex.titan.HelpshiftTitan.start(\"local-api-key\", \"localhost\", \"local-app-id\")"));

        assertTrue(HelpshiftTitan.started);
        assertFalse(CacheManager.isInitialized());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable instanceof LaunchException));
    }
}
