/*
 * Declares nine callbacks with no default bodies: one takes an Intent, one a String, one a
 * WebView, and six take nothing.
 */
package app.helpcenter;

import android.content.Intent;
import android.webkit.WebView;

public interface WebEventListener {
    void onClose();

    void onFinish();

    void onIntentRequested(Intent intent);

    void onMessage(String str);

    void onPageLoaded();

    void onReset();

    void onUpdate();

    void onVisible();

    void onWebViewReady(WebView webView);
}
