/*
 * Builds a set once, on the first get, from the values of a group of providers, then hands out
 * read-only views of it.
 */
package app.util2;

import app.provider.CollatorLazyInitializer;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet<T> implements CollatorLazyInitializer {
  public volatile Set<T> resolved;
  public volatile Set<CollatorLazyInitializer<T>> sources;

  public LazySet(Collection<CollatorLazyInitializer<T>> collection) {
    this.resolved = null;
    // Sets backed by ConcurrentHashMap reject null, so a null source here, or a null value from a
    // source during resolution, throws NullPointerException.
    Set<CollatorLazyInitializer<T>> newSetFromMap = Collections.newSetFromMap(new ConcurrentHashMap());
    this.sources = newSetFromMap;
    newSetFromMap.addAll(collection);
  }

  @Override // app.provider.CollatorLazyInitializer
  public final Object get() {
    if (this.resolved == null) {
      synchronized (this) {
        if (this.resolved == null) {
          Set<T> newResolved = Collections.newSetFromMap(new ConcurrentHashMap());
          synchronized (this) {
            for (CollatorLazyInitializer<T> collatorLazyInitializer : this.sources) {
              newResolved.add(collatorLazyInitializer.get());
            }
            this.resolved = newResolved;
            // Dropping sources releases the providers; resolved is volatile and assigned only
            // after it is filled, so other threads never see a partial set.
            this.sources = null;
          }
        }
      }
    }
    return Collections.unmodifiableSet(this.resolved);
  }
}
