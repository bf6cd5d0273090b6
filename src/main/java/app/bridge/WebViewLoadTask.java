/*
 * Runnable that passes a WebView to the owner's browser listener through attachWebView. The
 * listener is looked up from hostRef only when run() executes, and the view is dropped if no
 * listener is present.
 */
package app.bridge;

import android.webkit.WebView;

public final class WebViewLoadTask implements Runnable {
    public final SyncContext owner;
    public final WebView view;

    public WebViewLoadTask(SyncContext owner, WebView webView) {
        this.owner = owner;
        this.view = webView;
    }

    @Override
    public final void run() {
        SyncContext context = this.owner;
        BrowserListener browserListener = context.hostRef.get();
        if (browserListener != null) {
            browserListener.attachWebView(this.view);
        }
    }
}
