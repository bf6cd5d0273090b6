/*
 * Uploads a JSON array of events through EventUploader.sendEvents and, when the returned status is
 * in the 2xx range, empties the stored array by saving a new blank JSONArray through the
 * uploader's prefs. An AuthException from the upload is caught and logged through SupportLog.b
 * with a tag and message assembled from character arrays at runtime; any other exception leaves
 * run. It differs from SendTask only in passing true as the third argument and in the clearing
 * step.
 */
package app.analytics;

import app.auth.AuthException;

import org.json.JSONArray;

public final class SendAndClearTask implements Runnable {
	public final EventUploader sender;
	public final JSONArray array;

	public SendAndClearTask(EventUploader eventUploader, JSONArray jSONArray) {
		this.sender = eventUploader;
		this.array = jSONArray;
	}

	@Override
	public final void run() {
		EventUploader obj = this.sender;
		// Stays null unless the status falls in 200 to 299; for example 204 sets it and clears
		// storage, while 300 or 401 leaves the stored events in place.
		Object obj2 = null;
		try {
			int code = EventUploader.sendEvents(obj, this.array, true);
			if (code >= 200 && code < 300) {
				obj2 = 1;
			}
			if (obj2 != null) {
				obj.prefs.saveArray(new JSONArray());
			}
		} catch (AuthException exception) {
			// Each character is derived by XOR from a constant or from an earlier entry, so the
			// entries must be filled in this order.
			char[] cArr = new char[13];
			cArr[9] = (char) (60092 ^ 60145);
			cArr[0] = (char) (cArr[9] ^ 44);
			cArr[3] = (char) (cArr[0] ^ 13);
			cArr[2] = (char) (cArr[3] ^ 13);
			cArr[4] = (char) (cArr[2] ^ 24);
			cArr[11] = (char) (cArr[2] ^ 6);
			cArr[10] = (char) (cArr[9] ^ 35);
			cArr[12] = (char) (cArr[9] ^ 63);
			cArr[6] = (char) (cArr[2] ^ 8);
			cArr[1] = (char) (cArr[3] ^ 2);
			cArr[7] = (char) (cArr[0] ^ 2);
			cArr[5] = (char) (cArr[10] ^ 26);
			cArr[8] = (char) (cArr[12] ^ 1);
			String intern = new String(cArr).intern();
			char[] cArr2 = new char[34];
			cArr2[33] = (char) (64908 ^ 65023);
			cArr2[32] = (char) (cArr2[33] ^ 7);
			cArr2[28] = (char) (cArr2[33] ^ 22);
			cArr2[5] = (char) (cArr2[28] ^ 69);
			cArr2[19] = (char) (cArr2[32] ^ 23);
			cArr2[30] = (char) (cArr2[28] ^ 0);
			cArr2[10] = (char) (cArr2[32] ^ 26);
			cArr2[24] = (char) (cArr2[5] ^ 76);
			cArr2[21] = (char) (cArr2[10] ^ 8);
			cArr2[13] = (char) (cArr2[21] ^ 18);
			cArr2[20] = (char) (cArr2[30] ^ 69);
			cArr2[12] = (char) (cArr2[20] ^ 0);
			cArr2[3] = (char) (cArr2[33] ^ 28);
			cArr2[25] = (char) (cArr2[30] ^ 0);
			cArr2[27] = (char) (cArr2[24] ^ 76);
			cArr2[8] = (char) (cArr2[3] ^ 22);
			cArr2[16] = (char) (cArr2[21] ^ 21);
			cArr2[22] = (char) (cArr2[27] ^ 65);
			cArr2[2] = (char) (cArr2[10] ^ 28);
			cArr2[14] = (char) (cArr2[32] ^ 27);
			cArr2[0] = (char) (cArr2[16] ^ 54);
			cArr2[17] = (char) (cArr2[10] ^ 23);
			cArr2[18] = (char) (cArr2[22] ^ 15);
			cArr2[15] = (char) (cArr2[22] ^ 65);
			cArr2[1] = (char) (cArr2[15] ^ 82);
			cArr2[23] = (char) (cArr2[8] ^ 16);
			cArr2[7] = (char) (cArr2[8] ^ 11);
			cArr2[6] = (char) (cArr2[30] ^ 17);
			cArr2[4] = (char) (cArr2[23] ^ 27);
			cArr2[31] = (char) (cArr2[25] ^ 11);
			cArr2[29] = (char) (cArr2[16] ^ 5);
			cArr2[26] = (char) (cArr2[7] ^ 22);
			cArr2[11] = (char) (cArr2[20] ^ 71);
			cArr2[9] = (char) (cArr2[3] ^ 6);
			// The tag, the message and the exception go to SupportLog.b.
			io.sentry.android.ndk.SupportLog.b(intern, new String(cArr2).intern(), exception);
		}
	}
}
