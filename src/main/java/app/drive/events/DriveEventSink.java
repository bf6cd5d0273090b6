/*
 * Abstract base whose subclasses must implement reset, start and stop hooks.
 */
package app.drive.events;

public abstract class DriveEventSink {

	public abstract void onReset ();

	public abstract void onStart ();

	public abstract void onStop ();
}
