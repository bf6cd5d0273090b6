/*
 * Drives BrowserChromeClient.onShowFileChooser with a hand-made chat screen and hand-made chooser
 * parameters, and records every Uri array the client passes back to the page's callback. The
 * screen reaches the client only through the SyncContext it is built on. Its openExternal throws
 * ActivityNotFoundException, and that is the failure the client must turn into an answer.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.bridge.BrowserChromeClient;
import app.bridge.BrowserListener;
import app.bridge.SyncContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The support chat page's file input, as the chat screen's web chrome client serves it. */
@RunWith(RobolectricTestRunner.class)
public class SupportChatPageTest {
    /** No app on the device picks files: the page's request is answered with nothing chosen. */
    @Test
    public void aFileChooserNoAppCanShowAnswersThePage() {
        // Every method except openExternal does nothing, so the only thing the client can get from
        // this screen is that exception.
        BrowserListener screen = new BrowserListener() {
            @Override public void goBack() { }
            @Override public void showError(String message) { }
            @Override public void attachWebView(WebView webView) { }
            @Override public void handleIntent(Intent intent) { }
            @Override public void showFileChooser(ValueCallback<Uri[]> callback) { }
            @Override public void openExternal(Intent intent) { throw new ActivityNotFoundException(); }
        };
        BrowserChromeClient client = new BrowserChromeClient(new SyncContext(null, null, screen, null, null));
        // Each answer the client sends back is collected here. A client that answered twice, or
        // never, fails the size check below.
        List<Uri[]> answers = new ArrayList<>();
        // MODE_OPEN with no accept types, so nothing narrows the request, and createIntent returns
        // an empty Intent.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[0]; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(); }
        };

        // The WebView argument is null, and answers::add serves as the ValueCallback. Returning
        // true tells the WebView that the callback will be called, which is why exactly one answer
        // is required.
        assertTrue(client.onShowFileChooser(null, answers::add, params));
        assertEquals(1, answers.size());
        // A null Uri array is how a WebChromeClient cancels a file chooser, so the page's input is
        // answered as empty instead of left waiting.
        assertNull(answers.get(0));
    }
}
