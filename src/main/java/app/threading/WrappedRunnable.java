/*
 * Runnable whose constructor chooses one of two modes. Wrapping a Runnable (mode 0) sets the
 * thread priority to 0 and then runs the task. Wrapping a GameApp (mode 1) requests orientation 7
 * or 6 based on the allowed screen rotations.
 */
package app.threading;

import com.sellerex.titan.GameApp;

public final class WrappedRunnable implements Runnable
{
	public final int mode;
	public final Object target;

	public WrappedRunnable(Runnable target) {
		this.mode = 0;
		this.target = target;
	}

	@Override
	public void run() {
		final Object target = this.target;
		switch (mode) {
			case 0:
				// Priority 0 is Android's default, so threads from both factories run their task
				// at default priority.
				android.os.Process.setThreadPriority(0);
				((Runnable)target).run();
				break;
			default:
				// Locks the orientation when only portrait or only landscape rotations are allowed
				final int allowedScreenRotations = GameApp.getAllowedScreenRotations();
				// Bits 0-1 mark portrait rotations and bits 2-3 mark landscape. For example, 0x1
				// allows only portrait and requests 7, while 0x5 or 0 allows both or neither and
				// requests nothing.
				final boolean portraitAllowed = (allowedScreenRotations & 0x3) != 0x0;
				final boolean landscapeAllowed = (allowedScreenRotations & 0xC) != 0x0;
				if (portraitAllowed && !landscapeAllowed) {
					((GameApp)target).setRequestedOrientation(7);
				}
				if (landscapeAllowed && !portraitAllowed) {
					((GameApp)target).setRequestedOrientation(6);
				}
				break;
		}
	}

	public WrappedRunnable(GameApp target) {
		this.mode = 1;
		this.target = target;
	}
}
