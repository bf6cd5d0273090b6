/*
 * Exposes one row of a DataHolder as a ScoreSummary. Every getter first assembles its column key
 * in a char array and interns it. Score fields are then read straight from the row through the
 * inherited getLong or getString. The holder getters instead test a key with hasNull and then
 * either return null, read a fallback column, or delegate to playerRef, which the constructor
 * binds to the same holder and position. Equality, hashing, string form and freezing are all
 * delegated to LoginErrorHandler.
 */
package app.games2;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerRef;

import databuffer.DataBufferRef;

// Column keys are assembled from XOR-encoded chars at runtime.
public final class ScoreSummaryRef extends DataBufferRef implements ScoreSummary {
	
	/**
	 * Built once in the constructor from the same holder and row index, so it always describes the
	 * same row as this ref. getScoreHolder returns this very instance, so all callers share one
	 * object and never get a copy of their own.
	 */
	public final PlayerRef playerRef;

	@Override
	public final boolean equals(Object obj) {
		// Equality is decided by LoginErrorHandler.isEqual, while hashCode uses
		// LoginErrorHandler.hashOf. A change to either one must keep equal objects hashing alike.
		return LoginErrorHandler.isEqual(this, obj);
	}

	@Override
	public final Object freeze() {
		// Each call builds a new LoginErrorHandler from this ref, so every result is a distinct
		// object from this ref and from earlier freeze results.
		return new LoginErrorHandler(this);
	}

	/**
	 * The caller supplies the holder and a row position p. super binds this ref to that row, and
	 * playerRef is created with the same pair so that both read one row.
	 */
	public ScoreSummaryRef(DataHolder holder, int p) {
		super(holder, p);
		playerRef = new PlayerRef(holder, p);
	}

	@Override
	public final long getRawScore() {
		char[] cs = new char[18];
		cs[4] = (char) (0xffffc9f2 ^ 0xffffc997);
		cs[16] = (char) (cs[4] ^ 8);
		cs[7] = (char) (cs[16] ^ 9);
		cs[17] = (char) (cs[4] ^ 21);
		cs[5] = (char) (cs[17] ^ 6);
		cs[14] = (char) (cs[4] ^ 17);
		cs[15] = (char) (cs[5] ^ 23);
		cs[6] = (char) (cs[7] ^ 1);
		cs[9] = (char) (cs[6] ^ 17);
		cs[2] = (char) (cs[6] ^ 13);
		cs[1] = (char) (cs[4] ^ 6);
		cs[10] = (char) (cs[16] ^ 4);
		cs[3] = (char) (cs[2] ^ 1);
		cs[13] = (char) (cs[10] ^ 26);
		cs[0] = (char) (cs[15] ^ 0);
		cs[12] = (char) (cs[5] ^ 19);
		cs[8] = (char) (cs[0] ^ 62);
		cs[11] = (char) (cs[4] ^ 8);
		// intern() returns the pooled instance of the key, but the array is still rebuilt on every
		// call, so each read pays the full assembly cost.
		String str = new String(cs).intern();
		// The stored long for the bound row is returned as is, with no hasNull check, unlike the
		// holder getters.
		return getLong(str);
	}

	@Override
	public final long getScoreTimestamp() {
		// Follows the same pattern as getRawScore with a 9-char key, and the timestamp is returned
		// as the raw stored long.
		char[] cs = new char[9];
		cs[8] = (char) (0x7fbd ^ 0x7fd8);
		cs[3] = (char) (cs[8] ^ 58);
		cs[7] = (char) (cs[3] ^ 45);
		cs[0] = (char) (cs[7] ^ 0);
		cs[1] = (char) (cs[0] ^ 19);
		cs[2] = (char) (cs[7] ^ 5);
		cs[6] = (char) (cs[7] ^ 29);
		cs[5] = (char) (cs[6] ^ 12);
		cs[4] = (char) (cs[7] ^ 1);
		String str = new String(cs).intern();
		return getLong(str);
	}

	@Override
	public final long getScoreRank() {
		// The 4-char key grows from one seed in slot 2. Slots 1 and 0 derive from it directly, and
		// slot 3 derives from slot 0.
		char[] cs = new char[4];
		cs[2] = (char) (0xffff8ec8 ^ 0xffff8ea6);
		cs[1] = (char) (cs[2] ^ 15);
		cs[0] = (char) (cs[2] ^ 28);
		cs[3] = (char) (cs[0] ^ 25);
		String str = new String(cs).intern();
		return getLong(str);
	}

