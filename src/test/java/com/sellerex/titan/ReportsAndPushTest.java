/*
 * Starts the crash-report and push-token jobs from engine calls and waits for their results
 * outside the test thread. The report test points the Sentry DSN at a local MockWebServer and
 * reads the requests it gets until one carries the warning. The push test polls the engine's call
 * log while idling the main looper, until the failure report arrives or 20 seconds pass.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.nativebridge.StringLookup;

import engine.Engine;
import engine.Launcher;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.GzipSource;
import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sentry and Firebase, started by the content providers the app's manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class ReportsAndPushTest {
    @Test
    public void aWarningTheEngineCapturesArrivesAtTheSentryServer() throws Exception {
        // A local HTTP server receives the report envelopes, so nothing leaves the machine.
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            // The DSN as the app is built with it (res/values/settings.xml sentry_dsn)
            Application app = RuntimeEnvironment.getApplication();
            // The DSN is written into the app's manifest metadata before the engine starts, so the
            // report goes to the local server.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                    .putString("io.sentry.dsn", "http://key@" + server.getHostName() + ":" + server.getPort() + "/1");
            Launcher.start(Collections.singletonList("com.sellerex.titan.SentryTitan.captureWarning(\"disk almost full\")"));

            // The warning's text is the string table's format (StringLookup.decode(6476)), here a placeholder.
            String warning = "\"formatted\":\"" + StringLookup.decode(6476) + "\"";
            String envelope = "";
            // Takes requests until one body holds the warning; other envelopes are read and
            // skipped, and a 20-second wait with no request returns null and ends the loop.
            for (RecordedRequest report; !envelope.contains(warning) && (report = server.takeRequest(20, TimeUnit.SECONDS)) != null; ) {
                // Envelope bodies arrive gzip-compressed, so each one is decompressed before the
                // search.
                envelope = Okio.buffer(new GzipSource(report.getBody())).readUtf8();
            }
            // The envelope text is the failure message, so a failed run shows what arrived; the
            // level field confirms it was a warning.
            assertTrue(envelope, envelope.contains(warning) && envelope.contains("\"level\":\"warning\""));
        }
    }

    @Test
    public void thePushTokenRequestEndsWithTheEngineToldOfItsFailureWithoutPlayServices() throws Exception {
        // The token result arrives on other threads, so the loop below waits for it.
        Launcher.start(Collections.singletonList("com.sellerex.titan.PushMessageService.requestToken()"));
        // Polls every 50 ms for up to 20 seconds, idling the main looper each time so posted
        // callbacks can reach the engine.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end
                && Engine.calls().stream().noneMatch(call -> call.startsWith("GameApp.setPushNotificationValues(-1, \"\", ")); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The full call log is the failure message; the check is for -1 with an empty token.
        assertTrue(Engine.calls().toString(), Engine.calls().stream().anyMatch(call -> call.startsWith("GameApp.setPushNotificationValues(-1, \"\", ")));
    }
}
