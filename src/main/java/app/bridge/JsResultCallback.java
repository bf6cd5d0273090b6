/*
 * Receives the result of a JavaScript evaluation, passes a message built from it to SupportLog.a,
 * and then turns the result into a boolean for the host's activity when one is present. It is the
 * callback type EvaluateJsRunnable takes, so both are used with the same AcceptSuccessCallback
 * host.
 */
package app.bridge;

import android.webkit.ValueCallback;

import app.ui.ActivityRef;

import com.helpshift.activities.HSMainActivity;

public final class JsResultCallback
implements ValueCallback<String> {

	public final AcceptSuccessCallback host;

	public JsResultCallback(final AcceptSuccessCallback host) {
		this.host = host;
	}

	@Override
	public final void onReceiveValue(final String value) {
		// Prefix entries depend on earlier ones, so the assignment order is fixed; the value is
		// appended after the prefix, and a null value appends the text null.
		final char[] prefixChars = new char[30];
		prefixChars[19] = (char) (0x441 ^ 0x433);
		prefixChars[7] = (char) (prefixChars[19] ^ 0x17);
		prefixChars[20] = (char) (prefixChars[7] ^ 0xa);
		prefixChars[4] = (char) (prefixChars[19] ^ 0x52);
		prefixChars[29] = (char) (prefixChars[19] ^ 6);
		prefixChars[9] = (char) (prefixChars[7] ^ 0x16);
		prefixChars[24] = (char) (prefixChars[4] ^ 0x45);
		prefixChars[27] = (char) (prefixChars[20] ^ 7);
		prefixChars[5] = (char) (prefixChars[19] ^ 2);
		prefixChars[3] = (char) (prefixChars[24] ^ 0xe);
		prefixChars[14] = (char) (prefixChars[4] ^ 0x44);
		prefixChars[2] = (char) (prefixChars[9] ^ 0x10);
		prefixChars[16] = (char) (prefixChars[4] ^ 0x45);
		prefixChars[21] = (char) (prefixChars[2] ^ 0xe);
		prefixChars[1] = (char) (prefixChars[4] ^ 0x41);
		prefixChars[11] = (char) (prefixChars[24] ^ 0xd);
		prefixChars[15] = (char) (prefixChars[2] ^ 0xf);
		prefixChars[12] = (char) (prefixChars[5] ^ 0x11);
		prefixChars[22] = (char) (prefixChars[19] ^ 0x52);
		prefixChars[8] = (char) (prefixChars[4] ^ 0x53);
		prefixChars[6] = (char) (prefixChars[19] ^ 0);
		prefixChars[25] = (char) (prefixChars[14] ^ 6);
		prefixChars[10] = (char) (prefixChars[8] ^ 0x53);
		prefixChars[17] = (char) (prefixChars[7] ^ 0x45);
		prefixChars[23] = (char) (prefixChars[6] ^ 5);
		prefixChars[13] = (char) (prefixChars[19] ^ 0x1c);
		prefixChars[0] = (char) (prefixChars[10] ^ 0x62);
		prefixChars[28] = (char) (prefixChars[29] ^ 0x15);
		prefixChars[18] = (char) (prefixChars[2] ^ 5);
		prefixChars[26] = (char) (prefixChars[7] ^ 6);
		final String message = new StringBuilder(new String(prefixChars).intern())
			.append(value)
			.toString();

		final char[] tagChars = new char[14];
		tagChars[0] = (char) (0x3b5 ^ 0x3fd);
		tagChars[8] = (char) (tagChars[0] ^ 0x29);
		tagChars[13] = (char) (tagChars[8] ^ 0x15);
		tagChars[1] = (char) (tagChars[0] ^ 0x1b);
		tagChars[9] = (char) (tagChars[1] ^ 0x34);
		tagChars[11] = (char) (tagChars[8] ^ 4);
		tagChars[4] = (char) (tagChars[1] ^ 0x32);
		tagChars[12] = (char) (tagChars[0] ^ 0x26);
		tagChars[10] = (char) (tagChars[1] ^ 0x3e);
		tagChars[2] = (char) (tagChars[13] ^ 0x37);
		tagChars[7] = (char) (tagChars[10] ^ 0x1f);
		tagChars[6] = (char) (tagChars[13] ^ 0x32);
		tagChars[5] = (char) (tagChars[9] ^ 0x13);
		tagChars[3] = (char) (tagChars[4] ^ 9);
		io.sentry.android.ndk.SupportLog.a(new String(tagChars).intern(), message, null);

		// With no activityRef the result only reaches the message above and is otherwise ignored.
		final ActivityRef activityRef = this.host.activityRef;
		if (activityRef != null) {
			// parseBoolean gives true only for the text true in any letter case; null, empty or
			// other text gives false. evaluateJavascript delivers JSON, so a JavaScript boolean
			// true parses to true but the JavaScript string "true" arrives with quotes and parses
			// to false.
			final boolean result = Boolean.parseBoolean(value);

			// The cast throws ClassCastException if the referenced object is not an
			// HSMainActivity.
			final HSMainActivity activity = (HSMainActivity) activityRef;
			activity.k(result);
		}
	}
}
