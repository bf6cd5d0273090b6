/*
 * Holds a host, a setting name and a map, and on run applies that setting to the static fields of
 * HelpshiftTitan, but only once the host's eventHint is set. The name is turned into an index by
 * one switch and the index is acted on by a second. A name is applied only if both its hash and
 * its full text match, so every other input falls through to no change.
 */
package app.bridge;

import com.sellerex.titan.HelpshiftTitan;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies one named setting to static fields. One recognised key turns the visible flag on, one
 * turns it off, and one copies an integer from the map. Any other key changes nothing.
 */
public final class ConfigApplier
implements Runnable {

	/**
	 * Only checked for a non-null eventHint in run; nothing else on the host is read here.
	 */
	public final ErrorReporter host;
	public final String key;
	/**
	 * Read only for the integer setting; the constructor takes a HashMap but the field is typed as
	 * the Map interface.
	 */
	public final Map values;

	public ConfigApplier(
		final ErrorReporter host,
		final String key,
		final HashMap values) {

		this.host = host;
		this.key = key;
		this.values = values;
	}

	@Override
	public final void run() {
		// With no eventHint this run applies nothing and keeps no record of the skipped key.
		final io.sentry.hints.SupportEventsListener hintHolder = this.host.eventHint;
		if (hintHolder == null) {
			return;
		}

		final String key = this.key;
		final Map values = this.values;

		// The key is matched by hash first, then by equality
		int keyIndex = -1;
		// A null key throws NullPointerException here. Each case rebuilds its expected name and
		// compares with equals, so a different string that shares the hash leaves keyIndex at -1.
		switch (key.hashCode()) {
		case -2028548788: {
			// Each entry is computed from entries filled before it, so the assignment order must
			// be kept; reading a slot early would see zero and give a wrong name.
			final char[] keyChars = new char[23];
			keyChars[20] = (char) (0x5a30 ^ 0x5a44);
			keyChars[1] = (char) (keyChars[20] ^ 0x11);
			keyChars[19] = (char) (keyChars[20] ^ 6);
			keyChars[5] = (char) (keyChars[20] ^ 0x1c);
			keyChars[17] = (char) (keyChars[19] ^ 6);
			keyChars[7] = (char) (keyChars[19] ^ 0x14);
			keyChars[21] = (char) (keyChars[20] ^ 0x11);
			keyChars[14] = (char) (keyChars[21] ^ 0xa);
			keyChars[4] = (char) (keyChars[1] ^ 0x16);
			keyChars[13] = (char) (keyChars[4] ^ 0x1a);
			keyChars[16] = (char) (keyChars[13] ^ 0x3a);
			keyChars[2] = (char) (keyChars[16] ^ 0x3f);
			keyChars[3] = (char) (keyChars[17] ^ 4);
			keyChars[18] = (char) (keyChars[19] ^ 0x13);
			keyChars[22] = (char) (keyChars[21] ^ 1);
			keyChars[10] = (char) (keyChars[16] ^ 0x36);
			keyChars[8] = (char) (keyChars[7] ^ 0x12);
			keyChars[11] = (char) (keyChars[21] ^ 0x16);
			keyChars[0] = (char) (keyChars[13] ^ 1);
			keyChars[9] = (char) (keyChars[3] ^ 0x23);
			keyChars[6] = (char) (keyChars[14] ^ 6);
			keyChars[12] = (char) (keyChars[1] ^ 0x16);
			keyChars[15] = (char) (keyChars[10] ^ 0xb);
			if (!key.equals(new String(keyChars).intern())) {
				break;
			}
			keyIndex = 0;
			break;
		}
		case -1199221160: {
			final char[] keyChars = new char[26];
			keyChars[17] = (char) (0xffffbfa7 ^ 0xffffbfd4);
			keyChars[10] = (char) (keyChars[17] ^ 1);
			keyChars[18] = (char) (keyChars[17] ^ 0x12);
			keyChars[1] = (char) (keyChars[17] ^ 0x16);
			keyChars[3] = (char) (keyChars[18] ^ 4);
			keyChars[5] = (char) (keyChars[3] ^ 0x13);
			keyChars[6] = (char) (keyChars[3] ^ 0);
			keyChars[22] = (char) (keyChars[17] ^ 0x1c);
			keyChars[19] = (char) (keyChars[10] ^ 0x15);
			keyChars[7] = (char) (keyChars[19] ^ 3);
			keyChars[0] = (char) (keyChars[22] ^ 0x1d);
			keyChars[12] = (char) (keyChars[17] ^ 0x12);
			keyChars[14] = (char) (keyChars[19] ^ 0x2a);
			keyChars[9] = (char) (keyChars[6] ^ 0xb);
			keyChars[2] = (char) (keyChars[22] ^ 0xc);
			keyChars[25] = (char) (keyChars[6] ^ 0x11);
			keyChars[16] = (char) (keyChars[22] ^ 0x1c);
			keyChars[13] = (char) (keyChars[0] ^ 0x16);
			keyChars[11] = (char) (keyChars[1] ^ 0);
			keyChars[15] = (char) (keyChars[3] ^ 0);
			keyChars[20] = (char) (keyChars[12] ^ 4);
			keyChars[21] = (char) (keyChars[5] ^ 0x35);
			keyChars[8] = (char) (keyChars[22] ^ 0x3a);
			keyChars[23] = (char) (keyChars[5] ^ 3);
			keyChars[24] = (char) (keyChars[20] ^ 0xb);
			keyChars[4] = (char) (keyChars[19] ^ 0xe);
			if (!key.equals(new String(keyChars).intern())) {
				break;
			}
			keyIndex = 1;
			break;
		}
		case -261026235: {
			final char[] keyChars = new char[21];
			keyChars[14] = (char) (0x5e65 ^ 0x5e0a);
			keyChars[1] = (char) (keyChars[14] ^ 0xa);
			keyChars[7] = (char) (keyChars[14] ^ 9);
			keyChars[17] = (char) (keyChars[14] ^ 1);
			keyChars[0] = (char) (keyChars[1] ^ 0xd);
			keyChars[4] = (char) (keyChars[0] ^ 0x1b);
			keyChars[18] = (char) (keyChars[17] ^ 0xa);
			keyChars[10] = (char) (keyChars[7] ^ 3);
			keyChars[3] = (char) (keyChars[4] ^ 3);
			keyChars[9] = (char) (keyChars[3] ^ 0x23);
			keyChars[6] = (char) (keyChars[3] ^ 0x19);
			keyChars[15] = (char) (keyChars[14] ^ 1);
			keyChars[11] = (char) (keyChars[4] ^ 0);
			keyChars[20] = (char) (keyChars[1] ^ 1);
			keyChars[13] = (char) (keyChars[15] ^ 7);
			keyChars[19] = (char) (keyChars[10] ^ 0);
			keyChars[12] = (char) (keyChars[14] ^ 0x1c);
			keyChars[16] = (char) (keyChars[4] ^ 0x36);
			keyChars[5] = (char) (keyChars[10] ^ 0xd);
			keyChars[2] = (char) (keyChars[7] ^ 0xa);
			keyChars[8] = (char) (keyChars[2] ^ 0x18);
			if (!key.equals(new String(keyChars).intern())) {
				break;
			}
			keyIndex = 2;
			break;
		}
		default:
			break;
		}

		// Index -1, from an unknown name or a hash collision, goes to default and leaves both
		// static fields untouched.
		switch (keyIndex) {
		case 0:
			HelpshiftTitan.visible = true;
			break;
		case 1: {
			// Builds the five-character map key under which the integer is looked up; as above,
			// the fill order is fixed.
			final char[] valueKeyChars = new char[5];
			valueKeyChars[4] = (char) (0xfffff824 ^ 0xfffff850);
			valueKeyChars[2] = (char) (valueKeyChars[4] ^ 1);
			valueKeyChars[1] = (char) (valueKeyChars[4] ^ 0x1b);
			valueKeyChars[3] = (char) (valueKeyChars[1] ^ 1);
			valueKeyChars[0] = (char) (valueKeyChars[2] ^ 0x16);
			// The cast throws ClassCastException if the map holds something other than an Integer
			// under that key, and each application of this setting overwrites the previous count.
			HelpshiftTitan.notificationCount = (Integer) values.get(new String(valueKeyChars).intern());
			break;
		}
		// Cases 0 and 2 are the only writes to visible here, so whichever of those two names is
		// applied last decides the flag.
		case 2:
			HelpshiftTitan.visible = false;
			break;
		default:
			break;
		}
	}
}
