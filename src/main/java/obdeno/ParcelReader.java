/*
 * Static helpers that read fields from a Parcel laid out as length-prefixed records: an object
 * header whose low 16 bits must be 0x4f45 gives the object's end offset, and each field header's
 * upper 16 bits give its byte length, or an extra int follows. A caller reads the object header,
 * then for each field passes its header int to a typed reader, and finally checks the cursor
 * against the saved end. Most variable-size readers remember the position after the length and
 * then jump to position plus length, so the next field starts at the declared boundary however
 * many bytes the payload read. The Parcel's cursor is the only state, and every call advances it.
 */
package obdeno;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

/**
 * Holds no fields; every method works only on the Parcel and header passed in.
 */
public final class ParcelReader
{
	@NonNull
	public static BigDecimal readBigDecimal(int header, @NonNull final Parcel parcel) {
		// May consume one extra int when the header carries the extended length, so last_pos is
		// taken after this call.
		final int size = readFieldSize(header, parcel);
		final int last_pos = parcel.dataPosition();

		BigDecimal decimal = null;
		// A declared length of zero means no payload, so null is returned and the cursor is not
		// moved further.
		if (size != 0) {
			// BigInteger reads these bytes as a big-endian two's-complement value; bytes {0x01,
			// 0x00} with scale 2 give 256 scaled to 2.56.
			final byte[] bytes = parcel.createByteArray();
			final int scale = parcel.readInt();

			// Jumps to the declared end rather than trusting how far the two reads went, which
			// skips any padding the writer added.
			parcel.setDataPosition(last_pos + size);

			decimal = new BigDecimal(new BigInteger(bytes), scale);
		}

		return decimal;
	}

	@NonNull
	public static boolean[] readBooleanArray(int header, @NonNull final Parcel parcel) {
		// Same length-then-jump pattern as the decimal reader, with one array read as the payload.
		final int size = readFieldSize(header, parcel);
		final int last_pos = parcel.dataPosition();

		boolean[] result = null;
		if (size != 0) {
			result = parcel.createBooleanArray();
			parcel.setDataPosition(last_pos + size);
		}

		return result;
	}

	@NonNull
	public static Bundle readBundle(int header, @NonNull final Parcel parcel) {
		final int size = readFieldSize(header, parcel);
		final int last_pos = parcel.dataPosition();

		Bundle bundle = null;
		if (size != 0) {
			bundle = parcel.readBundle();
			parcel.setDataPosition(last_pos + size);
		}

		return bundle;
	}

	@NonNull
	public static byte[] readByteArray(int header, @NonNull final Parcel parcel) {
		final int size = readFieldSize(header, parcel);
		final int last_pos = parcel.dataPosition();

		byte[] result = null;
		if (size != 0) {
			result = parcel.createByteArray();
			parcel.setDataPosition(last_pos + size);
		}

		return result;
	}

	@NonNull
	public static int[] readIntArray(int header, @NonNull final Parcel parcel) {
		final int size = readFieldSize(header, parcel);
		final int last_pos = parcel.dataPosition();

		int[] result = null;
		if (size != 0) {
			result = parcel.createIntArray();
			// Without this jump, a writer that padded the field past the array would leave the
			// cursor inside it for the next header.
			parcel.setDataPosition(last_pos + size);
		}

		return result;
	}

	@NonNull
	public static <T extends Parcelable> T readParcelable(@NonNull final Parcel parcel, int header, @NonNull final Parcelable.Creator<T> creator) {
		final int size = readFieldSize(header, parcel);
		final int last_pos = parcel.dataPosition();

		T result = null;
		if (size != 0) {
			// The creator may read any number of bytes; the following jump still lands exactly on
			// the field's end.
			result = creator.createFromParcel(parcel);
			parcel.setDataPosition(last_pos + size);
		}

		return result;
	}

