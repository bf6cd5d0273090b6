/*
 * Unchecked exception for parcel parse failures whose message always ends with where the parcel's
 * read cursor stood and how large the parcel was. The caller's text comes first, followed by a
 * fixed infix, the current data position, a fixed tail and the data size.
 */
package obdeno;

import android.os.Parcel;

import androidx.annotation.NonNull;

public final class ParcelReadException extends RuntimeException
{
	public ParcelReadException(@NonNull final String message, @NonNull final Parcel parcel) {
		super(buildMessage(message, parcel));
	}

	private static String buildMessage(final String base, final Parcel parcel) {
		// Both values are sampled when the exception is built, so they show the cursor as the
		// failing reader left it.
		final int pos = parcel.dataPosition();
		final int size = parcel.dataSize();

		final String infix;
		{
			// Each character after the first is XORed from one assigned earlier, so the
			// assignments must keep this order.
			final char[] chars = new char[0xd];
			chars[0xc] = (char)(0xffffaf63 ^ 0xffffaf5e);
			chars[0x7] = (char)(chars[0xc] ^ 7);
			chars[0xa] = (char)(chars[0x7] ^ 0x55);
			chars[0x9] = (char)(chars[0xc] ^ 0x4d);
			chars[0x5] = (char)(chars[0xc] ^ 0x58);
			chars[0x8] = (char)(chars[0xa] ^ 0x4f);
			chars[0x0] = (char)(chars[0xa] ^ 0x4f);
			chars[0x2] = (char)(chars[0xc] ^ 0x5c);
			chars[0x1] = (char)(chars[0xa] ^ 0x3f);
			chars[0x6] = (char)(chars[0x8] ^ 0x4c);
			chars[0x3] = (char)(chars[0x5] ^ 0x17);
			chars[0xb] = (char)(chars[0x5] ^ 0x16);
			chars[0x4] = (char)(chars[0x9] ^ 0x13);

			infix = new String(chars).intern();
		}

		final String msg_end;
		{
			final char[] tail_chars = new char[0x6];
			tail_chars[0x0] = (char)(0xffff94ab ^ 0xffff948b);
			tail_chars[0x2] = (char)(tail_chars[0x0] ^ 0x49);
			tail_chars[0x4] = (char)(tail_chars[0x0] ^ 0x45);
			tail_chars[0x5] = (char)(tail_chars[0x4] ^ 0x58);
			tail_chars[0x3] = (char)(tail_chars[0x5] ^ 0x47);
			tail_chars[0x1] = (char)(tail_chars[0x5] ^ 0x4e);

			msg_end = new String(tail_chars).intern();
		}

		// For example, base "x", position 12 and size 40 give "x" + infix + "12" + tail + "40".
		return (((((base + infix)
				+ pos)
				+ msg_end)
				+ size)
		);
	}
}
