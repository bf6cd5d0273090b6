package app.device;

/**
 * The device whose app, battery, storage and locale details the support core reads. DeviceInfo is
 * the Android one; holders cast back to it for the details.
 */
public interface ContextHolder {
}
