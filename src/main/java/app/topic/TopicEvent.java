package app.topic;

/**
 * The event sent when the app's default data-collection setting changes.
 */
public final class TopicEvent {
    public final boolean enabled;

    public TopicEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