	@Override
	public final Uri getScoreHolderHiResImageUri() {
		// The key built here is only tested with hasNull. The returned Uri never comes from this
		// column itself.
		char[] cs = new char[18];
		cs[15] = (char) (0xffffe260 ^ 0xffffe23f);
		cs[2] = (char) (cs[15] ^ 43);
		cs[12] = (char) (cs[15] ^ 38);
		cs[9] = (char) (cs[12] ^ 9);
		cs[8] = (char) (cs[2] ^ 43);
		cs[7] = (char) (cs[9] ^ 28);
		cs[17] = (char) (cs[9] ^ 20);
		cs[11] = (char) (cs[17] ^ 5);
		cs[1] = (char) (cs[12] ^ 1);
		cs[10] = (char) (cs[15] ^ 51);
		cs[5] = (char) (cs[11] ^ 15);
		cs[13] = (char) (cs[2] ^ 17);
		cs[0] = (char) (cs[7] ^ 9);
		cs[14] = (char) (cs[12] ^ 11);
		cs[3] = (char) (cs[1] ^ 29);
		cs[16] = (char) (cs[14] ^ 27);
		cs[6] = (char) (cs[15] ^ 62);
		cs[4] = (char) (cs[11] ^ 19);
		String str = new String(cs).intern();
		// A true result from hasNull yields null, as for the hi-res URL; only otherwise is playerRef.a() asked.
		if (this.hasNull(str)) {
			// Null here means the checked column held null for this row, so callers of this getter
			// must accept a null Uri.
			return null;
		} else {
			return playerRef.a();
		}
	}

	@Override
	public final String getScoreHolderName() {
		char[] cs = new char[13];
		// There is no branch here: the key is read directly through getString.
		cs[8] = (char) (0xffffe856 ^ 0xffffe825);
		cs[11] = (char) (cs[8] ^ 1);
		cs[4] = (char) (cs[8] ^ 31);
		cs[7] = (char) (cs[4] ^ 51);
		cs[1] = (char) (cs[11] ^ 27);
		cs[3] = (char) (cs[4] ^ 28);
		cs[0] = (char) (cs[7] ^ 59);
		cs[10] = (char) (cs[1] ^ 6);
		cs[9] = (char) (cs[7] ^ 60);
		cs[6] = (char) (cs[9] ^ 26);
		cs[2] = (char) (cs[3] ^ 3);
		cs[12] = (char) (cs[6] ^ 28);
		cs[5] = (char) (cs[6] ^ 24);
		String str = new String(cs).intern();
		return getString(str);
	}

	@Override
	public final Player getScoreHolder() {
		char[] cs = new char[18];
		cs[1] = (char) (0xffff80fe ^ 0xffff8086);
		cs[6] = (char) (cs[1] ^ 25);
		cs[9] = (char) (cs[6] ^ 17);
		cs[17] = (char) (cs[6] ^ 5);
		cs[16] = (char) (cs[1] ^ 17);
		cs[11] = (char) (cs[17] ^ 5);
		cs[2] = (char) (cs[16] ^ 29);
		cs[3] = (char) (cs[11] ^ 4);
		cs[7] = (char) (cs[3] ^ 9);
		cs[12] = (char) (cs[2] ^ 13);
		cs[8] = (char) (cs[3] ^ 58);
		cs[13] = (char) (cs[12] ^ 28);
		cs[15] = (char) (cs[9] ^ 47);
		cs[0] = (char) (cs[8] ^ 58);
		cs[14] = (char) (cs[13] ^ 23);
		cs[4] = (char) (cs[3] ^ 23);
		cs[5] = (char) (cs[12] ^ 23);
		cs[10] = (char) (cs[15] ^ 51);
		String str = new String(cs).intern();
		// This returns null when hasNull is true for the key, so callers must handle a null holder.
		// Otherwise it returns the shared playerRef.
		if (this.hasNull(str)) {
			return null;
		}
		return playerRef;
	}

