package androidx.activity;

import com.sellerex.titan.TitanWebView;

/**
 * Reloads the page of a TitanWebView on the UI thread (TitanWebView.reload). Kind 1 is the one the
 * app posts; without a web view nothing happens.
 */
public final class WebViewReloadRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public WebViewReloadRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TitanWebView view = (TitanWebView) target;
        if (view.webView != null) {
            view.webView.reload();
        }
    }
}