	@NonNull
	public static String readString(int header, @NonNull final Parcel parcel) {
		final int size = readFieldSize(header, parcel);
		final int last_pos = parcel.dataPosition();

		String value = null;
		if (size != 0) {
			value = parcel.readString();
			parcel.setDataPosition(last_pos + size);
		}

		return value;
	}

	@NonNull
	public static String[] readStringArray(int header, @NonNull final Parcel parcel) {
		final int size = readFieldSize(header, parcel);
		final int last_pos = parcel.dataPosition();

		String[] result = null;
		if (size != 0) {
			// Zero length again yields null; a non-empty field must hold an array written in
			// Parcel's own string-array form.
			result = parcel.createStringArray();
			parcel.setDataPosition(last_pos + size);
		}

		return result;
	}

	@NonNull
	public static ArrayList readStringArrayList(int header, @NonNull final Parcel parcel) {
		final int size = readFieldSize(header, parcel);
		final int last_pos = parcel.dataPosition();

		ArrayList<String> result = null;
		if (size != 0) {
			result = parcel.createStringArrayList();
			parcel.setDataPosition(last_pos + size);
		}

		return result;
	}

	@NonNull
	public static <T> T[] readTypedArray(@NonNull final Parcel parcel, int header, @NonNull final Parcelable.Creator<T> creator) {
		final int size = readFieldSize(header, parcel);
		final int last_pos = parcel.dataPosition();

		T[] result = null;
		if (size != 0) {
			// The creator is applied per element by Parcel; the field length bounds the whole
			// array, not each element.
			result = parcel.createTypedArray(creator);
			parcel.setDataPosition(last_pos + size);
		}

		return result;
	}

	@NonNull
	public static <T> ArrayList<T> readTypedArrayList(@NonNull final Parcel parcel, int header, @NonNull final Parcelable.Creator<T> creator) {
		final int size = readFieldSize(header, parcel);
		final int last_pos = parcel.dataPosition();

		ArrayList<T> result = null;
		if (size != 0) {
			result = parcel.createTypedArrayList(creator);
			parcel.setDataPosition(last_pos + size);
		}

		return result;
	}

	public static void enforceDataPosition(int expectedPosition, @NonNull final Parcel parcel) {
		// Callers pass the end offset returned by the object-header read, so any mismatch means
		// the fields read did not add up to the declared object length.
		final int currentPosition = parcel.dataPosition();
		if (currentPosition != expectedPosition) {
			final String msg;
			{
				// Characters depend on earlier entries through XOR, so they must stay in this
				// order.
				final char[] chars = new char[0x1a];
				chars[0x0] = (char)(0x70e0 ^ 0x70af);
				chars[0x6] = (char)(chars[0x0] ^ 0x2e);
				chars[0x18] = (char)(chars[0x0] ^ 0x2b);
				chars[0xb] = (char)(chars[0x6] ^ 0xd);
				chars[0xe] = (char)(chars[0x18] ^ 1);
				chars[0x13] = (char)(chars[0xe] ^ 0x1f);
				chars[0x9] = (char)(chars[0x0] ^ 0x2e);
				chars[0xf] = (char)(chars[0x6] ^ 5);
				chars[0x11] = (char)(chars[0x18] ^ 0x17);
				chars[0xd] = (char)(chars[0x9] ^ 0x16);
				chars[0x10] = (char)(chars[0x18] ^ 0x44);
				chars[0x15] = (char)(chars[0x6] ^ 0x41);
				chars[0x17] = (char)(chars[0x11] ^ 0x1d);
				chars[0x1] = (char)(chars[0x0] ^ 0x39);
				chars[0x7] = (char)(chars[0x17] ^ 0xa);
				chars[0x12] = (char)(chars[0x6] ^ 8);
				chars[0x16] = (char)(chars[0x12] ^ 0xc);
				chars[0x5] = (char)(chars[0x7] ^ 1);
				chars[0x4] = (char)(chars[0x0] ^ 0x3d);
				chars[0x2] = (char)(chars[0x16] ^ 0);
				chars[0x8] = (char)(chars[0x0] ^ 0x6f);
				chars[0xa] = (char)(chars[0x17] ^ 2);
				chars[0x19] = (char)(chars[0x17] ^ 0x53);
				chars[0xc] = (char)(chars[0xf] ^ 0xb);
				chars[0x3] = (char)(chars[0x13] ^ 8);
				chars[0x14] = (char)(chars[0x4] ^ 0x17);

				msg = new String(chars).intern();
			}
			// The expected offset goes into the text here; the exception itself appends the actual
			// position and data size.
			throw new ParcelReadException(msg + expectedPosition, parcel);
		}
	}

