/*
 * Stands for the engine's side of com.sellerex.titan.TitanWebView: its natives, each reported with
 * its arguments (see Engine). The engine lets the web view load every URL itself.
 */
package engine;

import com.sellerex.titan.TitanWebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TitanWebView.class)
public class ShadowTitanWebView {
    @Implementation
    protected void onSwipeRight() {
        Engine.record("TitanWebView.onSwipeRight");
    }

    @Implementation
    protected void hideNative() {
        Engine.record("TitanWebView.hideNative");
    }

    @Implementation
    protected void onPageStarted(String url) {
        Engine.record("TitanWebView.onPageStarted", url);
    }

    @Implementation
    protected void onPageFinished(String url) {
        Engine.record("TitanWebView.onPageFinished", url);
    }

    @Implementation
    protected boolean shouldOverrideUrlLoading(String url) {
        Engine.record("TitanWebView.shouldOverrideUrlLoading", url);
        return false;
    }

    @Implementation
    protected void onReceivedError(String error) {
        Engine.record("TitanWebView.onReceivedError", error);
    }
}
