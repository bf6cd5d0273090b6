/*
 * Runs on a Looper thread and turns posted messages into calls on a DriveEventService. A message
 * with what == baseCode + 1 carries a zzfp wrapper, and its zzat() yields the DriveEvent. The
 * event's getType() picks the service method: types 1, 2 and 4 are dispatched, while type 7 and
 * unknown types go only to logger.b. The service is held weakly, and once it has been collected
 * the next delivery quits the looper. Exceptions thrown during dispatch are caught and logged, so
 * the handler keeps running after a failing listener.
 */
package app.drive.events;

import android.os.Message;

import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.events.DriveEvent;
import com.google.android.gms.drive.events.DriveEventService;
import com.google.android.gms.drive.events.zzb;
import com.google.android.gms.drive.events.zzv;
import com.google.android.gms.internal.drive.zzfp;
import com.google.android.gms.internal.drive.zzir;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.ref.WeakReference;

public final class DriveEventHandler extends zzir {

	/**
	 * Weak so that queued messages or the looper do not keep the service reachable; every delivery
	 * must check get() for null.
	 */
	public final WeakReference<DriveEventService> serviceRef;

	public DriveEventHandler (DriveEventService service) {
		serviceRef = new WeakReference<DriveEventService>(service);
	}

	/**
	 * Called on the looper thread for each message posted by DriveEventBinder or sent to stop the
	 * loop.
	 */
	@Override
	public final void handleMessage (Message message) {
		// Message codes: baseCode + 1 delivers an event, baseCode + 2 stops the looper.
		switch (message.what) {
			// Delivery path: the service is looked up fresh for each message, because it may have
			// been collected since the last one.
			case baseCode + 1:
			// This local shares the field's name but holds the service itself, or null once it has
			// been collected.
			DriveEventService serviceRef = this.serviceRef.get();
			if (null != serviceRef) {
				zzfp eventWrapper = (zzfp)message.obj;
				String packageName = serviceRef.c;
				com.google.android.gms.common.internal.m_2 logger = DriveEventService.h;
				// Unwrapping happens before the try block, so an exception from zzat() is not
				// handled by the catch below.
				DriveEvent event = eventWrapper.zzat();

				try {
					// Each cast assumes getType() matches the event's class; a mismatch throws
					// ClassCastException, which the catch below logs.
					switch (event.getType()) {
						case 1:
						serviceRef.onChange((ChangeEvent)event);
						break;

						case 2:
						serviceRef.b((CompletionEvent)event);
						break;

						// Type 7 is not handed to a listener; a message built char by char is
						// passed to logger.b with the package name and the event.
						case 7: {
							char[] chars = new char[40];
							chars[2] = (char) (0x70ce ^ 0x70a6);
							chars[29] = (char) (chars[2] ^ 0x1c);
							chars[14] = (char) (chars[29] ^ 7);
							chars[4] = (char) (chars[29] ^ 0x1a);
							chars[7] = (char) (chars[4] ^ 0xb);
							chars[34] = (char) (chars[2] ^ 0x4d);
							chars[21] = (char) (chars[7] ^ 4);
							chars[1] = (char) (chars[29] ^ 0x1a);
							chars[24] = (char) (chars[29] ^ 0x54);
							chars[16] = (char) (chars[29] ^ 0x11);
							chars[33] = (char) (chars[1] ^ 0x4e);
							chars[25] = (char) (chars[24] ^ 0x45);
							chars[37] = (char) (chars[33] ^ 0);
							chars[5] = (char) (chars[4] ^ 0xa);
							chars[28] = (char) (chars[21] ^ 0xf);
							chars[30] = (char) (chars[21] ^ 0x41);
							chars[18] = (char) (chars[7] ^ 0x45);
							chars[9] = (char) (chars[30] ^ 0);
							chars[6] = (char) (chars[25] ^ 9);
							chars[3] = (char) (chars[18] ^ 0x41);
							chars[12] = (char) (chars[30] ^ 0x41);
							chars[19] = (char) (chars[5] ^ 0x17);
							chars[10] = (char) (chars[1] ^ 0x1a);
							chars[36] = (char) (chars[33] ^ 0x1a);
							chars[20] = (char) (chars[3] ^ 0x15);
							chars[39] = (char) (chars[4] ^ 0x1d);
							chars[26] = (char) (chars[16] ^ 0x13);
							chars[27] = (char) (chars[36] ^ 0x5f);
							chars[0] = (char) (chars[39] ^ 0x26);
							chars[11] = (char) (chars[19] ^ 1);
							chars[17] = (char) (chars[34] ^ 0x57);
							chars[15] = (char) (chars[30] ^ 0x46);
							chars[38] = (char) (chars[19] ^ 0x56);
							chars[35] = (char) (chars[36] ^ 0x49);
							chars[32] = (char) (chars[20] ^ 0x1a);
							chars[23] = (char) (chars[15] ^ 3);
							chars[8] = (char) (chars[14] ^ 0x17);
							chars[22] = (char) (chars[29] ^ 0);
							chars[31] = (char) (chars[18] ^ 0x49);
							chars[13] = (char) (chars[18] ^ 0x4e);
							// The array is filled starting from chars[2], and every later entry
							// depends on one set before it.
							logger.b(new String(chars).intern(), packageName, (zzv)event);
							break;
						}

						case 4:
						serviceRef.a((zzb)event);
						break;

						// Any other type goes to logger.b together with the event, so it is
						// neither delivered nor silently dropped.
						default: {
							char[] chars = new char[19];
							chars[11] = (char) (0x6b34 ^ 0x6b42);
							chars[4] = (char) (chars[11] ^ 0x18);
							chars[18] = (char) (chars[4] ^ 0x1d);
							chars[2] = (char) (chars[4] ^ 6);
							chars[9] = (char) (chars[4] ^ 0x4e);
							chars[17] = (char) (chars[9] ^ 5);
							chars[1] = (char) (chars[4] ^ 0);
							chars[3] = (char) (chars[2] ^ 9);
							chars[8] = (char) (chars[4] ^ 0xa);
							chars[13] = (char) (chars[3] ^ 0xf);
							chars[14] = (char) (chars[4] ^ 0x1a);
							chars[12] = (char) (chars[3] ^ 4);
							chars[0] = (char) (chars[2] ^ 0x3d);
							chars[15] = (char) (chars[8] ^ 0x5e);
							chars[7] = (char) (chars[18] ^ 0x16);
							chars[16] = (char) (chars[7] ^ 0x45);
							chars[6] = (char) (chars[18] ^ 0x1f);
							chars[10] = (char) (chars[8] ^ 1);
							chars[5] = (char) (chars[17] ^ 0x41);
							logger.b(new String(chars).intern(), event);
							break;
						}
					}
				} catch (Exception ex) {
					// Catching here keeps one failing listener from leaving handleMessage and
					// ending the looper thread; the runtime-built format string receives
					// packageName.
					char[] chars = new char[26];
					chars[19] = (char) (0x1b59 ^ 0x1b2d);
					chars[10] = (char) (chars[19] ^ 0x18);
					chars[1] = (char) (chars[10] ^ 0x1e);
					chars[16] = (char) (chars[10] ^ 0x1a);
					chars[17] = (char) (chars[10] ^ 9);
					chars[15] = (char) (chars[10] ^ 9);
					chars[23] = (char) (chars[16] ^ 0x56);
					chars[3] = (char) (chars[15] ^ 0xa);
					chars[6] = (char) (chars[16] ^ 0x1e);
					chars[9] = (char) (chars[23] ^ 0x44);
					chars[18] = (char) (chars[23] ^ 0x4e);
					chars[24] = (char) (chars[19] ^ 0x51);
					chars[25] = (char) (chars[3] ^ 0x1c);
					chars[2] = (char) (chars[24] ^ 0x57);
					chars[5] = (char) (chars[19] ^ 0x54);
					chars[14] = (char) (chars[5] ^ 0);
					chars[8] = (char) (chars[16] ^ 0x18);
					chars[21] = (char) (chars[2] ^ 0x1b);
					chars[22] = (char) (chars[16] ^ 0x18);
					chars[12] = (char) (chars[16] ^ 0x18);
					chars[7] = (char) (chars[12] ^ 0xf);
					chars[0] = (char) (chars[1] ^ 0x37);
					chars[11] = (char) (chars[6] ^ 1);
					chars[4] = (char) (chars[5] ^ 0x52);
					chars[20] = (char) (chars[12] ^ 0x4e);
					chars[13] = (char) (chars[24] ^ 0x42);
					String logMessage = String.format(new String(chars).intern(), packageName);

					// Same gate as the other logging: output only when logger.a(6) holds, with
					// logger.b as an optional prefix; passing ex keeps its stack trace with the
					// entry.
					if (logger.a(6)) {
						String prefixedMessage = logger.b;
						if (null != prefixedMessage) {
							prefixedMessage = prefixedMessage.concat(logMessage);
						} else {
							prefixedMessage = logMessage;
						}

						// The tag is assembled from tagChars[3] onward, with each entry XORed from
						// one already set.
						char[] tagChars = new char[17];
						tagChars[3] = (char) (0xfbb ^ 0xfcd);
						tagChars[8] = (char) (tagChars[3] ^ 0x18);
						tagChars[7] = (char) (tagChars[8] ^ 0xb);
						tagChars[15] = (char) (tagChars[8] ^ 0xd);
						tagChars[4] = (char) (tagChars[7] ^ 0);
						tagChars[12] = (char) (tagChars[15] ^ 0x11);
						tagChars[1] = (char) (tagChars[7] ^ 0x17);
						tagChars[14] = (char) (tagChars[12] ^ 0x1b);
						tagChars[5] = (char) (tagChars[8] ^ 0x2b);
						tagChars[0] = (char) (tagChars[4] ^ 0x21);
						tagChars[11] = (char) (tagChars[4] ^ 0);
						tagChars[9] = (char) (tagChars[0] ^ 0x30);
						tagChars[16] = (char) (tagChars[4] ^ 0);
						tagChars[13] = (char) (tagChars[15] ^ 0x15);
						tagChars[2] = (char) (tagChars[4] ^ 0xc);
						tagChars[6] = (char) (tagChars[15] ^ 0x15);
						tagChars[10] = (char) (tagChars[12] ^ 0x21);

						SentryLogcatAdapter.e(new String(tagChars).intern(), prefixedMessage, ex);
					}
				}
			} else {
				// The service is gone, so this message is dropped and the loop ends; messages
				// still queued are never processed.
				getLooper().quit();
			}
			break;

			case baseCode + 2:
			// Looper.quit discards anything still queued, so messages sent after this stop code
			// are never handled.
			getLooper().quit();
			break;

			// Unknown codes are passed with the raw what value to DriveEventService.h.b and
			// otherwise ignored.
			default:
			char[] chars = new char[27];
			chars[0] = (char) (0xffffb238 ^ 0xffffb26d);
			chars[14] = (char) (chars[0] ^ 0x26);
			chars[4] = (char) (chars[0] ^ 0x25);
			chars[25] = (char) (chars[0] ^ 0x70);
			chars[10] = (char) (chars[14] ^ 0x53);
			chars[3] = (char) (chars[25] ^ 0x5d);
			chars[6] = (char) (chars[0] ^ 0x36);
			chars[13] = (char) (chars[0] ^ 0x26);
			chars[22] = (char) (chars[10] ^ 0x45);
			chars[19] = (char) (chars[3] ^ 0xc);
			chars[18] = (char) (chars[4] ^ 0x50);
			chars[24] = (char) (chars[22] ^ 0x45);
			chars[9] = (char) (chars[10] ^ 0x44);
			chars[26] = (char) (chars[9] ^ 0x17);
			chars[16] = (char) (chars[9] ^ 3);
			chars[23] = (char) (chars[14] ^ 0x49);
			chars[2] = (char) (chars[18] ^ 0x45);
			chars[5] = (char) (chars[25] ^ 0x40);
			chars[21] = (char) (chars[9] ^ 0x14);
			chars[17] = (char) (chars[6] ^ 6);
			chars[20] = (char) (chars[26] ^ 0xa);
			chars[7] = (char) (chars[9] ^ 0x10);
			chars[12] = (char) (chars[13] ^ 0x16);
			chars[8] = (char) (chars[21] ^ 0x15);
			chars[11] = (char) (chars[5] ^ 8);
			chars[1] = (char) (chars[8] ^ 0xb);
			chars[15] = (char) (chars[17] ^ 4);
			DriveEventService.h.b(new String(chars).intern(), message.what);
			break;
		}
	}

	/**
	 * Evaluates to 0, so delivery is code 1 and stop is code 2; it must stay a compile-time
	 * constant because the case labels use it, and DriveEventBinder reads it to build the code it
	 * posts.
	 */
	public static final int baseCode = 0x420 * 0;
}
