/*
 * Sends one HTTPS request described by a RequestSpec and returns its status code and body text as
 * a RequestResult, turning network and TLS failures into AuthException with a matching
 * AuthErrorCode. performRequest opens the connection and applies the method, timeouts and headers.
 * It writes a body only for request type 1, then reads either the input stream (2xx, gunzipped
 * when the encoding matches) or the error stream through readStream. Every log tag, message prefix
 * and label, the body charset name and the encoding name it compares against are built on each
 * call by the private decodeChars helpers, each turning an int seed into a char array through XOR
 * steps. Streams and the connection are released in a finally block on every path.
 */
package app.net;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import app.util.StringUtils;
import app.auth.AuthErrorCode;
import app.auth.AuthException;
import io.sentry.android.ndk.SupportLog;

public final class HttpRequester {

	/**
	 * Returns a RequestResult for any HTTP status, including 4xx and 5xx; only I/O and security
	 * failures become AuthException. The URL must use https, because the connection is cast to
	 * HttpsURLConnection.
	 */
	public static RequestResult performRequest(RequestSpec spec) {

		// In each seed expression subtraction or addition binds tighter than ^, so the sum is
		// formed first with int wraparound and then XORed; intern() returns the pooled instance of
		// the built text.
		String disconnectMessage = new String(decodeChars7(-74 - 1181961432 ^ 0xaf24cf36)).intern();
		String logTag = new String(decodeChars8(1724053298 - 266172511 + 15)).intern();
		String errorPrefix = new String(decodeChars10((0xa6c8f37 ^ 0x600d8b54) + 73)).intern();

		// Declared outside the try so the finally block can release whatever was opened before a
		// failure.
		HttpsURLConnection connection = null;
		OutputStream out = null;
		InputStream in = null;
		InputStream err = null;
		try {
			URL url = new URL(spec.getUrl());
			connection = (HttpsURLConnection) url.openConnection();

			// Connect and read timeout in milliseconds.
			int connectTimeoutMillis = 5000;

			// The method name comes from LocaleLazyInitializer.primaryLabel for the spec's request
			// type; the same type later decides whether a body is written.
			connection.setRequestMethod(LocaleLazyInitializer.primaryLabel(spec.getRequestType()));
			connection.setConnectTimeout(connectTimeoutMillis);
			// The same 5000 ms value bounds both the connect and each blocking read; a timeout
			// surfaces as an IOException subclass and lands in the GENERIC handler.
			connection.setReadTimeout(connectTimeoutMillis);

			Map<String, String> headers = spec.getHeaders();
			// The header map is iterated directly, so it must not be null; setRequestProperty
			// replaces any earlier value set for the same key.
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				connection.setRequestProperty(entry.getKey(), entry.getValue());
			}

			// Only request type 1 sends a request body.
			int requestType = spec.getRequestType();
			if (requestType == 1) {
				// setDoOutput must be set before getOutputStream, otherwise the connection refuses
				// to hand out an output stream.
				connection.setDoOutput(true);
				out = connection.getOutputStream();
				// The charset name comes from decodeChars11; a name the platform does not support
				// makes this constructor throw UnsupportedEncodingException, an IOException, which
				// ends in the GENERIC handler.
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, new String(decodeChars11((0x11e8945 ^ 0x75374eaf) + 95)).intern()));
				writer.write(spec.getBody());
				writer.flush();
				writer.close();
				out.flush();
			}

			// Reading the status code sends the request and waits for the status line, so
			// connection and TLS failures are usually thrown here or at getOutputStream above.
			int responseCode = connection.getResponseCode();
			connection.getHeaderFields();
			String contentEncoding = connection.getContentEncoding();
			String responseLogTag = new String(decodeChars9(783620345 - 528257178 - 108)).intern();
			// These labels are shared by both branches so both log lines have one shape: prefix,
			// URL, type label, secondaryLabel of the request type, code label and status, encoding
			// label and Content-Encoding value.
			String encodingLabel = new String(decodeChars2(70 - 1510766802 ^ 0xb5421eae)).intern();
			String codeLabel = new String(decodeChars4(941610397 - -979535138 + 122)).intern();
			String typeLabel = new String(decodeChars3((0x2c819a89 ^ 0x514ea1d6) + 93)).intern();

			// 200 and 299 take the success branch; 300, 304 and anything outside 200 to 299 go to
			// the error-stream branch.
			if ( responseCode >= 200 && responseCode < 300) {
				// Successful (2xx) HTTP response code.
				in = connection.getInputStream();
				// The decodeChars5 text is compared case-insensitively with the Content-Encoding
				// value; equalsIgnoreCase returns false for null, so a response without that
				// header is read unwrapped.
				if (new String(decodeChars5(-84 - 1504156518 ^ 0x85cba381)).intern().equalsIgnoreCase(contentEncoding)) {
					in = new GZIPInputStream(in);
				}
				// in is reassigned to the outermost wrapper so the finally block closes the whole
				// chain, which also closes the gzip and raw streams beneath it.
				BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
				in = bufferedInputStream;
				String responce = readStream(bufferedInputStream);
				// The message joins the decodeChars1 prefix with the shared labels and is passed
				// to SupportLog.a with no throwable.
				SupportLog.a(responseLogTag, new String(decodeChars1(15 - 95486803 ^ 0xae81f8a1)).intern() + spec.getUrl() + typeLabel
											+ LocaleLazyInitializer.secondaryLabel(spec.getRequestType()) + codeLabel + responseCode + encodingLabel + contentEncoding, null);
				return new RequestResult(responseCode, responce);
			} else {
				// Unexpected HTTP response code.
				final String msg = new String(decodeChars6(33 - 2071059550 ^ 0x85cade83)).intern() + spec.getUrl() + typeLabel + LocaleLazyInitializer.secondaryLabel(spec.getRequestType()) + codeLabel + responseCode + encodingLabel + contentEncoding;
				SupportLog.b(responseLogTag, msg, null);
				// getErrorStream returns null when the server sent no error body; readStream then
				// returns null, so the RequestResult body can be null for a non-2xx status.
				err = connection.getErrorStream();
				String responce = readStream(err);
				return new RequestResult(responseCode, responce);
			}
		} catch (UnknownHostException e) {
			// UnknownHostException, SocketException and both SSL exceptions are IOException
			// subclasses, so their clauses must precede the final IOException clause, which takes
			// every other I/O failure, timeouts included.
			AuthErrorCode code = AuthErrorCode.UNKNOWN_HOST;
			// Only this case uses the decodeChars12 prefix; the other handlers share errorPrefix
			// from decodeChars10.
			final String message = new String(decodeChars12(32 - 1252112109 ^ 0xb9b651b0)).intern() + e.getMessage();
			throw AuthException.create(e, code, message);
		} catch (SocketException | SecurityException e) {
			// SecurityException is unchecked and is grouped with socket failures here, so a
			// permission denial also reports NO_CONNECTION.
			AuthErrorCode code = AuthErrorCode.NO_CONNECTION;
			final String message = errorPrefix + e.getMessage();
			throw AuthException.create(e, code, message);
		} catch (SSLPeerUnverifiedException e) {
			AuthErrorCode code = AuthErrorCode.SSL_PEER_UNVERIFIED;
			final String message = errorPrefix + e.getMessage();
			throw AuthException.create(e, code, message);
		} catch (SSLHandshakeException e) {
			AuthErrorCode code = AuthErrorCode.SSL_HANDSHAKE;
			final String message = errorPrefix + e.getMessage();
			throw AuthException.create(e, code, message);
		} catch (IOException e) {
			AuthErrorCode code = AuthErrorCode.GENERIC;
			final String message = errorPrefix + e.getMessage();
			throw AuthException.create(e, code, message);
		} finally {
			// Runs after both returns and throws; the streams are closed before disconnect so the
			// connection is released last.
			StringUtils.closeQuietly(in);
			StringUtils.closeQuietly(err);
			StringUtils.closeQuietly(out);
			if (connection != null) {
				try {
					connection.disconnect();
				} catch (Exception e) {
					// A failure while disconnecting is logged with logTag and disconnectMessage
					// instead of rethrown, so it cannot replace the returned result or an
					// AuthException already thrown.
					SupportLog.b(logTag, disconnectMessage, e);
				}
			}
		}
	}

	/**
	 * Returns null for a null stream, otherwise the whole content with line terminators removed,
	 * so "a\nb\n" yields "ab"; the reader decodes with the platform default charset.
	 */
	public static String readStream(InputStream in) throws IOException {
		if (in == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		InputStreamReader inputStreamReader = null;
		BufferedReader reader = null;
		try {
			inputStreamReader = new InputStreamReader(in);
			reader = new BufferedReader(inputStreamReader);
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} finally {
			// Closing the reader also closes the wrapped InputStreamReader and the stream passed
			// in.
			StringUtils.closeQuietly(reader);
			StringUtils.closeQuietly(inputStreamReader);
		}
		return sb.toString();
	}

	/**
	 * Builds 43 characters: one element is a constant XOR the seed, narrowed to 16 bits by the
	 * char cast, and each other element XORs another element with a constant. A step reading an
	 * element not yet assigned would see zero, so statement order matters and the text depends on
	 * the seed alone.
	 */
	private static char[] decodeChars1(int seed) {
		char[] chars = new char[43];
		chars[3] = (char) (0x46d ^ seed);
		chars[40] = (char) (chars[3] ^ 2);
		chars[15] = (char) (chars[3] ^ 3);
		chars[27] = (char) (chars[3] ^ 0x1b);
		chars[22] = (char) (chars[3] ^ 0x15);
		chars[16] = (char) (chars[27] ^ 0x4b);
		chars[25] = (char) (chars[16] ^ 0x4f);
		chars[28] = (char) (chars[3] ^ 0x50);
		chars[17] = (char) (chars[22] ^ 3);
		// XOR with 0 copies the element, so chars[4] equals chars[25].
		chars[4] = (char) (chars[25] ^ 0);
		chars[39] = (char) (chars[22] ^ 0x30);
		chars[11] = (char) (chars[16] ^ 0x43);
		chars[42] = (char) (chars[22] ^ 0x5f);
		chars[19] = (char) (chars[15] ^ 1);
		chars[10] = (char) (chars[4] ^ 0x1a);
		chars[36] = (char) (chars[11] ^ 0x43);
		chars[13] = (char) (chars[3] ^ 0x15);
		chars[37] = (char) (chars[27] ^ 0x46);
		chars[31] = (char) (chars[19] ^ 3);
		chars[29] = (char) (chars[13] ^ 0x17);
		chars[34] = (char) (chars[4] ^ 0x1c);
		chars[23] = (char) (chars[28] ^ 0x54);
		chars[32] = (char) (chars[17] ^ 0x13);
		chars[41] = (char) (chars[42] ^ 0x56);
		chars[2] = (char) (chars[37] ^ 0x5e);
		chars[14] = (char) (chars[32] ^ 6);
		chars[35] = (char) (chars[3] ^ 4);
		chars[30] = (char) (chars[31] ^ 0x14);
		chars[20] = (char) (chars[17] ^ 0x46);
		chars[9] = (char) (chars[31] ^ 0x22);
		chars[18] = (char) (chars[36] ^ 0x4f);
		chars[12] = (char) (chars[10] ^ 0x16);
		chars[38] = (char) (chars[18] ^ 0x4f);
		chars[26] = (char) (chars[37] ^ 0x5f);
		chars[21] = (char) (chars[4] ^ 1);
		chars[6] = (char) (chars[40] ^ 1);
		chars[8] = (char) (chars[14] ^ 0x53);
		chars[5] = (char) (chars[26] ^ 0x1c);
		chars[7] = (char) (chars[39] ^ 0x30);
		chars[24] = (char) (chars[35] ^ 3);
		chars[0] = (char) (chars[40] ^ 0x20);
		chars[1] = (char) (chars[30] ^ 0);
		chars[33] = (char) (chars[1] ^ 0);
		return chars;
	}

	/**
	 * The constant has its top bits set, but the char cast keeps only the low 16 bits of its XOR
	 * with the seed.
	 */
	private static char[] decodeChars2(int seed) {
		char[] chars = new char[10];
		chars[0] = (char) (0xffff99fa ^ seed);
		chars[3] = (char) (chars[0] ^ 0x43);
		chars[8] = (char) (chars[3] ^ 4);
		chars[5] = (char) (chars[0] ^ 0x44);
		chars[1] = (char) (chars[5] ^ 1);
		chars[7] = (char) (chars[0] ^ 0x4e);
		chars[9] = (char) (chars[3] ^ 0x59);
		chars[2] = (char) (chars[5] ^ 0xa);
		chars[4] = (char) (chars[9] ^ 0x55);
		chars[6] = (char) (chars[7] ^ 7);
		return chars;
	}

	/**
	 * Ten characters anchored on chars[5]; chars[3] is derived from chars[4], so chars[4] must be
	 * assigned first.
	 */
	private static char[] decodeChars3(int seed) {
		char[] chars = new char[10];
		chars[5] = (char) (0x3bc8 ^ seed);
		chars[0] = (char) (chars[5] ^ 0x54);
		chars[4] = (char) (chars[5] ^ 0x11);
		chars[9] = (char) (chars[5] ^ 0x4e);
		chars[1] = (char) (chars[0] ^ 0x2a);
		chars[6] = (char) (chars[1] ^ 0x62);
		chars[2] = (char) (chars[1] ^ 0x2a);
		chars[7] = (char) (chars[0] ^ 0x4f);
		chars[8] = (char) (chars[0] ^ 0x44);
		chars[3] = (char) (chars[4] ^ 8);
		return chars;
	}

	/**
	 * Eight characters anchored on chars[1]; chars[4] and chars[6] both read chars[5], which must
	 * be set before them.
	 */
	private static char[] decodeChars4(int seed) {
		char[] chars = new char[8];
		chars[1] = (char) (0x5b4a ^ seed);
		chars[0] = (char) (chars[1] ^ 0x53);
		chars[2] = (char) (chars[1] ^ 7);
		chars[5] = (char) (chars[1] ^ 6);
		chars[4] = (char) (chars[5] ^ 1);
		chars[6] = (char) (chars[5] ^ 6);
		chars[7] = (char) (chars[6] ^ 0x49);
		chars[3] = (char) (chars[6] ^ 0x12);
		return chars;
	}

	/**
	 * Four characters; the result is the encoding name that decides gzip unwrapping in
	 * performRequest.
	 */
	private static char[] decodeChars5(int seed) {
		char[] chars = new char[4];
		chars[3] = (char) (0xffffc7b7 ^ seed);
		chars[1] = (char) (chars[3] ^ 0xa);
		chars[0] = (char) (chars[1] ^ 0x1d);
		chars[2] = (char) (chars[3] ^ 0x19);
		return chars;
	}

	/**
	 * Forty-one characters used as the prefix of the non-2xx log message.
	 */
	private static char[] decodeChars6(int seed) {
		char[] chars = new char[41];
		chars[38] = (char) (0xfffffd32 ^ seed);
		chars[23] = (char) (chars[38] ^ 0x1d);
		chars[37] = (char) (chars[23] ^ 0x3a);
		chars[40] = (char) (chars[38] ^ 0x48);
		chars[19] = (char) (chars[40] ^ 0x54);
		chars[3] = (char) (chars[19] ^ 0x1e);
		chars[28] = (char) (chars[40] ^ 0x5f);
		chars[24] = (char) (chars[23] ^ 0x1d);
		chars[0] = (char) (chars[24] ^ 0x20);
		chars[32] = (char) (chars[23] ^ 0x1c);
		chars[5] = (char) (chars[32] ^ 0x1d);
		chars[35] = (char) (chars[0] ^ 0x7f);
		chars[31] = (char) (chars[5] ^ 0xb);
		chars[16] = (char) (chars[40] ^ 0x55);
		chars[30] = (char) (chars[37] ^ 0x20);
		chars[20] = (char) (chars[28] ^ 0);
		chars[6] = (char) (chars[28] ^ 0x16);
		chars[25] = (char) (chars[30] ^ 0x1e);
		chars[33] = (char) (chars[6] ^ 7);
		chars[12] = (char) (chars[6] ^ 0x1c);
		chars[29] = (char) (chars[31] ^ 0x14);
		chars[10] = (char) (chars[5] ^ 0x1c);
		chars[13] = (char) (chars[25] ^ 0x19);
		chars[26] = (char) (chars[12] ^ 0x4f);
		chars[34] = (char) (chars[20] ^ 0x45);
		chars[11] = (char) (chars[32] ^ 1);
		chars[27] = (char) (chars[40] ^ 0x48);
		chars[22] = (char) (chars[40] ^ 0x4d);
		chars[14] = (char) (chars[31] ^ 0x45);
		chars[18] = (char) (chars[12] ^ 0x4f);
		chars[17] = (char) (chars[33] ^ 6);
		chars[8] = (char) (chars[26] ^ 0);
		chars[39] = (char) (chars[17] ^ 0x1e);
		chars[7] = (char) (chars[25] ^ 0xe);
		chars[21] = (char) (chars[3] ^ 4);
		chars[9] = (char) (chars[11] ^ 0x37);
		chars[1] = (char) (chars[14] ^ 0x45);
		chars[2] = (char) (chars[28] ^ 0x16);
		chars[36] = (char) (chars[7] ^ 0x45);
		chars[15] = (char) (chars[29] ^ 0x17);
		chars[4] = (char) (chars[29] ^ 0x1e);
		return chars;
	}

	/**
	 * Thirty-four characters used as the disconnect-failure message; chars[27] and chars[20] are
	 * both chars[1] ^ 1, so they are equal.
	 */
	private static char[] decodeChars7(int seed) {
		char[] chars = new char[34];
		chars[11] = (char) (0x7d86 ^ seed);
		chars[6] = (char) (chars[11] ^ 7);
		chars[24] = (char) (chars[11] ^ 0x4e);
		chars[21] = (char) (chars[24] ^ 0x49);
		chars[1] = (char) (chars[21] ^ 0x1b);
		chars[13] = (char) (chars[24] ^ 0x4c);
		chars[27] = (char) (chars[1] ^ 1);
		chars[20] = (char) (chars[1] ^ 1);
		chars[31] = (char) (chars[21] ^ 0xa);
		chars[19] = (char) (chars[6] ^ 6);
		chars[22] = (char) (chars[31] ^ 0xd);
		chars[18] = (char) (chars[27] ^ 0x1f);
		chars[26] = (char) (chars[31] ^ 6);
		chars[2] = (char) (chars[26] ^ 0x17);
		chars[7] = (char) (chars[1] ^ 0x1c);
		chars[5] = (char) (chars[18] ^ 0x4c);
		chars[10] = (char) (chars[5] ^ 0x49);
		chars[30] = (char) (chars[21] ^ 0x1b);
		chars[14] = (char) (chars[13] ^ 0);
		chars[33] = (char) (chars[2] ^ 1);
		chars[3] = (char) (chars[26] ^ 0xa);
		chars[8] = (char) (chars[22] ^ 0x4e);
		chars[25] = (char) (chars[33] ^ 1);
		chars[17] = (char) (chars[10] ^ 0xa);
		chars[23] = (char) (chars[22] ^ 9);
		chars[29] = (char) (chars[10] ^ 0x1c);
		chars[9] = (char) (chars[11] ^ 8);
		chars[16] = (char) (chars[25] ^ 0x52);
		chars[15] = (char) (chars[26] ^ 0x1c);
		chars[4] = (char) (chars[24] ^ 0x52);
		chars[32] = (char) (chars[7] ^ 0xb);
		chars[0] = (char) (chars[13] ^ 0x29);
		chars[12] = (char) (chars[11] ^ 0xf);
		chars[28] = (char) (chars[2] ^ 0x1d);
		return chars;
	}

	/**
	 * Seven characters used as the tag when logging a disconnect failure.
	 */
	private static char[] decodeChars8(int seed) {
		char[] chars = new char[7];
		chars[1] = (char) (0x7e87 ^ seed);
		chars[2] = (char) (chars[1] ^ 0x11);
		chars[0] = (char) (chars[2] ^ 0x3a);
		chars[5] = (char) (chars[2] ^ 6);
		chars[6] = (char) (chars[0] ^ 0x25);
		chars[4] = (char) (chars[6] ^ 4);
		chars[3] = (char) (chars[1] ^ 0x12);
		return chars;
	}

	/**
	 * Twelve characters used as the tag for both response log lines.
	 */
	private static char[] decodeChars9(int seed) {
		char[] chars = new char[12];
		chars[3] = (char) (0xffff8783 ^ seed);
		chars[7] = (char) (chars[3] ^ 0x1e);
		chars[6] = (char) (chars[3] ^ 0x11);
		chars[5] = (char) (chars[7] ^ 0x1c);
		chars[10] = (char) (chars[3] ^ 2);
		chars[11] = (char) (chars[7] ^ 0x1a);
		chars[2] = (char) (chars[5] ^ 6);
		chars[4] = (char) (chars[2] ^ 0x20);
		chars[9] = (char) (chars[11] ^ 4);
		chars[1] = (char) (chars[3] ^ 4);
		chars[8] = (char) (chars[4] ^ 0x27);
		chars[0] = (char) (chars[5] ^ 0x3a);
		return chars;
	}

	/**
	 * Sixteen characters used as errorPrefix; chars[9] and chars[10] both equal chars[15] ^ 0x52,
	 * and chars[13] copies chars[15].
	 */
	private static char[] decodeChars10(int seed) {
		char[] chars = new char[16];
		chars[15] = (char) (0x48c ^ seed);
		chars[12] = (char) (chars[15] ^ 0x52);
		chars[4] = (char) (chars[12] ^ 0x1d);
		chars[9] = (char) (chars[12] ^ 0);
		chars[13] = (char) (chars[15] ^ 0);
		chars[5] = (char) (chars[4] ^ 0x1d);
		chars[10] = (char) (chars[15] ^ 0x52);
		chars[7] = (char) (chars[4] ^ 0x4f);
		chars[14] = (char) (chars[15] ^ 0x1a);
		chars[0] = (char) (chars[7] ^ 0x6e);
		chars[2] = (char) (chars[7] ^ 0x54);
		chars[6] = (char) (chars[7] ^ 0x4b);
		chars[1] = (char) (chars[6] ^ 0xe);
		chars[3] = (char) (chars[4] ^ 0x18);
		chars[11] = (char) (chars[4] ^ 0);
		chars[8] = (char) (chars[11] ^ 0xa);
		return chars;
	}

	/**
	 * Five characters used as the charset name for the request body writer.
	 */
	private static char[] decodeChars11(int seed) {
		char[] chars = new char[5];
		chars[2] = (char) (0xffffc80f ^ seed);
		chars[0] = (char) (chars[2] ^ 0x13);
		chars[3] = (char) (chars[2] ^ 0x6b);
		chars[4] = (char) (chars[0] ^ 0x6d);
		chars[1] = (char) (chars[4] ^ 0x6c);
		return chars;
	}

	/**
	 * Fifteen characters used as the UNKNOWN_HOST message prefix; chars[5] and chars[9] copy
	 * chars[12].
	 */
	private static char[] decodeChars12(int seed) {
		char[] chars = new char[15];
		chars[4] = (char) (0x18ec ^ seed);
		chars[12] = (char) (chars[4] ^ 0x1d);
		chars[3] = (char) (chars[12] ^ 5);
		chars[7] = (char) (chars[12] ^ 0x52);
		chars[9] = (char) (chars[12] ^ 0);
		chars[14] = (char) (chars[9] ^ 0x52);
		chars[5] = (char) (chars[12] ^ 0);
		chars[2] = (char) (chars[12] ^ 6);
		chars[10] = (char) (chars[3] ^ 5);
		chars[13] = (char) (chars[10] ^ 0x48);
		chars[6] = (char) (chars[13] ^ 0x51);
		chars[8] = (char) (chars[14] ^ 0x45);
		chars[0] = (char) (chars[12] ^ 0x3c);
		chars[1] = (char) (chars[13] ^ 0x5f);
		chars[11] = (char) (chars[2] ^ 0x1b);
		return chars;
	}
}
