/*
 * Stands for the support SDK X's chat screen as the chat page's web view host (the SDK's screens are
 * not served): its web view, whether the keyboard shows over it, and the activity it runs in.
 */
package app.bridge;

import android.webkit.WebView;

import app.ui.ActivityRef;

public abstract class AcceptSuccessCallback {
    public WebView webView;
    public boolean keyboardVisible;
    public ActivityRef activityRef;

    /** Tells the chat page that the keyboard came up or went away. */
    public abstract void onKeyboardVisibilityChanged(boolean visible);
}
