/*
 * Runs the stored script in the fragment's WebView via evaluateJavascript with no result callback.
 * The webView field is read when the task runs, not when it is built, and the task returns early
 * when that field is null.
 */
package app.helpcenter;

import android.webkit.WebView;

public final class JsEvalTask implements Runnable {
    public final HelpCenterFragment fragment;
    public final String script;

    public JsEvalTask(HelpCenterFragment fragment, String script) {
        this.fragment = fragment;
        this.script = script;
    }

    @Override
    public final void run() {
        WebView view = fragment.webView;
        if (view == null) {
            return;
        }
        view.evaluateJavascript(script, null);
    }
}
