package app.feature;

import com.google.firebase.events.Publisher;

/**
 * Publishes events to the app's components; firebase-components' Publisher.
 */
public interface ChildWindowTab extends Publisher {
}
