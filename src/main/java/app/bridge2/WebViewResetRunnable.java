/*
 * Replaces the TitanWebView's inner web view with a fresh one. The old view is removed from the
 * container and destroyed, and the field is cleared before createWebView runs. Saved layout params
 * are then reapplied to the container, currentUrl is reloaded when set, and the requested
 * visibility goes to the new view.
 */
package app.bridge2;

import android.view.ViewGroup;

import com.sellerex.titan.TitanWebView;

public final class WebViewResetRunnable implements Runnable {
    public final TitanWebView.TitanWebViewClient webViewClient;
    public final int visibility;

    public WebViewResetRunnable(TitanWebView.TitanWebViewClient webViewClient, int visibility) {
        this.webViewClient = webViewClient;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        String url = webViewClient.webView.currentUrl;
        webViewClient.webView.container.removeView(webViewClient.webView.webView);
        webViewClient.webView.webView.destroy();
        // Clearing the field means it never points at the destroyed view while createWebView runs.
        webViewClient.webView.webView = null;
        webViewClient.webView.createWebView();
        ViewGroup.MarginLayoutParams layoutParams = webViewClient.webView.layoutParams;
        if (layoutParams != null) {
            // The saved params go on the container; when none are saved, the container keeps its
            // current layout.
            webViewClient.webView.container.setLayoutParams(layoutParams);
        }

        // The URL is read again after the web view has been recreated.
        String reloadUrl = webViewClient.webView.currentUrl;
        if (reloadUrl != null) {
            webViewClient.webView.webView.loadUrl(reloadUrl);
        }

        // Visibility is set last, on the new view, after any reload has started.
        webViewClient.webView.webView.setVisibility(visibility);
    }
}
