/*
 * A single-method source of values, which LazyProvider both implements and wraps.
 */
package app.support;

/** Provides a value. */
public interface Supplier {
  Object get();
}
