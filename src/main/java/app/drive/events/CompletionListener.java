/*
 * Callback that is given a CompletionEvent, as a kind of DriveEventListener.
 */
package app.drive.events;

import com.google.android.gms.drive.events.CompletionEvent;

public interface CompletionListener extends DriveEventListener {
	public abstract void onCompletion (CompletionEvent event);
}
