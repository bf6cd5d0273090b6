/*
 * Groups shared state for the analytics package: two maps that start empty, plus the preferences
 * store and device info given at construction.
 */
package app.analytics;

import app.cache.DeviceInfo;
import app.device.ContextHolder;
import app.prefs2.JsonPrefs;

import java.util.HashMap;

public final class AnalyticsState {
	public final HashMap pendingEvents = new HashMap<>();
	public final JsonPrefs storage;
	public final ContextHolder network;
	public final HashMap sessions = new HashMap<>();

	public AnalyticsState(JsonPrefs prefs, DeviceInfo deviceInfo) {
		this.storage = prefs;
		this.network = deviceInfo;
	}
}
