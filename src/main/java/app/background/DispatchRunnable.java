/*
 * Runnable that carries an int mode and two untyped objects, and whose run chooses one of two
 * actions by mode. Mode 0 treats payload as a String detail and extra as a FragmentException, logs
 * them through SentryLogcatAdapter.e and rethrows the exception. Any other mode casts payload to a
 * WeakReference and extra to an IdNotification and hands both to
 * FriendRequestReceivedNotificationViewKt.deliverNotification. The fields are set once in the
 * constructor, so the casts in run only work if the caller pairs each mode with matching object
 * types.
 */
package app.background;

import app.util.ArgChecks;

import com.sellerex.id.model.IdNotification;
import com.sellerex.id.ui.ingame.notification.FriendRequestReceivedNotificationViewKt;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.ref.WeakReference;

public final class DispatchRunnable implements Runnable
{
	/**
	 * Chooses the branch in run: 0 logs and throws, and every other value delivers a notification.
	 */
	public final int mode;
	/**
	 * For mode 0 this is the String appended to the log message; otherwise it is the WeakReference
	 * passed to deliverNotification.
	 */
	public final Object payload;
	/**
	 * For mode 0 this is the FragmentException that is logged and thrown; otherwise it is the
	 * IdNotification to deliver.
	 */
	public final Object extra;

	public DispatchRunnable(int mode, Object payload, Object extra) {
		this.mode = mode;
		this.payload = payload;
		this.extra = extra;
	}