	public static boolean readBoolean(int header, @NonNull final Parcel parcel) {
		final boolean result;
		{
			// Rejects any length other than 4 before reading, so a boolean is stored as a full
			// int.
			enforceSize(parcel, header, 4);

			// Any non-zero int counts as true, so 2 or -1 read as true.
			result = (parcel.readInt() != 0);
		}
		return result;
	}

	@NonNull
	public static Double readDoubleObject(int header, @NonNull final Parcel parcel) {
		final int size = readFieldSize(header, parcel);

		Double result = null;
		if (size != 0) {
			// Unlike the array readers there is no position jump: the length must be exactly 8, so
			// readDouble ends the field precisely.
			enforceFixedSize(parcel, size, 8);

			result = parcel.readDouble();
		}

		return result;
	}

	public static float readFloat(int header, @NonNull final Parcel parcel) {
		// Header 0x00040007 passes with length 4; header 0x00080007 throws because its length is
		// 8.
		enforceSize(parcel, header, 0x4);

		return parcel.readFloat();
	}

	@NonNull
	public static IBinder readStrongBinder(int header, @NonNull final Parcel parcel) {
		final int size = readFieldSize(header, parcel);
		// A binder field is wrapped in the same length-and-jump frame as the array fields.
		final int last_pos = parcel.dataPosition();

		IBinder binder = null;
		if (size != 0) {
			binder = parcel.readStrongBinder();
			parcel.setDataPosition(last_pos + size);
		}

		return binder;
	}

	public static int readInt(int header, @NonNull final Parcel parcel) {
		enforceSize(parcel, header, 4);

		// The length check has already consumed any extended-length int, so this read starts at
		// the payload.
		return parcel.readInt();
	}

	@NonNull
	public static Integer readIntegerObject(int header, @NonNull final Parcel parcel) {
		final int size = readFieldSize(header, parcel);

		Integer result = null;
		if (size != 0) {
			// A non-zero length other than 4 throws; zero yields null without reading.
			enforceFixedSize(parcel, size, 4);

			result = parcel.readInt();
		}

		return result;
	}

	public static long readLong(int header, @NonNull final Parcel parcel) {
		// The field must declare exactly 8 bytes.
		enforceSize(parcel, header, 8);

		return parcel.readLong();
	}

	@NonNull
	public static Long readLongObject(int header, @NonNull final Parcel parcel) {
		final int size = readFieldSize(header, parcel);

		Long result = null;
		if (size != 0) {
			// Same fixed-width rule as the primitive long read, with zero length meaning null.
			enforceFixedSize(parcel, size, 8);

			result = parcel.readLong();
		}

		return result;
	}

	// The size sits in the upper 16 bits of the header; if they are all set, it follows as a separate int.
	public static int readFieldSize(int header, @NonNull final Parcel parcel) {
		// Header 0x00080003 gives length 8 from its upper half; header 0xffff0003 sends the length
		// to the following int instead.
		if ((header & ~0xffff) != 0xffff0000) {
			// The char cast keeps the upper half unsigned, so header 0xfffe0001 gives 65534 rather
			// than a negative length.
			return (char)(header >> 16);
		}

		// The cursor moves past this int, so callers must sample the position only after calling
		// here.
		return parcel.readInt();
	}