	@Override
	public final Uri getScoreHolderIconUri() {
		char[] cs = new char[18];
		cs[11] = (char) (0x448 ^ 0x429);
		cs[4] = (char) (cs[11] ^ 19);
		cs[17] = (char) (cs[11] ^ 5);
		cs[10] = (char) (cs[4] ^ 30);
		cs[16] = (char) (cs[4] ^ 27);
		cs[0] = (char) (cs[10] ^ 9);
		cs[8] = (char) (cs[10] ^ 51);
		cs[2] = (char) (cs[10] ^ 24);
		cs[7] = (char) (cs[11] ^ 13);
		cs[5] = (char) (cs[17] ^ 10);
		cs[3] = (char) (cs[4] ^ 23);
		cs[9] = (char) (cs[7] ^ 28);
		cs[13] = (char) (cs[7] ^ 9);
		cs[15] = (char) (cs[8] ^ 0);
		cs[12] = (char) (cs[15] ^ 38);
		cs[1] = (char) (cs[0] ^ 29);
		cs[6] = (char) (cs[10] ^ 13);
		cs[14] = (char) (cs[3] ^ 23);
		String str = new String(cs).intern();
		// When hasNull is true, a second 25-char key is built and read through getUri instead of asking
		// playerRef.f(), as the icon URL does.
		if (this.hasNull(str)) {
			char[] cs2 = new char[25];
			cs2[9] = (char) (0x4457 ^ 0x443e);
			cs2[21] = (char) (cs2[9] ^ 54);
			cs2[4] = (char) (cs2[21] ^ 42);
			cs2[1] = (char) (cs2[4] ^ 16);
			cs2[10] = (char) (cs2[1] ^ 22);
			cs2[17] = (char) (cs2[4] ^ 24);
			cs2[24] = (char) (cs2[10] ^ 26);
			cs2[13] = (char) (cs2[1] ^ 4);
			cs2[11] = (char) (cs2[4] ^ 5);
			cs2[8] = (char) (cs2[10] ^ 23);
			cs2[18] = (char) (cs2[9] ^ 8);
			cs2[6] = (char) (cs2[13] ^ 21);
			cs2[12] = (char) (cs2[1] ^ 9);
			cs2[16] = (char) (cs2[21] ^ 54);
			cs2[22] = (char) (cs2[10] ^ 6);
			cs2[7] = (char) (cs2[22] ^ 42);
			cs2[23] = (char) (cs2[22] ^ 7);
			cs2[5] = (char) (cs2[9] ^ 5);
			cs2[19] = (char) (cs2[22] ^ 18);
			cs2[3] = (char) (cs2[18] ^ 0);
			cs2[14] = (char) (cs2[8] ^ 29);
			cs2[15] = (char) (cs2[12] ^ 51);
			cs2[0] = (char) (cs2[5] ^ 8);
			cs2[2] = (char) (cs2[3] ^ 7);
			cs2[20] = (char) (cs2[21] ^ 58);
			String str2 = new String(cs2).intern();
			// The fallback key is read as a Uri from this same row, so a null primary column does
			// not by itself make the result null.
			return this.getUri(str2);
		} else {
			return playerRef.f();
		}
	}

	@Override
	public final String getScoreTag() {
		char[] cs = new char[12];
		// The key is read directly through getString, without the hasNull check that the holder getters make.
		cs[2] = (char) (0xffffa337 ^ 0xffffa344);
		cs[3] = (char) (cs[2] ^ 3);
		cs[0] = (char) (cs[2] ^ 23);
		cs[8] = (char) (cs[3] ^ 2);
		cs[6] = (char) (cs[8] ^ 11);
		cs[1] = (char) (cs[2] ^ 26);
		cs[11] = (char) (cs[3] ^ 27);
		cs[10] = (char) (cs[3] ^ 30);
		cs[5] = (char) (cs[11] ^ 10);
		cs[4] = (char) (cs[11] ^ 7);
		cs[9] = (char) (cs[2] ^ 18);
		cs[7] = (char) (cs[0] ^ 59);
		String str = new String(cs).intern();
		return getString(str);
	}

	@Override
	public final int hashCode() {
		// Must stay consistent with the LoginErrorHandler.isEqual check in equals.
		return LoginErrorHandler.hashOf(this);
	}

