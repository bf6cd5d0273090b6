/*
 * Interface adding no methods to DriveEventListener, giving it a distinct type.
 */
package app.drive.events;

public abstract interface DriveEventSubscriber extends DriveEventListener {};
