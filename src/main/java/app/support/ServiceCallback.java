package app.support;

/**
 * Callback listener for a {@link ServiceClient}.
 */
public interface ServiceCallback {
  /**
   * A callback to capture when a service has died.
   */
  void onBinderDied();
}
