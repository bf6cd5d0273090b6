/*
 * Uploads a JSON array of events through EventUploader.sendEvents with false as the third argument
 * and ignores the returned status, so nothing in storage changes whatever the outcome. An
 * AuthException is caught and reported through SupportLog.b with a tag and message built from
 * character arrays; other exceptions leave run.
 */
package app.analytics;

import app.auth.AuthException;

import org.json.JSONArray;

public final class SendTask implements Runnable {
	public final EventUploader sender;
	public final JSONArray array;

	public SendTask(EventUploader eventUploader, JSONArray jSONArray) {
		this.sender = eventUploader;
		this.array = jSONArray;
	}

	@Override
	public final void run() {
		try {
			// The status code is discarded here, unlike in SendAndClearTask and TimestampSaveTask,
			// which act only on a 2xx result.
			EventUploader.sendEvents(this.sender, this.array, false);
		} catch (AuthException exception) {
			// Entries are computed by XOR from one constant and from entries already set, so the
			// assignment order matters; this 13-char array becomes the tag and the 25-char array
			// below becomes the message.
			char[] cArr = new char[13];
			cArr[9] = (char) (28510 ^ 28435);
			cArr[11] = (char) (cArr[9] ^ 42);
			cArr[6] = (char) (cArr[11] ^ 14);
			cArr[4] = (char) (cArr[9] ^ 52);
			cArr[10] = (char) (cArr[6] ^ 7);
			cArr[7] = (char) (cArr[11] ^ 4);
			cArr[1] = (char) (cArr[7] ^ 13);
			cArr[12] = (char) (cArr[7] ^ 17);
			cArr[8] = (char) (cArr[4] ^ 10);
			cArr[2] = (char) (cArr[9] ^ 44);
			cArr[3] = (char) (cArr[9] ^ 33);
			cArr[0] = (char) (cArr[4] ^ 24);
			cArr[5] = (char) (cArr[11] ^ 19);
			String intern = new String(cArr).intern();
			char[] cArr2 = new char[25];
			cArr2[9] = (char) (53293 ^ 53261);
			cArr2[1] = (char) (cArr2[9] ^ 65);
			cArr2[20] = (char) (cArr2[1] ^ 4);
			cArr2[8] = (char) (cArr2[20] ^ 10);
			cArr2[22] = (char) (cArr2[1] ^ 4);
			cArr2[0] = (char) (cArr2[8] ^ 41);
			cArr2[13] = (char) (cArr2[0] ^ 34);
			cArr2[19] = (char) (cArr2[0] ^ 102);
			cArr2[14] = (char) (cArr2[13] ^ 68);
			cArr2[23] = (char) (cArr2[22] ^ 11);
			cArr2[18] = (char) (cArr2[20] ^ 17);
			cArr2[4] = (char) (cArr2[18] ^ 17);
			cArr2[17] = (char) (cArr2[20] ^ 12);
			cArr2[6] = (char) (cArr2[13] ^ 68);
			cArr2[5] = (char) (cArr2[4] ^ 1);
			cArr2[3] = (char) (cArr2[19] ^ 76);
			cArr2[2] = (char) (cArr2[4] ^ 12);
			cArr2[12] = (char) (cArr2[2] ^ 7);
			cArr2[15] = (char) (cArr2[22] ^ 20);
			cArr2[10] = (char) (cArr2[6] ^ 83);
			cArr2[7] = (char) (cArr2[14] ^ 84);
			cArr2[24] = (char) (cArr2[18] ^ 0);
			cArr2[11] = (char) (cArr2[17] ^ 12);
			cArr2[21] = (char) (cArr2[19] ^ 86);
			cArr2[16] = (char) (cArr2[22] ^ 16);
			// The tag, the message and the exception go to SupportLog.b.
			io.sentry.android.ndk.SupportLog.b(intern, new String(cArr2).intern(), exception);
		}
	}
}
