/*
 * Watches layout passes of the host's WebView and notifies the host only when the keyboard's shown
 * state flips, keeping the last state in host.keyboardVisible.
 */
package app.bridge;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {

	public final AcceptSuccessCallback host;

	public KeyboardLayoutListener(final AcceptSuccessCallback host) {
		this.host = host;
	}

	@Override
	public final void onGlobalLayout() {
		final AcceptSuccessCallback host = this.host;
		if (host.webView == null) {
			return;
		}

		final Rect visible = new Rect();
		host.webView.getWindowVisibleDisplayFrame(visible);
		final int height = host.webView.getRootView().getHeight();
		// The keyboard counts as shown when it covers more than 15% of the root height
		final boolean visibility = height - visible.bottom > height * .15;
		// Example: root height 2000 and visible bottom 1600 leave 400, more than 300, so the
		// keyboard counts as shown.
		if (visibility != host.keyboardVisible) {
			host.onKeyboardVisibilityChanged(visibility);
		}

		// Stored after the callback, so onKeyboardVisibilityChanged still sees the previous value
		// in keyboardVisible.
		host.keyboardVisible = visibility;
	}
}