	public static void skipField(int header, @NonNull final Parcel parcel) {
		final int size = readFieldSize(header, parcel);
		final int pos = parcel.dataPosition();

		// Skips by the declared length without reading the payload, so a field of any type can be
		// passed over.
		parcel.setDataPosition(pos + size);
	}

	public static int readObjectHeader(@NonNull final Parcel parcel)
	{
		// Consumes the header int and any extended length, leaving the cursor at the first field.
		final int header = parcel.readInt();
		final int size = readFieldSize(header, parcel);
		final int start = parcel.dataPosition();

		// Only the low 16 bits are compared; the upper half already served as the length.
		if ((char)header == 0x4f45) {
			final int endPos = start + size;
			// The first test catches int overflow when start plus size wraps negative; the second
			// catches objects longer than the parcel, e.g. start 20, size 100 and data size 80.
			if (endPos < start || endPos > parcel.dataSize()) {
				final String msgIntro;
				{
					final char[] chars = new char[0x1b];
					chars[0x11] = (char)(0x4278 ^ 0x4214);
					chars[0x9] = (char)(chars[0x11] ^ 0x4c);
					chars[0x14] = (char)(chars[0x11] ^ 0x4c);
					chars[0x8] = (char)(chars[0x14] ^ 0x44);
					chars[0x3] = (char)(chars[0x9] ^ 0x45);
					chars[0x6] = (char)(chars[0x11] ^ 9);
					chars[0xc] = (char)(chars[0x3] ^ 0x45);
					chars[0x16] = (char)(chars[0x9] ^ 0x54);
					chars[0x7] = (char)(chars[0x9] ^ 0x41);
					chars[0xb] = (char)(chars[0x7] ^ 0x12);
					chars[0x2] = (char)(chars[0x9] ^ 0x5a);
					chars[0x13] = (char)(chars[0xb] ^ 0x17);
					chars[0xe] = (char)(chars[0x11] ^ 2);
					chars[0x5] = (char)(chars[0x8] ^ 0x16);
					chars[0x15] = (char)(chars[0x3] ^ 0x16);
					chars[0x17] = (char)(chars[0x3] ^ 4);
					chars[0xd] = (char)(chars[0x14] ^ 0x49);
					chars[0x4] = (char)(chars[0x7] ^ 0x41);
					chars[0xa] = (char)(chars[0x5] ^ 0x1b);
					chars[0x18] = (char)(chars[0x9] ^ 0x52);
					chars[0x12] = (char)(chars[0x14] ^ 0x49);
					chars[0x19] = (char)(chars[0x7] ^ 0x15);
					chars[0x10] = (char)(chars[0xc] ^ 0x41);
					chars[0x0] = (char)(chars[0x14] ^ 0x73);
					chars[0x1a] = (char)(chars[0xb] ^ 0x4e);
					chars[0x1] = (char)(chars[0x4] ^ 0x49);
					chars[0xf] = (char)(chars[0x8] ^ 0x12);

					msgIntro = new String(chars).intern();
				}

				final String msgMid;
				{
					final char[] chars = new char[0x5];
					chars[0x3] = (char)(0xffffc4b3 ^ 0xffffc4d7);
					chars[0x0] = (char)(chars[0x3] ^ 0x44);
					chars[0x2] = (char)(chars[0x0] ^ 0x4e);
					chars[0x4] = (char)(chars[0x2] ^ 0x53);
					chars[0x1] = (char)(chars[0x2] ^ 0xb);

					msgMid = new String(chars).intern();
				}

				// The message carries the start offset and the computed end so both sides of the
				// failed bound show.
				final String base = ErrorTextBuilder.formatMessage(msgIntro, start, msgMid, endPos);

				throw new ParcelReadException(base,parcel);
			}

			// Callers keep this end and later pass it to the position check once every field is
			// read.
			return endPos;
		}
		else {
			final String msg;
			{
				// The whole header, length half included, is shown in hex so the bad tag can be
				// read off.
				final String hex = Integer.toHexString(header);

				final char[] prefix_chars = new char[0x1e];
				// Each entry derives from one set earlier, so the assignment order has to stay as
				// it is.
				prefix_chars[0x0] = (char)(0xfffff221 ^ 0xfffff264);
				prefix_chars[0x1c] = (char)(prefix_chars[0x0] ^ 0x75);
				prefix_chars[0xb] = (char)(prefix_chars[0x1c] ^ 0x5a);
				prefix_chars[0x1d] = (char)(prefix_chars[0xb] ^ 0x12);
				prefix_chars[0x15] = (char)(prefix_chars[0x0] ^ 0x37);
				prefix_chars[0x6] = (char)(prefix_chars[0x1d] ^ 0x1d);
				prefix_chars[0x2] = (char)(prefix_chars[0x1d] ^ 8);
				prefix_chars[0x19] = (char)(prefix_chars[0x6] ^ 0xa);
				prefix_chars[0x18] = (char)(prefix_chars[0x0] ^ 2);
				prefix_chars[0x17] = (char)(prefix_chars[0x1d] ^ 0x58);
				prefix_chars[0xf] = (char)(prefix_chars[0x1c] ^ 0x10);
				prefix_chars[0xd] = (char)(prefix_chars[0x1d] ^ 0x1b);
				prefix_chars[0x14] = (char)(prefix_chars[0x2] ^ 0x15);
				prefix_chars[0x9] = (char)(prefix_chars[0x19] ^ 0);
				prefix_chars[0x12] = (char)(prefix_chars[0x9] ^ 0xe);
				prefix_chars[0x7] = (char)(prefix_chars[0x0] ^ 0x21);
				prefix_chars[0x1] = (char)(prefix_chars[0xd] ^ 0x1b);
				prefix_chars[0x10] = (char)(prefix_chars[0x0] ^ 0x2d);
				prefix_chars[0xc] = (char)(prefix_chars[0x18] ^ 0x22);
				prefix_chars[0x8] = (char)(prefix_chars[0xb] ^ 0x4a);
				prefix_chars[0x1b] = (char)(prefix_chars[0xf] ^ 0);
				prefix_chars[0x4] = (char)(prefix_chars[0x0] ^ 0x26);
				prefix_chars[0x3] = (char)(prefix_chars[0x9] ^ 0xa);
				prefix_chars[0x11] = (char)(prefix_chars[0x4] ^ 6);
				prefix_chars[0x13] = (char)(prefix_chars[0x1c] ^ 0x54);
				prefix_chars[0x16] = (char)(prefix_chars[0x9] ^ 0x41);
				prefix_chars[0xe] = (char)(prefix_chars[0x1d] ^ 0xc);
				prefix_chars[0x1a] = (char)(prefix_chars[0x19] ^ 0x1b);
				prefix_chars[0x5] = (char)(prefix_chars[0xb] ^ 0x1e);
				prefix_chars[0xa] = (char)(prefix_chars[0x16] ^ 0x4c);

				final String prefix = new String(prefix_chars).intern();
				msg = prefix + hex;
			}

			throw new ParcelReadException(msg, parcel);
		}
	}

