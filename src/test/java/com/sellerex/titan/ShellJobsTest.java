/*
 * Runs each shell job through the engine's script and checks what reaches the engine's call log.
 * Launcher.start runs the script lines, Engine.calls gives the log, and Engine.last returns the
 * newest instance of a class the script created. Android callbacks (web client, location, billing
 * listener, push service, app update) are driven by the test through Robolectric shadows or direct
 * calls. Most steps idle the main looper before asserting, because the shell posts its engine
 * calls there.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import app.nativebridge.StringLookup;

import app.util.UpdateSuccessListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.play.core.appupdate.b_2;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.messaging.RemoteMessage;

import engine.Engine;
import engine.Launcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shell's jobs, each started by the engine's calls as the engine stand-in's script makes them. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    /** Starts the game and runs the script; what the engine received from the script's first line on. */
    private static List<String> run(String... script) {
        // Each script line appears in the call log as "> " plus the line. The call log keeps
        // growing between runs, so lastIndexOf finds this run's own start; if the line is missing,
        // -1 makes subList throw.
        Launcher.start(Arrays.asList(script));
        List<String> calls = Engine.calls();
        return calls.subList(calls.lastIndexOf("> " + script[0]), calls.size());
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, which is where the shell's engine calls are
        // made.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theKeyboardHandsTypedTextAndItsOkButtonToTheEngine() {
        run("com.sellerex.titan.VirtualKeyboardHandler.showKeyboard(true, \"\")");
        // Setting the field's text reports it to the engine as inputTextChanged.
        KeyboardDialog.current.textField.setText("ab");
        // The OK press is reported after the text, as the last engine call.
        KeyboardDialog.current.button.performClick();
        idle();
        List<String> calls = Engine.calls();
        assertTrue(calls.contains("VirtualKeyboardHandler.inputTextChanged(\"ab\")"));
        assertEquals("VirtualKeyboardHandler.inputOkPressed()", calls.get(calls.size() - 1));
    }

    @Test
    public void aWebViewReportsItsFinishedPageAndCloses() {
        run("new com.sellerex.titan.TitanWebView()",
                "com.sellerex.titan.TitanWebView.init(false, false)",
                "com.sellerex.titan.TitanWebView.loadURL(\"https://example.invalid/page\")");
        // Engine.last returns the instance made by the first script line, which the later lines
        // then used.
        TitanWebView view = (TitanWebView) Engine.last(TitanWebView.class);
        WebView webView = view.webView;
        assertTrue(webView.isAttachedToWindow());
        // The page-finished callback is invoked by hand through the shadow's client, because the
        // page is not loaded here.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.invalid/page");
        idle();
        assertTrue(Engine.calls().contains("TitanWebView.onPageFinished(\"https://example.invalid/page\")"));

        // Closing detaches the WebView and clears the field, so the local copy is what can still
        // be checked.
        view.close();
        idle();
        assertNull(view.webView);
        assertTrue(!webView.isAttachedToWindow());
    }

    @Test
    public void anHttpRequestOfTheEngineEndsAmongTheFinishedConnections() {
        // The request's method and header names are the string table's; the stand-in's
        // placeholders are none, so the request fails, and ends all the same.
        run("new com.sellerex.titan.NativeHTTPConnection(com.sellerex.titan.NativeHTTPClientManager.getHandler(), \"\", \"\")",
                "com.sellerex.titan.NativeHTTPConnection.prepareGet(\"http://127.0.0.1:9/data\", \"text/plain\")",
                "com.sellerex.titan.NativeHTTPConnection.run()");
        // The finished connection is handed back through the manager and is the same object the
        // script created.
        NativeHTTPConnection done = NativeHTTPClientManager.getCompletedConnection();
        assertTrue(done == Engine.last(NativeHTTPConnection.class));
        assertEquals(NativeHTTPConnection.Status.FAILED, done.status);
    }

    @Test
    public void aLocationFixReachesTheEngine() {
        Application app = RuntimeEnvironment.getApplication();
        // Without both location permissions granted, no updates are started.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A disabled GPS provider would deliver no fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        run("new com.sellerex.titan.LocationService()", "com.sellerex.titan.LocationService.startUpdatingLocation()");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(1.5);
        fix.setLongitude(2.5);
        fix.setTime(1234L);
        // The simulated fix goes to the listeners registered by startUpdatingLocation.
        shadowOf(manager).simulateLocation(fix);
        idle();
        // The engine gets the fix's time, latitude and longitude, in that order.
        assertTrue(Engine.calls().contains("LocationService.locationChanged(1234, 1.5, 2.5)"));
    }

    @Test
    public void withoutAStoreNothingIsBoughtButAStorePurchaseGoesToTheEngineUntilConsumed() throws Exception {
        // An empty key and no store connection: the service is not ready, so startPurchase
        // completes nothing.
        run("new com.sellerex.titan.PurchaseManagerGoogle(com.sellerex.titan.GameApp.getInstance(), \"\")",
                "com.sellerex.titan.PurchaseManagerGoogle.registerProduct(\"gems\", 0)",
                "com.sellerex.titan.PurchaseManagerGoogle.onResume()",
                "com.sellerex.titan.PurchaseManagerGoogle.startPurchase(\"gems\")");
        PurchaseManagerGoogle store = (PurchaseManagerGoogle) Engine.last(PurchaseManagerGoogle.class);
        assertTrue(!store.isReady());
        assertTrue(Engine.calls().stream().noneMatch(call -> call.startsWith("PurchaseManager.purchaseCompleted")));

        // As the store would answer a paid purchase (a test's own purchase).
        Purchase paid = new Purchase("{\"productId\":\"gems\",\"purchaseToken\":\"t1\",\"purchaseState\":1}", "sig");
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // The update listener is called directly, as the billing client would call it.
        store.purchaseUpdateListener.onPurchasesUpdated(ok, Collections.singletonList(paid));
        // The engine gets product id, token, the raw JSON and the signature.
        assertTrue(Engine.calls().contains("PurchaseManager.purchaseCompleted(\"gems\", \"t1\", \"" + paid.getOriginalJson() + "\", \"sig\")"));
        // The purchase stays pending until the engine consumes it by its token.
        assertEquals(1, store.pendingPurchases.size());
        store.consumePurchase("t1");
        assertTrue(store.pendingPurchases.isEmpty());
    }

    @Test
    public void aNewPushTokenGoesToTheEngine() {
        Launcher.start(Collections.emptyList());
        // A created service gets the new token, which goes to the engine with 0 and a string-table
        // value.
        Robolectric.buildService(PushMessageService.class).create().get().onNewToken("token-1");
        idle();
        assertTrue(Engine.calls().contains("GameApp.setPushNotificationValues(0, \"token-1\", \"" + StringLookup.get(6193) + "\")"));
    }

    @Test
    public void aDataOnlyPushMessageIsHandledWithoutANotificationPart() {
        Bundle data = new Bundle();
        data.putString("offer", "1");
        // A bundle with only data keys makes a message with no notification part.
        RemoteMessage message = new RemoteMessage(data);
        assertNull(message.getNotification());
        // The notification service's name is the string table's, so nothing is posted here.
        Robolectric.buildService(PushMessageService.class).create().get().onMessageReceived(message);
    }

    @Test
    public void anUpdateTheStoreOffersIsStartedAndInstalledOnceDownloaded() {
        GameApp game = (GameApp) Launcher.start(Collections.emptyList());
        FakeAppUpdateManager store = new FakeAppUpdateManager(game);
        // The fake reports version code 2 as available.
        store.setUpdateAvailable(2);
        AppUpdater.appUpdateManager = new b_2(store);
        // UpdateSuccessListener is given the game, which it uses for the update flow.
        AppUpdater.appUpdateManager.c().addOnSuccessListener(new UpdateSuccessListener(game));
        idle();
        // The visible confirmation dialog shows that the update flow was started.
        assertTrue(store.isConfirmationDialogVisible());
        store.userAcceptsUpdate();
        store.downloadStarts();
        // Accepting, then starting and completing the download, is the fake's sequence for a
        // flexible update reaching the downloaded state.
        store.downloadCompletes();
        idle();
        // The fake shows its install splash only once the update is completed, which the success
        // listener does after the download.
        assertTrue(store.isInstallSplashScreenVisible());
    }
}
