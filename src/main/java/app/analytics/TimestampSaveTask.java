/*
 * Uploads a JSON array of events and, on a 2xx status, records the given timestamp as a long in
 * the SharedPreferences that back the uploader's JsonPrefs. The upload goes through
 * EventUploader.sendEvents with false as the third argument, and stored events are not cleared,
 * unlike in SendAndClearTask. The preference key and, on AuthException, the log tag and message
 * are built at runtime from character arrays and passed to SharedPreferences and SupportLog.b
 * respectively. Exceptions other than AuthException leave run.
 */
package app.analytics;

import android.content.SharedPreferences;

import app.auth.AuthException;
import app.prefs2.JsonPrefs;

import org.json.JSONArray;

public final class TimestampSaveTask implements Runnable {
	public final EventUploader owner;
	public final JSONArray array;
	/**
	 * Value written to preferences after a successful upload; it is supplied by the caller, not
	 * read from the clock here.
	 */
	public final long timestamp;

	public TimestampSaveTask(EventUploader eventUploader, JSONArray jSONArray, long j) {
		this.owner = eventUploader;
		this.array = jSONArray;
		this.timestamp = j;
	}

	@Override
	public final void run() {
		EventUploader eventUploader = this.owner;
		// Acts as a flag: it is non-null only for statuses 200 to 299, so 201 saves the timestamp
		// while 500 leaves the previously saved value untouched.
		Object obj = null;
		try {
			int code = EventUploader.sendEvents(eventUploader, this.array, false);
			if (code >= 200 && code < 300) {
				obj = 1;
			}
			if (obj != null) {
				JsonPrefs jSONPersist = eventUploader.prefs;
				long j = this.timestamp;
				// This 30-char array is the preference key; each entry derives by XOR from a
				// constant or an earlier entry, so the fill order cannot change.
				char[] cArr = new char[30];
				cArr[1] = (char) (53714 ^ 53666);
				cArr[8] = (char) (cArr[1] ^ 19);
				cArr[14] = (char) (cArr[8] ^ 23);
				cArr[3] = (char) (cArr[14] ^ 43);
				cArr[25] = (char) (cArr[14] ^ 7);
				cArr[7] = (char) (cArr[14] ^ 26);
				cArr[24] = (char) (cArr[1] ^ 21);
				cArr[17] = (char) (cArr[3] ^ 38);
				cArr[18] = (char) (cArr[7] ^ 0);
				cArr[15] = (char) (cArr[7] ^ 49);
				cArr[21] = (char) (cArr[24] ^ 17);
				cArr[9] = (char) (cArr[1] ^ 24);
				cArr[28] = (char) (cArr[8] ^ 14);
				cArr[22] = (char) (cArr[24] ^ 12);
				cArr[4] = (char) (cArr[28] ^ 1);
				cArr[0] = (char) (cArr[25] ^ 18);
				cArr[23] = (char) (cArr[22] ^ 4);
				cArr[27] = (char) (cArr[17] ^ 24);
				cArr[12] = (char) (cArr[14] ^ 21);
				cArr[6] = (char) (cArr[27] ^ 20);
				cArr[20] = (char) (cArr[4] ^ 51);
				cArr[16] = (char) (cArr[3] ^ 44);
				cArr[2] = (char) (cArr[14] ^ 4);
				cArr[19] = (char) (cArr[16] ^ 16);
				cArr[10] = (char) (cArr[25] ^ 44);
				cArr[11] = (char) (cArr[27] ^ 13);
				cArr[26] = (char) (cArr[3] ^ 43);
				cArr[13] = (char) (cArr[16] ^ 0);
				cArr[29] = (char) (cArr[4] ^ 28);
				cArr[5] = (char) (cArr[25] ^ 18);
				String intern = new String(cArr).intern();
				// The write goes straight to the underlying SharedPreferences, reached by casting
				// the store's source, rather than through a JsonPrefs method.
				SharedPreferences.Editor edit = ((SharedPreferences) jSONPersist.store.source).edit();
				edit.putLong(intern, j);
				// commit writes synchronously and returns false on failure; one retry is made and
				// its result is ignored, so a second failure passes silently.
				if (!edit.commit()) {
					edit.commit();
				}
			}
		} catch (AuthException exception) {
			// Tag for the log call, built the same way; the 36-char array below becomes the
			// message.
			char[] cArr2 = new char[13];
			cArr2[10] = (char) (18237 ^ 18259);
			cArr2[8] = (char) (cArr2[10] ^ 29);
			cArr2[6] = (char) (cArr2[10] ^ 7);
			cArr2[2] = (char) (cArr2[8] ^ 18);
			cArr2[5] = (char) (cArr2[10] ^ 26);
			cArr2[7] = (char) (cArr2[5] ^ 23);
			cArr2[0] = (char) (cArr2[6] ^ 8);
			cArr2[11] = (char) (cArr2[5] ^ 19);
			cArr2[9] = (char) (cArr2[6] ^ 36);
			cArr2[12] = (char) (cArr2[11] ^ 21);
			cArr2[4] = (char) (cArr2[0] ^ 24);
			cArr2[1] = (char) (cArr2[0] ^ 15);
			cArr2[3] = (char) (cArr2[7] ^ 15);
			String intern = new String(cArr2).intern();
			char[] cArr3 = new char[36];
			cArr3[8] = (char) (2167 ^ 2072);
			cArr3[4] = (char) (cArr3[8] ^ 10);
			cArr3[1] = (char) (cArr3[4] ^ 4);
			cArr3[26] = (char) (cArr3[1] ^ 15);
			cArr3[6] = (char) (cArr3[1] ^ 65);
			cArr3[33] = (char) (cArr3[6] ^ 78);
			cArr3[9] = (char) (cArr3[4] ^ 69);
			cArr3[20] = (char) (cArr3[8] ^ 31);
			cArr3[25] = (char) (cArr3[1] ^ 20);
			cArr3[29] = (char) (cArr3[9] ^ 0);
			cArr3[21] = (char) (cArr3[26] ^ 30);
			cArr3[7] = (char) (cArr3[9] ^ 84);
			cArr3[17] = (char) (cArr3[9] ^ 69);
			cArr3[27] = (char) (cArr3[1] ^ 2);
			cArr3[12] = (char) (cArr3[17] ^ 11);
			cArr3[11] = (char) (cArr3[6] ^ 69);
			cArr3[3] = (char) (cArr3[8] ^ 3);
			cArr3[32] = (char) (cArr3[6] ^ 69);
			cArr3[2] = (char) (cArr3[8] ^ 6);
			cArr3[13] = (char) (cArr3[1] ^ 5);
			cArr3[28] = (char) (cArr3[33] ^ 6);
			cArr3[18] = (char) (cArr3[21] ^ 80);
			cArr3[15] = (char) (cArr3[12] ^ 26);
			cArr3[22] = (char) (cArr3[1] ^ 65);
			cArr3[30] = (char) (cArr3[25] ^ 16);
			cArr3[10] = (char) (cArr3[17] ^ 22);
			cArr3[35] = (char) (cArr3[15] ^ 7);
			cArr3[19] = (char) (cArr3[7] ^ 21);
			cArr3[31] = (char) (cArr3[18] ^ 86);
			cArr3[0] = (char) (cArr3[31] ^ 48);
			cArr3[5] = (char) (cArr3[29] ^ 68);
			cArr3[34] = (char) (cArr3[6] ^ 84);
			cArr3[23] = (char) (cArr3[35] ^ 31);
			cArr3[24] = (char) (cArr3[10] ^ 18);
			cArr3[14] = (char) (cArr3[10] ^ 83);
			cArr3[16] = (char) (cArr3[17] ^ 13);
			// The tag, the message and the exception go to SupportLog.b.
			io.sentry.android.ndk.SupportLog.b(intern, new String(cArr3).intern(), exception);
		}
	}
}