	/**
	 * The length has already been taken from the header, so this check reads nothing from the
	 * parcel.
	 */
	public static void enforceFixedSize(Parcel parcel, int size, int expectedSize) {
		if (size != expectedSize)
		{
			final String hex = Integer.toHexString(size);

			final String msg;
			{
				final String head;
				{
					final char[] chars = new char[0xe];
					chars[0x8] = (char)(0x3502 ^ 0x3522);
					chars[0x6] = (char)(chars[0x8] ^ 0x45);
					chars[0x3] = (char)(chars[0x6] ^ 0);
					chars[0xd] = (char)(chars[0x3] ^ 0x45);
					chars[0xc] = (char)(chars[0x8] ^ 0x45);
					chars[0x2] = (char)(chars[0xc] ^ 0x15);
					chars[0x5] = (char)(chars[0x8] ^ 0x54);
					chars[0x4] = (char)(chars[0x5] ^ 0x17);
					chars[0x1] = (char)(chars[0xd] ^ 0x58);
					chars[0xb] = (char)(chars[0x8] ^ 0x5a);
					chars[0x7] = (char)(chars[0xc] ^ 1);
					chars[0xa] = (char)(chars[0x3] ^ 0xc);
					chars[0x0] = (char)(chars[0xb] ^ 0x3f);
					chars[0x9] = (char)(chars[0x3] ^ 0x16);

					head = new String(chars).intern();
				}

				final String middle;
				{
					final char[] chars = new char[0x5];
					chars[0x2] = (char)(0xffffeedf ^ 0xffffeeb0);
					chars[0x3] = (char)(chars[0x2] ^ 0x1b);
					chars[0x0] = (char)(chars[0x2] ^ 0x4f);
					chars[0x4] = (char)(chars[0x0] ^ 0);
					chars[0x1] = (char)(chars[0x2] ^ 8);

					middle = new String(chars).intern();
				}

				final String tail;
				{
					final char[] chars = new char[0x4];
					chars[0x2] = (char)(0xfffff7be ^ 0xfffff78e);
					chars[0x0] = (char)(chars[0x2] ^ 0x10);
					chars[0x1] = (char)(chars[0x0] ^ 8);
					chars[0x3] = (char)(chars[0x1] ^ 0x50);

					tail = new String(chars).intern();
				}

				// The message holds the expected length, then the actual length in decimal, then
				// again in hex.
				final StringBuilder builder = new StringBuilder(head)
						.append(expectedSize)
						.append(middle)
						.append(size)
						.append(tail);
				msg = builder.append(hex).append("").toString();
			}

			throw new ParcelReadException(msg, parcel);
		}
	}

