package app.provider;

import com.google.firebase.inject.Provider;

/**
 * Gives a component's value on request; firebase's Provider.
 */
public interface CollatorLazyInitializer<T> extends Provider<T> {
}
