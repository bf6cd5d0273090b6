/*
 * Shows a web view and places it in its parent when run. It records the activity's soft input mode
 * on the wrapper, may switch the keyboard to pan mode, and makes the web view and its parent
 * visible. Then, if the layout params support margins, it sets size and margins from the four
 * stored values, swapping them in the fullscreen state.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.R;
import com.sellerex.titan.TitanWebView;

public final class WebViewLayoutTask implements Runnable {
    public final TitanWebView view;
    public final int primaryMargin;
    public final int secondaryMargin;
    public final int primarySize;
    public final int secondarySize;

    public WebViewLayoutTask(TitanWebView view, int primaryMargin, int secondaryMargin, int primarySize, int secondarySize) {
        this.view = view;
        this.primaryMargin = primaryMargin;
        this.secondaryMargin = secondaryMargin;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
    }

    @Override
    public final void run() {
        TitanWebView titanWebView = view;
        Context context = titanWebView.webView.getContext();
        // Stays 0 when the web view's context is not an Activity, and that 0 is still saved below.
        int softInputMode = 0;
        if (context instanceof Activity) {
            softInputMode = ((Activity) context).getWindow().getAttributes().softInputMode;
        }
        titanWebView.savedSoftInputMode = softInputMode;
        if (titanWebView.trackVisibleDisplayFrame) {
            // -241 is ~0xF0, which clears the adjust bits, and OR 32 sets adjust-pan; for example,
            // 0x15 becomes 0x05 | 0x20 = 0x25.
            titanWebView.setSoftInputMode2((softInputMode & -241) | 32);
        }
        // 0 is View.VISIBLE; the parent must be a View for the cast below.
        titanWebView.webView.setVisibility(0);
        ((View) titanWebView.webView.getParent()).setVisibility(0);
        // With any other layout params type, neither the size nor the stored layoutParams change.
        if (titanWebView.webView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) titanWebView.webView.getLayoutParams();
            boolean keepAwake = titanWebView.keepAwake;
            int primaryMargin = this.primaryMargin;
            int secondaryMargin = this.secondaryMargin;
            int primarySize = this.primarySize;
            int secondarySize = this.secondarySize;
            // Fullscreen requires both flags to be true; in that case orientation 7 requests
            // sensor portrait.
            if (keepAwake && titanWebView.hidden) {
                // Fullscreen portrait: hide the game stage and swap the axes.
                GameApp.getInstance().setRequestedOrientation(7);
                View stage = GameApp.getInstance().getWindow().findViewById(R.id.stage);
                if (stage != null) {
                    stage.setVisibility(4);
                }
                // 5894 is 0x1706: immersive-sticky, layout-stable, layout-hide-navigation,
                // layout-fullscreen, fullscreen and hide-navigation combined.
                titanWebView.webView.setSystemUiVisibility(5894);
                // Example: sizes 800 and 480 give a view 480 wide by 800 high here, but 800 by 480
                // in the else branch.
                marginLayoutParams.width = secondarySize;
                marginLayoutParams.height = primarySize;
                marginLayoutParams.leftMargin = secondaryMargin;
                marginLayoutParams.topMargin = primaryMargin;
            } else {
                marginLayoutParams.width = primarySize;
                marginLayoutParams.height = secondarySize;
                marginLayoutParams.leftMargin = primaryMargin;
                marginLayoutParams.topMargin = secondaryMargin;
            }
            // The same params object is stored on the wrapper and reapplied, so the view lays
            // itself out again.
            titanWebView.layoutParams = marginLayoutParams;
            titanWebView.webView.setLayoutParams(marginLayoutParams);
        }
    }
}