	public static void enforceSize(Parcel parcel, int header, int expectedSize) {
		// Unlike the fixed-size check, this reads the length itself and so may advance the cursor
		// past an extended-length int.
		final int size = readFieldSize(header, parcel);

		if (size != expectedSize) {
			final String hex = Integer.toHexString(size);

			final String msg;
			{
				final String head;
				{
					final char[] chars = new char[0xe];
					chars[0x1] = (char)(0x5fea ^ 0x5f92);
					chars[0xa] = (char)(chars[0x1] ^ 0x11);
					chars[0x2] = (char)(chars[0x1] ^ 8);
					chars[0x3] = (char)(chars[0x1] ^ 0x1d);
					chars[0x4] = (char)(chars[0x1] ^ 0x1b);
					chars[0x6] = (char)(chars[0x4] ^ 6);
					chars[0x0] = (char)(chars[0x6] ^ 0x20);
					chars[0xd] = (char)(chars[0x3] ^ 0x45);
					chars[0x7] = (char)(chars[0x0] ^ 0x21);
					chars[0x5] = (char)(chars[0x7] ^ 0x10);
					chars[0x9] = (char)(chars[0x1] ^ 0xb);
					chars[0xb] = (char)(chars[0x0] ^ 0x3f);
					chars[0xc] = (char)(chars[0x4] ^ 6);
					chars[0x8] = (char)(chars[0x9] ^ 0x53);

					head = new String(chars).intern();
				}

				final String middle;
				{
					final char[] chars = new char[0x5];
					chars[0x2] = (char)(0xd25 ^ 0xd4a);
					chars[0x4] = (char)(chars[0x2] ^ 0x4f);
					chars[0x1] = (char)(chars[0x4] ^ 0x47);
					chars[0x3] = (char)(chars[0x2] ^ 0x1b);
					chars[0x0] = (char)(chars[0x2] ^ 0x4f);

					middle = new String(chars).intern();
				}

				final String tail;
				{
					final char[] chars = new char[0x4];
					chars[0x2] = (char)(0x56d2 ^ 0x56e2);
					chars[0x1] = (char)(chars[0x2] ^ 0x18);
					chars[0x3] = (char)(chars[0x2] ^ 0x48);
					chars[0x0] = (char)(chars[0x1] ^ 8);

					tail = new String(chars).intern();
				}

				// Same layout as the fixed-size message: expected, actual in decimal, actual in
				// hex.
				final StringBuilder builder = new StringBuilder(head)
						.append(expectedSize)
						.append(middle)
						.append(size)
						.append(tail);
				msg = builder.append(hex).append("").toString();
			}

			throw new ParcelReadException(msg, parcel);
		}
	}

