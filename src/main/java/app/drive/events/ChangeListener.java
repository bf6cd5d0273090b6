/*
 * Callback that receives a ChangeEvent as a DriveEventListener; marked deprecated.
 */
package app.drive.events;

import com.google.android.gms.drive.events.ChangeEvent;

@Deprecated
public interface ChangeListener extends DriveEventListener {
	public abstract void onChange (ChangeEvent event);
}
