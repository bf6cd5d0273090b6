/*
 * Runs a JavaScript snippet in the host's WebView and passes the result to the given callback,
 * doing nothing while the host has no WebView; Android requires evaluateJavascript on the UI
 * thread.
 */
package app.bridge;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class EvaluateJsRunnable
implements Runnable {

	public final AcceptSuccessCallback host;
	public final String js;
	public final ValueCallback<String> callback;

	public EvaluateJsRunnable(
		final AcceptSuccessCallback host,
		final String js,
		final JsResultCallback callback) {

		this.host = host;
		this.js = js;
		this.callback = callback;
	}

	@Override
	public final void run() {
		final WebView webView = this.host.webView;
		if (webView == null) {
			return;
		}

		webView.evaluateJavascript(this.js, this.callback);
	}
}