	// The same reads under the other names the creators call them by.

	public static int readHeader(@NonNull final Parcel parcel) {
		// Each of these three aliases reads a fresh header from the current cursor, so calling two
		// in a row consumes two headers.
		return readObjectHeader(parcel);
	}

	/**
	 * Performs the same read as the header read above, advancing the parcel rather than checking
	 * an already-read header.
	 */
	public static int validateObjectHeader(@NonNull final Parcel parcel) {
		return readObjectHeader(parcel);
	}

	/**
	 * In spite of its name, this reads and validates a header at the cursor and returns the end
	 * offset derived from it.
	 */
	public static int readObjectEnd(@NonNull final Parcel parcel) {
		return readObjectHeader(parcel);
	}

	public static void ensureAtEnd(int end, @NonNull final Parcel parcel) {
		// Both end checks compare the cursor with the offset returned by the header read and throw
		// on any difference.
		enforceDataPosition(end, parcel);
	}

	public static void checkEnd(int end, @NonNull final Parcel parcel) {
		enforceDataPosition(end, parcel);
	}

	public static void skipUnknownField(int header, @NonNull final Parcel parcel) {
		// Unknown fields are passed over by their declared length, so newer writers can add fields
		// without breaking this reader.
		skipField(header, parcel);
	}

	public static void deleteElement(int header, @NonNull final Parcel parcel) {
		// Only moves the cursor past the field; the parcel's bytes are left untouched.
		skipField(header, parcel);
	}

	public static String createString(int header, @NonNull final Parcel parcel) {
		return readString(header, parcel);
	}

	public static byte[] createByteArray(int header, @NonNull final Parcel parcel) {
		return readByteArray(header, parcel);
	}

	public static ArrayList createStringList(int header, @NonNull final Parcel parcel) {
		// The three list aliases all read a list of strings, whatever element type a caller
		// expects.
		return readStringArrayList(header, parcel);
	}

	public static ArrayList readStringList(int header, @NonNull final Parcel parcel) {
		return readStringArrayList(header, parcel);
	}

	public static ArrayList readList(int header, @NonNull final Parcel parcel) {
		return readStringArrayList(header, parcel);
	}

	public static IBinder readBinder(int header, @NonNull final Parcel parcel) {
		// Both binder aliases share the framed read, including null on a zero-length field.
		return readStrongBinder(header, parcel);
	}

	public static IBinder readIBinder(int header, @NonNull final Parcel parcel) {
		return readStrongBinder(header, parcel);
	}

	public static <T extends Parcelable> T createParcelable(@NonNull final Parcel parcel, int header, @NonNull final Parcelable.Creator<T> creator) {
		// Same framed creator read, with the parcel passed before the header as in the underlying
		// method.
		return readParcelable(parcel, header, creator);
	}

	public static <T> ArrayList<T> createTypedList(@NonNull final Parcel parcel, int header, @NonNull final Parcelable.Creator<T> creator) {
		// Both typed-list aliases return the list built by Parcel with the given creator, or null
		// when the length is zero.
		return readTypedArrayList(parcel, header, creator);
	}

	public static <T> ArrayList<T> readTypedList(@NonNull final Parcel parcel, int header, @NonNull final Parcelable.Creator<T> creator) {
		return readTypedArrayList(parcel, header, creator);
	}
}
