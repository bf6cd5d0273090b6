/*
 * Stands for the support SDK X's chat screen as its web chat bridge calls it (the SDK's screens are
 * not served): what the chat page's tasks ask of the screen.
 */
package app.bridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public interface BrowserListener {
    /** What the screen does once the page's core is ready (CoreReadyTask). */
    void goBack();

    void showError(String message);

    /** A window the page opened, to be shown over the chat. */
    void attachWebView(WebView webView);

    /** A link the page hands to another app. */
    void handleIntent(Intent intent);

    void showFileChooser(ValueCallback<Uri[]> callback);

    /** Starts the file chooser the page asked for. */
    void openExternal(Intent intent);
}
