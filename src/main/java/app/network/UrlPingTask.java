/*
 * Sends one HTTP request to an address formed by a fixed prefix followed by the constructor's
 * baseUrl, with one request header, and reduces the outcome to a Status handed to
 * completionSource. The constructor passes baseUrl to Preconditions.checkNotEmpty, stores it and creates a fresh
 * completion source, so each task carries its own result. run does the network work on whatever
 * thread executes it and, for any Exception, ends by calling setResult once. Every text the class
 * uses (logger tag, log prefix, URL prefix, header name and value, messages) is built at runtime
 * from a char array filled by XOR steps.
 */
package app.network;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.Preconditions;

import app.log.TaggedLogger;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlPingTask implements Runnable
{
	/**
	 * Shared by every instance and built once in the static initializer; run uses its tag field,
	 * its format method and its log method for all messages.
	 */
	public static final TaggedLogger logger;
	static
	{
		// Each entry is either the XOR of two constants or the XOR of an entry filled earlier with
		// a constant, so the statements must stay in this order: an entry read before it is
		// assigned would still be '\0' and every char derived from it would change.
		char[] chars = new char[21];
		chars[0] = (char) (0x2CA3 ^ 0x2CF1);
		chars[8] = (char) (chars[0] ^ 49);
		chars[18] = (char) (chars[0] ^ 59);
		chars[7] = (char) (chars[8] ^ 0);
		chars[5] = (char) (chars[0] ^ 55);
		chars[2] = (char) (chars[0] ^ 36);
		chars[12] = (char) (chars[0] ^ 29);
		chars[4] = (char) (chars[2] ^ 29);
		chars[20] = (char) (chars[4] ^ 5);
		chars[19] = (char) (chars[5] ^ 10);
		chars[17] = (char) (chars[19] ^ 27);
		chars[15] = (char) (chars[20] ^ 28);
		chars[1] = (char) (chars[4] ^ 14);
		chars[10] = (char) (chars[20] ^ 29);
		chars[13] = (char) (chars[8] ^ 19);
		chars[3] = (char) (chars[0] ^ 61);
		chars[16] = (char) (chars[1] ^ 4);
		chars[14] = (char) (chars[10] ^ 22);
		chars[6] = (char) (chars[15] ^ 51);
		chars[9] = (char) (chars[20] ^ 11);
		chars[11] = (char) (chars[10] ^ 0);
		// The tag is interned and the logger gets an empty String array as its second argument.
		logger = new TaggedLogger(new String(chars).intern(), new String[0]);
	}
	
	/**
	 * Only ever appended after urlPrefix in run, so it must be text that still forms a valid URL
	 * after that prefix; otherwise new URL throws MalformedURLException, which the IOException
	 * handler catches.
	 */
	public final String baseUrl;
	/**
	 * Filled exactly once per run call, at its last statement; callers read the outcome through
	 * this object.
	 */
	public final StatusPendingResult completionSource;
	
	
	
	public UrlPingTask(final String baseUrl)
	{
		super();
		// baseUrl goes to Preconditions.checkNotEmpty before any field is assigned, so if that call throws, no task
		// object is created.
		Preconditions.checkNotEmpty(baseUrl);
		this.baseUrl = baseUrl;
		// Created per task with a null argument, so separate tasks never share a completion
		// source.
		this.completionSource = new StatusPendingResult((com.google.android.gms.common.api.GoogleApiClient) null);
	}
	
	
	
	@Override
	public final void run()
	{
		// Same fill-in-order XOR scheme as the tag; the resulting prefix is joined with the HTTP
		// status code in the log line after the request.
		char[] logChars = new char[15];
		logChars[11] = (char) (0xFFFFF674 ^ 0xFFFFF610);
		logChars[0] = (char) (logChars[11] ^ 54);
		logChars[3] = (char) (logChars[11] ^ 20);
		logChars[14] = (char) (logChars[11] ^ 68);
		logChars[9] = (char) (logChars[14] ^ 99);
		logChars[5] = (char) (logChars[11] ^ 10);
		logChars[2] = (char) (logChars[0] ^ 33);
		logChars[6] = (char) (logChars[0] ^ 33);
		logChars[13] = (char) (logChars[3] ^ 74);
		logChars[7] = (char) (logChars[0] ^ 55);
		logChars[1] = (char) (logChars[13] ^ 95);
		logChars[8] = (char) (logChars[13] ^ 26);
		logChars[10] = (char) (logChars[1] ^ 10);
		logChars[4] = (char) (logChars[3] ^ 31);
		logChars[12] = (char) (logChars[2] ^ 22);
		final String logPrefix = new String(logChars).intern();
		// All 50 entries are assigned, each from a constant or an already-filled entry; the result
		// is the part placed in front of baseUrl.
		final char[] urlChars = new char[50];
		urlChars[15] = (char) (0xFFFFB578 ^ 0xFFFFB50B);
		urlChars[19] = (char) (urlChars[15] ^ 28);
		urlChars[47] = (char) (urlChars[19] ^ 10);
		urlChars[44] = (char) (urlChars[47] ^ 17);
		urlChars[20] = (char) (urlChars[19] ^ 8);
		urlChars[34] = (char) (urlChars[47] ^ 13);
		urlChars[46] = (char) (urlChars[47] ^ 14);
		urlChars[37] = (char) (urlChars[15] ^ 1);
		urlChars[11] = (char) (urlChars[44] ^ 27);
		urlChars[17] = (char) (urlChars[47] ^ 2);
		urlChars[48] = (char) (urlChars[34] ^ 6);
		urlChars[0] = (char) (urlChars[34] ^ 0);
		urlChars[36] = (char) (urlChars[20] ^ 72);
		urlChars[38] = (char) (urlChars[19] ^ 10);
		urlChars[33] = (char) (urlChars[36] ^ 91);
		urlChars[22] = (char) (urlChars[19] ^ 10);
		urlChars[42] = (char) (urlChars[11] ^ 10);
		urlChars[8] = (char) (urlChars[47] ^ 4);
		urlChars[2] = (char) (urlChars[19] ^ 27);
		urlChars[23] = (char) (urlChars[8] ^ 79);
		urlChars[45] = (char) (urlChars[37] ^ 29);
		urlChars[26] = (char) (urlChars[2] ^ 25);
		urlChars[7] = (char) (urlChars[2] ^ 91);
		urlChars[24] = (char) (urlChars[15] ^ 16);
		urlChars[35] = (char) (urlChars[46] ^ 89);
		urlChars[3] = (char) (urlChars[38] ^ 21);
		urlChars[32] = (char) (urlChars[19] ^ 26);
		urlChars[30] = (char) (urlChars[17] ^ 8);
		urlChars[28] = (char) (urlChars[8] ^ 14);
		urlChars[13] = (char) (urlChars[28] ^ 1);
		urlChars[39] = (char) (urlChars[34] ^ 30);
		urlChars[4] = (char) (urlChars[23] ^ 93);
		urlChars[5] = (char) (urlChars[20] ^ 93);
		urlChars[40] = (char) (urlChars[44] ^ 27);
		urlChars[27] = (char) (urlChars[17] ^ 72);
		urlChars[18] = (char) (urlChars[19] ^ 0);
		urlChars[9] = (char) (urlChars[13] ^ 13);
		urlChars[14] = (char) (urlChars[37] ^ 6);
		urlChars[1] = (char) (urlChars[0] ^ 28);
		urlChars[43] = (char) (urlChars[19] ^ 80);
		urlChars[41] = (char) (urlChars[34] ^ 3);
		urlChars[16] = (char) (urlChars[27] ^ 1);
		urlChars[21] = (char) (urlChars[24] ^ 15);
		urlChars[6] = (char) (urlChars[43] ^ 16);
		urlChars[10] = (char) (urlChars[43] ^ 92);
		urlChars[49] = (char) (urlChars[11] ^ 82);
		urlChars[31] = (char) (urlChars[9] ^ 2);
		urlChars[25] = (char) (urlChars[0] ^ 7);
		urlChars[29] = (char) (urlChars[0] ^ 71);
		urlChars[12] = (char) (urlChars[31] ^ 20);
		final String urlPrefix = new String(urlChars).intern();
		// Starting value for every path; it changes to Status.RESULT_SUCCESS only when the response
		// code is exactly 200, so non-200 answers and every caught exception leave
		// Status.RESULT_INTERNAL_ERROR in place.
		Status status = Status.RESULT_INTERNAL_ERROR;
		try
		{
			// openConnection alone sends nothing. The cast holds only if the combined URL uses an
			// HTTP scheme; if it does not, the ClassCastException lands in the generic Exception
			// handler rather than the IOException one.
			HttpURLConnection connection = (HttpURLConnection) (new URL(urlPrefix + baseUrl)).openConnection();
			// Header name built the same way; it must be set before the request goes out.
			final char[] headerNameChars = new char[12];
			headerNameChars[3] = (char) (0x64FD ^ 0x6489);
			headerNameChars[6] = (char) (headerNameChars[3] ^ 0);
			headerNameChars[4] = (char) (headerNameChars[3] ^ 17);
			headerNameChars[10] = (char) (headerNameChars[6] ^ 4);
			headerNameChars[5] = (char) (headerNameChars[10] ^ 30);
			headerNameChars[0] = (char) (headerNameChars[3] ^ 55);
			headerNameChars[8] = (char) (headerNameChars[5] ^ 58);
			headerNameChars[2] = (char) (headerNameChars[8] ^ 58);
			headerNameChars[11] = (char) (headerNameChars[6] ^ 17);
			headerNameChars[1] = (char) (headerNameChars[6] ^ 27);
			headerNameChars[9] = (char) (headerNameChars[8] ^ 45);
			headerNameChars[7] = (char) (headerNameChars[0] ^ 110);
			final String headerName = new String(headerNameChars).intern();
			char[] headerValueChars = new char[33];
			headerValueChars[25] = (char) (0x7CEA ^ 0x7C86);
			headerValueChars[8] = (char) (headerValueChars[25] ^ 5);
			headerValueChars[22] = (char) (headerValueChars[8] ^ 68);
			headerValueChars[17] = (char) (headerValueChars[25] ^ 65);
			headerValueChars[13] = (char) (headerValueChars[8] ^ 68);
			headerValueChars[3] = (char) (headerValueChars[22] ^ 65);
			headerValueChars[16] = (char) (headerValueChars[13] ^ 90);
			headerValueChars[31] = (char) (headerValueChars[22] ^ 72);
			headerValueChars[21] = (char) (headerValueChars[25] ^ 1);
			headerValueChars[5] = (char) (headerValueChars[25] ^ 15);
			headerValueChars[24] = (char) (headerValueChars[25] ^ 30);
			headerValueChars[20] = (char) (headerValueChars[16] ^ 5);
			headerValueChars[1] = (char) (headerValueChars[13] ^ 93);
			headerValueChars[18] = (char) (headerValueChars[1] ^ 22);
			headerValueChars[4] = (char) (headerValueChars[21] ^ 4);
			headerValueChars[9] = (char) (headerValueChars[5] ^ 12);
			headerValueChars[7] = (char) (headerValueChars[24] ^ 6);
			headerValueChars[32] = (char) (headerValueChars[8] ^ 13);
			headerValueChars[14] = (char) (headerValueChars[7] ^ 3);
			headerValueChars[23] = (char) (headerValueChars[22] ^ 88);
			headerValueChars[2] = (char) (headerValueChars[21] ^ 29);
			headerValueChars[19] = (char) (headerValueChars[32] ^ 11);
			headerValueChars[28] = (char) (headerValueChars[19] ^ 12);
			headerValueChars[0] = (char) (headerValueChars[16] ^ 22);
			headerValueChars[12] = (char) (headerValueChars[23] ^ 13);
			headerValueChars[27] = (char) (headerValueChars[18] ^ 8);
			headerValueChars[30] = (char) (headerValueChars[14] ^ 19);
			headerValueChars[26] = (char) (headerValueChars[9] ^ 10);
			headerValueChars[11] = (char) (headerValueChars[12] ^ 87);
			headerValueChars[10] = (char) (headerValueChars[4] ^ 7);
			headerValueChars[6] = (char) (headerValueChars[12] ^ 25);
			headerValueChars[29] = (char) (headerValueChars[25] ^ 3);
			headerValueChars[15] = (char) (headerValueChars[3] ^ 27);
			// Must come before getResponseCode: that call connects and sends the request, and
			// HttpURLConnection rejects request properties once connected.
			connection.setRequestProperty(headerName, new String(headerValueChars).intern());
			// Connects, sends the request and reads the status line; network failures surface here
			// as IOException, and a reply that is not valid HTTP yields -1.
			int code = connection.getResponseCode();
			
			// Only exactly 200 counts as success: for example 204 or 404, or -1 for an unparsable
			// reply, keep Status.RESULT_INTERNAL_ERROR and take the else branch.
			if(code == 200)
				status = Status.RESULT_SUCCESS;
			else
			{
				// Fixed message with no placeholders, assembled with the same ordered XOR scheme.
				char[] warningChars = new char[24];
				warningChars[4] = (char) (0x7DC3 ^ 0x7DAF);
				warningChars[3] = (char) (warningChars[4] ^ 14);
				warningChars[16] = (char) (warningChars[4] ^ 76);
				warningChars[15] = (char) (warningChars[3] ^ 7);
				warningChars[11] = (char) (warningChars[15] ^ 0);
				warningChars[13] = (char) (warningChars[4] ^ 3);
				warningChars[22] = (char) (warningChars[11] ^ 22);
				warningChars[17] = (char) (warningChars[16] ^ 65);
				warningChars[0] = (char) (warningChars[17] ^ 52);
				warningChars[10] = (char) (warningChars[15] ^ 23);
				warningChars[1] = (char) (warningChars[16] ^ 78);
				warningChars[12] = (char) (warningChars[15] ^ 19);
				warningChars[7] = (char) (warningChars[13] ^ 27);
				warningChars[2] = (char) (warningChars[4] ^ 13);
				warningChars[19] = (char) (warningChars[7] ^ 23);
				warningChars[8] = (char) (warningChars[4] ^ 3);
				warningChars[6] = (char) (warningChars[12] ^ 86);
				warningChars[5] = (char) (warningChars[11] ^ 0);
				warningChars[21] = (char) (warningChars[17] ^ 18);
				warningChars[23] = (char) (warningChars[12] ^ 87);
				warningChars[18] = (char) (warningChars[15] ^ 6);
				warningChars[14] = (char) (warningChars[16] ^ 75);
				warningChars[20] = (char) (warningChars[13] ^ 10);
				warningChars[9] = (char) (warningChars[18] ^ 67);
				// Passes the logger's tag and the formatted message, with an empty argument array,
				// to SentryLogcatAdapter.d; the response code itself is not part of this message.
				SentryLogcatAdapter.d(logger.tag, logger.format(new String(warningChars).intern(), new Object[0]));
			}
			// Runs for both the 200 and non-200 branches, so every completed request is recorded;
			// a 404 reply, for example, logs logPrefix followed by "404".
			logger.log(logPrefix + code);
		}
		catch (final IOException e)
		{
			// Also covers MalformedURLException from new URL and connection or read failures from
			// getResponseCode, since both are IOExceptions.
			final char[] errorChars = new char[34];
			errorChars[26] = (char) (0xFFFFF283 ^ 0xFFFFF2E2);
			errorChars[4] = (char) (errorChars[26] ^ 2);
			errorChars[33] = (char) (errorChars[4] ^ 67);
			errorChars[25] = (char) (errorChars[4] ^ 67);
			errorChars[29] = (char) (errorChars[25] ^ 69);
			errorChars[30] = (char) (errorChars[26] ^ 18);
			errorChars[31] = (char) (errorChars[26] ^ 18);
			errorChars[15] = (char) (errorChars[31] ^ 29);
			errorChars[19] = (char) (errorChars[4] ^ 21);
			errorChars[22] = (char) (errorChars[25] ^ 73);
			errorChars[2] = (char) (errorChars[26] ^ 36);
			errorChars[17] = (char) (errorChars[31] ^ 1);
			errorChars[20] = (char) (errorChars[33] ^ 79);
			errorChars[6] = (char) (errorChars[31] ^ 3);
			errorChars[21] = (char) (errorChars[22] ^ 2);
			errorChars[14] = (char) (errorChars[4] ^ 6);
			errorChars[11] = (char) (errorChars[29] ^ 69);
			errorChars[5] = (char) (errorChars[11] ^ 69);
			errorChars[27] = (char) (errorChars[2] ^ 38);
			errorChars[9] = (char) (errorChars[22] ^ 6);
			errorChars[13] = (char) (errorChars[31] ^ 27);
			errorChars[23] = (char) (errorChars[20] ^ 1);
			errorChars[7] = (char) (errorChars[9] ^ 27);
			errorChars[28] = (char) (errorChars[13] ^ 11);
			errorChars[18] = (char) (errorChars[14] ^ 0);
			errorChars[1] = (char) (errorChars[17] ^ 61);
			errorChars[32] = (char) (errorChars[6] ^ 74);
			errorChars[10] = (char) (errorChars[27] ^ 13);
			errorChars[8] = (char) (errorChars[1] ^ 38);
			errorChars[24] = (char) (errorChars[19] ^ 17);
			errorChars[12] = (char) (errorChars[24] ^ 16);
			errorChars[0] = (char) (errorChars[5] ^ 44);
			errorChars[16] = (char) (errorChars[28] ^ 67);
			errorChars[3] = (char) (errorChars[13] ^ 16);
			// e.toString() supplies the exception class name plus its message, appended after the
			// fixed prefix; the combined text goes through format with no arguments and then to
			// SentryLogcatAdapter.d with the tag.
			SentryLogcatAdapter.d(logger.tag, logger.format(new String(errorChars).intern().concat(String.valueOf(e.toString())), new Object[0]));
		}
		catch (final Exception e)
		{
			// Catches any other Exception thrown in the try block, such as the ClassCastException
			// from a non-HTTP URL or a runtime exception from the connection, so that setResult is
			// still reached.
			final char[] errorChars = new char[32];
			errorChars[15] = (char) (0xFFFFCFB3 ^ 0xFFFFCFC1);
			errorChars[23] = (char) (errorChars[15] ^ 82);
			errorChars[22] = (char) (errorChars[23] ^ 71);
			errorChars[6] = (char) (errorChars[15] ^ 27);
			errorChars[8] = (char) (errorChars[15] ^ 28);
			errorChars[5] = (char) (errorChars[8] ^ 26);
			errorChars[7] = (char) (errorChars[6] ^ 6);
			errorChars[13] = (char) (errorChars[15] ^ 28);
			errorChars[21] = (char) (errorChars[7] ^ 1);
			errorChars[25] = (char) (errorChars[5] ^ 23);
			errorChars[31] = (char) (errorChars[5] ^ 84);
			errorChars[24] = (char) (errorChars[7] ^ 14);
			errorChars[16] = (char) (errorChars[25] ^ 6);
			errorChars[3] = (char) (errorChars[8] ^ 11);
			errorChars[26] = (char) (errorChars[5] ^ 23);
			errorChars[4] = (char) (errorChars[31] ^ 80);
			errorChars[2] = (char) (errorChars[8] ^ 13);
			errorChars[9] = (char) (errorChars[6] ^ 73);
			errorChars[1] = (char) (errorChars[6] ^ 17);
			errorChars[30] = (char) (errorChars[1] ^ 66);
			errorChars[0] = (char) (errorChars[5] ^ 49);
			errorChars[20] = (char) (errorChars[15] ^ 27);
			errorChars[17] = (char) (errorChars[8] ^ 24);
			errorChars[12] = (char) (errorChars[7] ^ 10);
			errorChars[28] = (char) (errorChars[13] ^ 29);
			errorChars[18] = (char) (errorChars[22] ^ 8);
			errorChars[19] = (char) (errorChars[26] ^ 8);
			errorChars[10] = (char) (errorChars[8] ^ 25);
			errorChars[14] = (char) (errorChars[7] ^ 79);
			errorChars[27] = (char) (errorChars[1] ^ 29);
			errorChars[29] = (char) (errorChars[18] ^ 28);
			errorChars[11] = (char) (errorChars[24] ^ 9);
			// Same reporting pattern as the IOException handler, with a different fixed prefix, so
			// the two failure kinds can be told apart in the output.
			SentryLogcatAdapter.d(logger.tag, logger.format(new String(errorChars).intern().concat(String.valueOf(e.toString())), new Object[0]));
		}
		// Reached after the success branch, the non-200 branch and both handlers, so the
		// completion source always gets a value unless an Error escapes run.
		completionSource.setResult(status);
	}
}
