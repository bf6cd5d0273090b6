package app.events;

/**
 * An event delivered to the app's components; hands on to firebase's Event.
 */
public final class Event<T> {
    public final com.google.firebase.events.Event<T> event;

    public Event(com.google.firebase.events.Event<T> event) {
        this.event = event;
    }
}
