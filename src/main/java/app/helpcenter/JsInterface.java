package app.helpcenter;

import android.webkit.JavascriptInterface;

/**
 * The help-centre page's bridge to the app, added to the WebView by HelpCenterFragment. The page
 * calls these on the WebView's bridge thread; each call but getLocalStorage queues the matching
 * task on the holder's dispatcher, which runs it on the main thread against the fragment (if it is
 * still there).
 */
public final class JsInterface {
    public final ServiceHolder holder;

    public JsInterface(ServiceHolder holder) {
        this.holder = holder;
    }

    /**
     * The page has loaded: hide the status views, hand the page's message to the activity and
     * send the page the unread count.
     */
    @JavascriptInterface
    public final void onHelpcenterLoaded(String message) {
        holder.cache.post(new StringCallTask(holder, message));
    }

    @JavascriptInterface
    public final void closeHelpcenter() {
        holder.cache.post(new CrashReportTask(holder, 0));
    }

    /**
     * The page asks for the conversation screen.
     */
    @JavascriptInterface
    public final void openConversation() {
        holder.cache.post(new HelpshiftLaunchTask(holder, 0));
    }

    /**
     * Stores the page's JSON data (see DeviceInfoCollector.saveJson).
     */
    @JavascriptInterface
    public final void setLocalStorage(String json) {
        holder.cache.post(new EventTask(holder, json));
    }

    /**
     * The page asks for its stored data; the fragment sends it back in a script. onVisible runs
     * here on the bridge thread and posts that script to the main thread itself (postToMain).
     */
    @JavascriptInterface
    public final void getLocalStorage() {
        WebEventListener listener = holder.owner.get();
        if (listener != null) {
            listener.onVisible();
        }
    }
}