	@Override
	public final String getScoreHolderHiResImageUrl() {
		char[] cs = new char[18];
		cs[3] = (char) (0x1271 ^ 0x1214);
		cs[8] = (char) (cs[3] ^ 58);
		cs[5] = (char) (cs[3] ^ 11);
		cs[2] = (char) (cs[3] ^ 17);
		cs[1] = (char) (cs[2] ^ 12);
		cs[10] = (char) (cs[1] ^ 20);
		cs[9] = (char) (cs[3] ^ 21);
		cs[13] = (char) (cs[5] ^ 11);
		cs[4] = (char) (cs[3] ^ 23);
		cs[6] = (char) (cs[9] ^ 17);
		cs[14] = (char) (cs[3] ^ 23);
		cs[15] = (char) (cs[4] ^ 45);
		cs[11] = (char) (cs[14] ^ 19);
		cs[12] = (char) (cs[15] ^ 38);
		cs[17] = (char) (cs[3] ^ 1);
		cs[0] = (char) (cs[9] ^ 21);
		cs[7] = (char) (cs[5] ^ 2);
		cs[16] = (char) (cs[1] ^ 17);
		String str = new String(cs).intern();
		// A true result from hasNull yields null; only otherwise is playerRef asked for its URL.
		if (this.hasNull(str)) {
			return null;
		}
		// This line is reached only when the checked column is non-null. The URL then comes from
		// playerRef, which reads the same row.
		return playerRef.getHiResImageUrl();
	}

	@Override
	public final String getScoreHolderIconImageUrl() {
		char[] cs = new char[18];
		cs[0] = (char) (0xffffaef4 ^ 0xffffae91);
		cs[17] = (char) (cs[0] ^ 1);
		cs[9] = (char) (cs[0] ^ 21);
		cs[12] = (char) (cs[0] ^ 28);
		cs[5] = (char) (cs[17] ^ 10);
		cs[15] = (char) (cs[12] ^ 38);
		cs[3] = (char) (cs[12] ^ 28);
		cs[10] = (char) (cs[5] ^ 2);
		cs[1] = (char) (cs[0] ^ 29);
		cs[8] = (char) (cs[1] ^ 39);
		cs[13] = (char) (cs[8] ^ 58);
		cs[11] = (char) (cs[8] ^ 62);
		cs[6] = (char) (cs[17] ^ 5);
		cs[16] = (char) (cs[17] ^ 13);
		cs[4] = (char) (cs[3] ^ 23);
		cs[7] = (char) (cs[6] ^ 13);
		cs[2] = (char) (cs[0] ^ 17);
		cs[14] = (char) (cs[13] ^ 23);
		String str = new String(cs).intern();
		// When hasNull is true, a second key is read through getString instead of asking playerRef. This mirrors
		// getScoreHolderIconUri, except that it uses getString rather than getUri.
		if (this.hasNull(str)) {
			char[] cs2 = new char[25];
			cs2[0] = (char) (0xffffa53e ^ 0xffffa55a);
			cs2[9] = (char) (cs2[0] ^ 13);
			cs2[15] = (char) (cs2[9] ^ 54);
			cs2[7] = (char) (cs2[0] ^ 59);
			cs2[20] = (char) (cs2[15] ^ 58);
			cs2[3] = (char) (cs2[15] ^ 62);
			cs2[6] = (char) (cs2[20] ^ 17);
			cs2[11] = (char) (cs2[6] ^ 4);
			cs2[10] = (char) (cs2[3] ^ 18);
			cs2[4] = (char) (cs2[0] ^ 17);
			cs2[23] = (char) (cs2[11] ^ 2);
			cs2[14] = (char) (cs2[23] ^ 11);
			cs2[21] = (char) (cs2[15] ^ 0);
			cs2[1] = (char) (cs2[11] ^ 21);
			cs2[17] = (char) (cs2[0] ^ 9);
			cs2[16] = (char) (cs2[10] ^ 26);
			cs2[5] = (char) (cs2[20] ^ 9);
			cs2[19] = (char) (cs2[11] ^ 23);
			cs2[12] = (char) (cs2[4] ^ 25);
			cs2[13] = (char) (cs2[9] ^ 8);
			cs2[24] = (char) (cs2[7] ^ 51);
			cs2[22] = (char) (cs2[15] ^ 42);
			cs2[2] = (char) (cs2[21] ^ 57);
			cs2[18] = (char) (cs2[1] ^ 4);
			cs2[8] = (char) (cs2[17] ^ 9);
			String str2 = new String(cs2).intern();
			// Returned as read, so a null primary column is answered with the fallback column's
			// string rather than with null.
			return getString(str2);
		}
		// This line is reached only when the checked column is non-null for this row.
		return playerRef.getIconImageUrl();
	}