	@Override
	public void run()
	{
		final int mode = this.mode;
		final Object extra = this.extra;
		final Object payload = this.payload;
		switch (mode) {
			// Mode 0 never returns normally. It checks ex, passes it to SentryLogcatAdapter.e with the built
			// message, and then throws ex on the running thread.
			case 0: {
				final String detail = (String)payload;
				final FragmentException ex = (FragmentException)extra;
				// Builds the ten-char name for the null check. Index 8 comes from a constant, and
				// each other char is XOR-derived from one already assigned, so the assignments
				// must stay in this order.
				final char[] nameChars = new char[10];
				nameChars[8] = (char) (0x6be5 ^ 0x6b8a);
				nameChars[0] = (char) (nameChars[8] ^ 0x4b);
				nameChars[7] = (char) (nameChars[8] ^ 6);
				nameChars[9] = (char) (nameChars[7] ^ 7);
				nameChars[4] = (char) (nameChars[8] ^ 3);
				nameChars[6] = (char) (nameChars[0] ^ 0x50);
				nameChars[2] = (char) (nameChars[9] ^ 7);
				nameChars[3] = (char) (nameChars[4] ^ 3);
				nameChars[1] = (char) (nameChars[8] ^ 0x19);
				nameChars[5] = (char) (nameChars[4] ^ 0xd);
				// ex is checked here, before any logging, because the same object is both logged
				// and thrown below.
				ArgChecks.checkNotNull(ex, new String(nameChars).intern());
				// The 39-char message prefix is built the same way: index 33 is seeded from a
				// constant, and every other char derives from a char set earlier.
				final char[] prefixChars = new char[39];
				prefixChars[33] = (char) (0xafe ^ 0xaaa);
				prefixChars[38] = (char) (prefixChars[33] ^ 0x74);
				prefixChars[4] = (char) (prefixChars[38] ^ 0x43);
				prefixChars[23] = (char) (prefixChars[38] ^ 0x65);
				prefixChars[3] = (char) (prefixChars[23] ^ 0x2c);
				prefixChars[15] = (char) (prefixChars[33] ^ 0x3a);
				prefixChars[24] = (char) (prefixChars[3] ^ 0x27);
				prefixChars[16] = (char) (prefixChars[3] ^ 0x49);
				prefixChars[14] = (char) (prefixChars[33] ^ 0x3b);
				prefixChars[21] = (char) (prefixChars[16] ^ 0);
				prefixChars[26] = (char) (prefixChars[38] ^ 0x6c);
				prefixChars[6] = (char) (prefixChars[23] ^ 0x65);
				prefixChars[22] = (char) (prefixChars[16] ^ 0x70);
				prefixChars[34] = (char) (prefixChars[6] ^ 0x68);
				prefixChars[7] = (char) (prefixChars[23] ^ 0x33);
				prefixChars[1] = (char) (prefixChars[24] ^ 0x21);
				prefixChars[35] = (char) (prefixChars[14] ^ 0x4f);
				prefixChars[5] = (char) (prefixChars[14] ^ 0x16);
				prefixChars[19] = (char) (prefixChars[33] ^ 0x20);
				prefixChars[10] = (char) (prefixChars[14] ^ 3);
				prefixChars[30] = (char) (prefixChars[6] ^ 0x64);
				prefixChars[31] = (char) (prefixChars[19] ^ 0x31);
				prefixChars[12] = (char) (prefixChars[31] ^ 0x31);
				prefixChars[8] = (char) (prefixChars[33] ^ 0x3d);
				prefixChars[13] = (char) (prefixChars[1] ^ 6);
				prefixChars[17] = (char) (prefixChars[6] ^ 0x57);
				prefixChars[37] = (char) (prefixChars[4] ^ 0xd);
				prefixChars[28] = (char) (prefixChars[37] ^ 0x37);
				prefixChars[18] = (char) (prefixChars[10] ^ 5);
				prefixChars[20] = (char) (prefixChars[24] ^ 0x26);
				prefixChars[32] = (char) (prefixChars[14] ^ 0x2e);
				prefixChars[11] = (char) (prefixChars[28] ^ 0x38);
				prefixChars[2] = (char) (prefixChars[7] ^ 0x1a);
				prefixChars[25] = (char) (prefixChars[21] ^ 0x61);
				prefixChars[27] = (char) (prefixChars[23] ^ 0x11);
				prefixChars[9] = (char) (prefixChars[38] ^ 0x4f);
				prefixChars[29] = (char) (prefixChars[1] ^ 0x30);
				prefixChars[0] = (char) (prefixChars[8] ^ 0x39);
				prefixChars[36] = (char) (prefixChars[2] ^ 5);
				final String prefix = new String(prefixChars).intern();
				// The message is the prefix followed directly by detail, with no separator added;
				// if detail is null, StringBuilder appends the text "null".
				final String message = new StringBuilder(prefix).append(detail).toString();
				// These 18 chars, seeded at index 14, become the tag passed to
				// SentryLogcatAdapter.e.
				final char[] labelChars = new char[18];
				labelChars[14] = (char) (0xffffed69 ^ 0xffffed24);
				labelChars[12] = (char) (labelChars[14] ^ 0x2e);
				labelChars[0] = (char) (labelChars[12] ^ 0x25);
				labelChars[7] = (char) (labelChars[12] ^ 0x17);
				labelChars[1] = (char) (labelChars[0] ^ 0x34);
				labelChars[15] = (char) (labelChars[12] ^ 0xc);
				labelChars[11] = (char) (labelChars[12] ^ 0xa);
				labelChars[2] = (char) (labelChars[15] ^ 0xe);
				labelChars[6] = (char) (labelChars[0] ^ 0x28);
				labelChars[3] = (char) (labelChars[2] ^ 6);
				labelChars[9] = (char) (labelChars[1] ^ 6);
				labelChars[17] = (char) (labelChars[9] ^ 0x11);
				labelChars[10] = (char) (labelChars[6] ^ 0x1c);
				labelChars[8] = (char) (labelChars[7] ^ 0x27);
				labelChars[13] = (char) (labelChars[8] ^ 0x27);
				labelChars[4] = (char) (labelChars[3] ^ 0xa);
				labelChars[5] = (char) (labelChars[0] ^ 0x23);
				labelChars[16] = (char) (labelChars[12] ^ 7);
				SentryLogcatAdapter.e(new String(labelChars).intern(), message, ex);
				// The throw comes after logging, so the report is written before the exception
				// leaves run. Because run declares no checked exceptions, FragmentException has to
				// be unchecked.
				throw ex;
			}
			default:
				// If payload or extra is not of these types, the casts throw ClassCastException
				// here.
				FriendRequestReceivedNotificationViewKt.deliverNotification((WeakReference)payload, (IdNotification)extra);
				break;
		}
	}
}
