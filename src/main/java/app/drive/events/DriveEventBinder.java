/*
 * Receives Drive events over Binder and hands them to the owning service's Handler thread. zzc
 * runs on the calling binder thread and works under the service's monitor. It checks the caller's
 * uid and throws SecurityException when PackageOwnership.verifyPackageUid rejects that uid. On a
 * pass it posts the event wrapper as message DriveEventHandler.baseCode + 1 to service.e, which
 * DriveEventHandler consumes, so both classes must agree on that code. When service.e is null the
 * event is dropped and the logging branch runs instead.
 */
package app.drive.events;

import android.os.Binder;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import app.device.PackageOwnership;

import com.google.android.gms.drive.events.DriveEventService;
import com.google.android.gms.internal.drive.zzet;
import com.google.android.gms.internal.drive.zzfp;

import io.sentry.android.core.SentryLogcatAdapter;

public final class DriveEventBinder extends zzet {

	/**
	 * Service whose monitor, field g and handler e each call uses; set once in the constructor.
	 */
	public final DriveEventService service;

	public DriveEventBinder (DriveEventService service) {
		this.service = service;
	}

	/**
	 * Entry point for one incoming event wrapper; it either posts the wrapper or throws before
	 * anything is posted.
	 */
	@Override
	public final void zzc (zzfp eventWrapper) throws RemoteException {
		// Locking the service makes the compare and update of service.g one step, so two binder
		// threads cannot interleave the check and the write.
		synchronized (service) {
			DriveEventService service = this.service;
			com.google.android.gms.common.internal.m_2 logger = DriveEventService.h;
			// Uid of the process behind the current binder transaction; it must be read here,
			// inside the call, because it describes only the transaction in progress.
			int uid = Binder.getCallingUid();
			{
				// A uid equal to service.g skips verification; a different uid is verified and, on
				// success, replaces the stored value, so later calls from it pass straight
				// through.
				if (uid != service.g) {
					if (PackageOwnership.verifyPackageUid(service, uid)) {
						service.g = uid;
					} else {
						// Builds the exception text one char at a time; every entry except
						// chars[30] is XORed from an entry assigned earlier, so these lines must
						// keep their order.
						char[] chars = new char[32];
						chars[30] = (char) (0xffffbb7a ^ 0xffffbb1f);
						chars[24] = (char) (chars[30] ^ 0x36);
						chars[14] = (char) (chars[30] ^ 0x22);
						chars[7] = (char) (chars[24] ^ 0x3a);
						chars[12] = (char) (chars[24] ^ 0x27);
						chars[1] = (char) (chars[14] ^ 0x26);
						chars[22] = (char) (chars[24] ^ 0x32);
						chars[15] = (char) (chars[22] ^ 0xe);
						chars[4] = (char) (chars[7] ^ 0xc);
						chars[26] = (char) (chars[7] ^ 0x1b);
						chars[28] = (char) (chars[1] ^ 8);
						chars[0] = (char) (chars[26] ^ 0x31);
						chars[13] = (char) (chars[24] ^ 0x73);
						chars[6] = (char) (chars[12] ^ 0x54);
						chars[17] = (char) (chars[15] ^ 8);
						chars[21] = (char) (chars[0] ^ 0x2f);
						chars[11] = (char) (chars[12] ^ 0x1b);
						chars[8] = (char) (chars[30] ^ 0x16);
						chars[23] = (char) (chars[24] ^ 0x2a);
						chars[27] = (char) (chars[14] ^ 0x31);
						chars[31] = (char) (chars[12] ^ 7);
						chars[5] = (char) (chars[22] ^ 0x13);
						chars[19] = (char) (chars[7] ^ 0xc);
						chars[10] = (char) (chars[27] ^ 0x18);
						chars[18] = (char) (chars[7] ^ 5);
						chars[3] = (char) (chars[10] ^ 2);
						chars[25] = (char) (chars[19] ^ 0);
						chars[9] = (char) (chars[26] ^ 0x52);
						chars[16] = (char) (chars[24] ^ 0x3c);
						chars[2] = (char) (chars[14] ^ 0x2b);
						chars[20] = (char) (chars[13] ^ 0x70);
						chars[29] = (char) (chars[28] ^ 0xa);
						String errorMessage = new String(chars).intern();

						// A rejected caller gets this exception, and the event is never posted to
						// the handler.
						throw new SecurityException(errorMessage);
					}
				}
			}

			// Events reach listeners only through this handler; when it is null there is nowhere
			// to deliver, so the event is not queued.
			Handler handler = service.e;
			if (null != handler) {
				int baseCode = DriveEventHandler.baseCode;
				// With baseCode 0 this is what == 1, the code DriveEventHandler.handleMessage
				// treats as delivery; the wrapper rides along as message.obj.
				Message message = handler.obtainMessage(baseCode + 1, eventWrapper);
				service.e.sendMessage(message);
			} else {
				// Tag and message text are assembled the same way, each array starting from its
				// first assigned entry, so reordering breaks the values.
				char[] tagChars = new char[17];
				tagChars[8] = (char) (0xffff828a ^ 0xffff82e4);
				tagChars[1] = (char) (tagChars[8] ^ 0x1c);
				tagChars[15] = (char) (tagChars[1] ^ 0x11);
				tagChars[11] = (char) (tagChars[8] ^ 0xb);
				tagChars[9] = (char) (tagChars[15] ^ 0x17);
				tagChars[3] = (char) (tagChars[1] ^ 4);
				tagChars[14] = (char) (tagChars[15] ^ 0xa);
				tagChars[2] = (char) (tagChars[9] ^ 0x1d);
				tagChars[5] = (char) (tagChars[1] ^ 0x37);
				tagChars[13] = (char) (tagChars[1] ^ 4);
				tagChars[10] = (char) (tagChars[8] ^ 0x3d);
				tagChars[16] = (char) (tagChars[13] ^ 0x13);
				tagChars[4] = (char) (tagChars[9] ^ 0x11);
				tagChars[12] = (char) (tagChars[5] ^ 0x37);
				tagChars[6] = (char) (tagChars[15] ^ 0x15);
				tagChars[7] = (char) (tagChars[11] ^ 0);
				tagChars[0] = (char) (tagChars[8] ^ 0x2a);
				String tag = new String(tagChars).intern();

				char[] messageChars = new char[47];
				messageChars[0] = (char) (0x72f5 ^ 0x72a7);
				messageChars[9] = (char) (messageChars[0] ^ 0x72);
				messageChars[17] = (char) (messageChars[9] ^ 0x45);
				messageChars[12] = (char) (messageChars[0] ^ 0x37);
				messageChars[28] = (char) (messageChars[0] ^ 0x33);
				messageChars[6] = (char) (messageChars[9] ^ 0x49);
				messageChars[10] = (char) (messageChars[6] ^ 0xc);
				messageChars[5] = (char) (messageChars[6] ^ 0x1f);
				messageChars[45] = (char) (messageChars[0] ^ 0x36);
				messageChars[26] = (char) (messageChars[5] ^ 2);
				messageChars[23] = (char) (messageChars[12] ^ 0xc);
				messageChars[40] = (char) (messageChars[6] ^ 0x19);
				messageChars[30] = (char) (messageChars[23] ^ 0);
				messageChars[27] = (char) (messageChars[0] ^ 0x3b);
				messageChars[37] = (char) (messageChars[9] ^ 0x43);
				messageChars[31] = (char) (messageChars[9] ^ 0x5a);
				messageChars[42] = (char) (messageChars[28] ^ 4);
				messageChars[29] = (char) (messageChars[12] ^ 9);
				messageChars[35] = (char) (messageChars[17] ^ 0x16);
				messageChars[22] = (char) (messageChars[5] ^ 0x56);
				messageChars[24] = (char) (messageChars[27] ^ 7);
				messageChars[36] = (char) (messageChars[24] ^ 0x4e);
				messageChars[33] = (char) (messageChars[12] ^ 0x45);
				messageChars[46] = (char) (messageChars[30] ^ 0x47);
				messageChars[7] = (char) (messageChars[10] ^ 0xb);
				messageChars[44] = (char) (messageChars[31] ^ 0x1f);
				messageChars[3] = (char) (messageChars[44] ^ 0);
				messageChars[4] = (char) (messageChars[46] ^ 0x47);
				messageChars[39] = (char) (messageChars[22] ^ 0x4d);
				messageChars[8] = (char) (messageChars[39] ^ 0xa);
				messageChars[21] = (char) (messageChars[45] ^ 1);
				messageChars[32] = (char) (messageChars[7] ^ 0xb);
				messageChars[19] = (char) (messageChars[39] ^ 2);
				messageChars[38] = (char) (messageChars[8] ^ 8);
				messageChars[41] = (char) (messageChars[5] ^ 0x1a);
				messageChars[43] = (char) (messageChars[7] ^ 0x1a);
				messageChars[14] = (char) (messageChars[42] ^ 0x11);
				messageChars[15] = (char) (messageChars[21] ^ 0x45);
				messageChars[1] = (char) (messageChars[29] ^ 9);
				messageChars[2] = (char) (messageChars[28] ^ 2);
				messageChars[18] = (char) (messageChars[7] ^ 8);
				messageChars[20] = (char) (messageChars[19] ^ 0x1d);
				messageChars[11] = (char) (messageChars[12] ^ 0x13);
				messageChars[13] = (char) (messageChars[23] ^ 7);
				messageChars[16] = (char) (messageChars[23] ^ 0xb);
				messageChars[25] = (char) (messageChars[41] ^ 5);
				messageChars[34] = (char) (messageChars[15] ^ 0x49);
				String logMessage = new String(messageChars).intern();

				// Output happens only when logger.a(6) is true; a non-null logger.b is put in
				// front of the message, otherwise the message is used alone.
				if (logger.a(6)) {
					String prefix = logger.b;
					SentryLogcatAdapter.d(tag, null != prefix ? prefix.concat(logMessage) : logMessage);
				}
			}
		}
	}
}
