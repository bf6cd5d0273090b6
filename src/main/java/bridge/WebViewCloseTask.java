package bridge;

import android.view.View;
import android.view.ViewGroup;

import com.sellerex.titan.TitanWebView;

/**
 * Closes a TitanWebView on the UI thread (TitanWebView.close): a custom view it shows is hidden, the
 * game's orientation and stage are restored if it ran full screen, and its views leave the window
 * and the web view is destroyed.
 */
public final class WebViewCloseTask implements Runnable {
    public final TitanWebView view;

    public WebViewCloseTask(TitanWebView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        TitanWebView.hideCustomView();
        if (view.keepAwake && view.hidden) {
            TitanWebView.restoreOrientation();
        }
        if (view.fileChooserCallback != null) {
            view.fileChooserCallback.onReceiveValue(null);
            view.fileChooserCallback = null;
        }
        removeFromParent(view.customViewContainer);
        removeFromParent(view.container);
        if (view.webView != null) {
            view.webView.destroy();
            view.webView = null;
        }
        view.container = null;
        view.customViewContainer = null;
    }

    private static void removeFromParent(View child) {
        if (child != null && child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
    }
}