	@Override
	public final String getScoreHolderId() {
		char[] cs = new char[9];
		// The key is read directly through getString, without the hasNull check.
		cs[5] = (char) (0xffffb696 ^ 0xffffb6c9);
		cs[1] = (char) (cs[5] ^ 60);
		cs[7] = (char) (cs[5] ^ 62);
		cs[8] = (char) (cs[5] ^ 56);
		cs[0] = (char) (cs[7] ^ 18);
		cs[6] = (char) (cs[7] ^ 21);
		cs[2] = (char) (cs[5] ^ 48);
		cs[3] = (char) (cs[1] ^ 17);
		cs[4] = (char) (cs[2] ^ 10);
		String str = new String(cs).intern();
		return getString(str);
	}

	@Override
	public final String getScoreHolderNickname() {
		char[] cs = new char[18];
		cs[16] = (char) (0x4927 ^ 0x494e);
		cs[3] = (char) (cs[16] ^ 12);
		cs[8] = (char) (cs[16] ^ 54);
		cs[0] = (char) (cs[16] ^ 12);
		cs[14] = (char) (cs[0] ^ 23);
		cs[17] = (char) (cs[14] ^ 22);
		cs[1] = (char) (cs[3] ^ 29);
		cs[10] = (char) (cs[17] ^ 8);
		cs[11] = (char) (cs[0] ^ 4);
		cs[12] = (char) (cs[14] ^ 11);
		cs[2] = (char) (cs[0] ^ 17);
		cs[13] = (char) (cs[17] ^ 1);
		cs[9] = (char) (cs[13] ^ 21);
		cs[6] = (char) (cs[12] ^ 24);
		cs[5] = (char) (cs[6] ^ 15);
		cs[7] = (char) (cs[9] ^ 28);
		cs[4] = (char) (cs[8] ^ 45);
		cs[15] = (char) (cs[11] ^ 62);
		String str = new String(cs).intern();
		// When hasNull is true, a second 20-char key is read through getString. Otherwise playerRef.c() supplies
		// the value.
		if (this.hasNull(str)) {
			char[] cs2 = new char[20];
			cs2[0] = (char) (0xffffd55e ^ 0xffffd53a);
			cs2[19] = (char) (cs2[0] ^ 1);
			cs2[4] = (char) (cs2[19] ^ 16);
			cs2[7] = (char) (cs2[4] ^ 42);
			cs2[9] = (char) (cs2[4] ^ 28);
			cs2[5] = (char) (cs2[9] ^ 5);
			cs2[2] = (char) (cs2[19] ^ 3);
			cs2[1] = (char) (cs2[9] ^ 12);
			cs2[18] = (char) (cs2[1] ^ 8);
			cs2[14] = (char) (cs2[18] ^ 20);
			cs2[8] = (char) (cs2[2] ^ 2);
			cs2[15] = (char) (cs2[9] ^ 54);
			cs2[3] = (char) (cs2[9] ^ 8);
			cs2[16] = (char) (cs2[7] ^ 49);
			cs2[11] = (char) (cs2[2] ^ 22);
			cs2[13] = (char) (cs2[19] ^ 4);
			cs2[10] = (char) (cs2[2] ^ 21);
			cs2[6] = (char) (cs2[14] ^ 13);
			cs2[17] = (char) (cs2[19] ^ 4);
			cs2[12] = (char) (cs2[19] ^ 9);
			String str2 = new String(cs2).intern();
			return getString(str2);
		}
		return playerRef.c();
	}

	@Override
	public final String toString() {
		// The text is whatever LoginErrorHandler.describe renders for this ref, so a change to the
		// format belongs in that helper, not here.
		return LoginErrorHandler.describe(this);
	}

}
