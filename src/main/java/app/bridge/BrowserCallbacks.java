/*
 * Declares the callbacks a browser screen exposes: closing, navigation and reload, error and
 * loading display, picking files, and passing intents out or handling incoming ones.
 */
package app.bridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public interface BrowserCallbacks {
    void close();

    void attachWebView(WebView webView);

    void reload();

    void loadUrl(String url);

    void goBack();

    void retry();

    void refresh();

    void showError(String message);

    void showFileChooser(ValueCallback<Uri[]> callback);

    void showLoading();

    void openExternal(Intent intent);

    void handleIntent(Intent intent);
}
