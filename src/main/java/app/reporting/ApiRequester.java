package app.reporting;

import app.bridge.ErrorReporter;
import app.cache.DeviceInfo;
import app.config.RequestHeaders;
import app.config2.ConfigStore;
import app.net.HttpRequester;
import app.net.QueryRequest;
import app.net.RequestData;
import app.net.RequestResult;
import app.ndk.bridge.NotificationHelper;
import app.prefs2.JsonPrefs;
import app.util.StringUtils;

import com.google.android.material.internal.c_2;

import io.sentry.android.ndk.SupportLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the support backend for the unread count of the signed-in user's conversation, for the
 * poller (RetryScheduler) and for the game's count requests (NativeStatusReporter).
 */
public final class ApiRequester {
    /**
     * Path of the unread-count request under the support domain, and the field of its answer.
     */
    public static final String UNREAD_PATH = "/api/v1/unread-count";
    public static final String COUNT_FIELD = "count";

    public final DeviceInfo device;
    public final JsonPrefs prefs;
    public final c_2 platform;
    public final ConfigStore config;
    public final NotificationHelper notifications;
    public final HttpRequester requester;
    public final ErrorReporter reporter;

    public ApiRequester(DeviceInfo device, JsonPrefs prefs, c_2 platform, ConfigStore config,
                        NotificationHelper notifications, HttpRequester requester, ErrorReporter reporter) {
        this.device = device;
        this.prefs = prefs;
        this.platform = platform;
        this.config = config;
        this.notifications = notifications;
        this.requester = requester;
        this.reporter = reporter;
    }

    /**
     * Fetches the count with the user's identity (ConfigStore.getFilteredMap) as the query. On a
     * 2xx answer the count is stored for getFailureCount, and a count that grew is handed to
     * NotificationHelper (a notification, or the open help centre's badge). Returns the HTTP
     * status, or 0 when no user is signed in, no domain is stored or the request failed.
     */
    public final int getStatusCode() {
        String domain = platform.domain();
        if (!config.isActive() || StringUtils.isEmpty(domain)) {
            return 0;
        }
        try {
            HashMap<String, String> params = new HashMap<>();
            HashMap identity = config.getFilteredMap();
            if (identity != null) {
                for (Object entry : identity.entrySet()) {
                    Map.Entry pair = (Map.Entry) entry;
                    params.put(String.valueOf(pair.getKey()), String.valueOf(pair.getValue()));
                }
            }
            HashMap headers = RequestHeaders.build(device, prefs.readSecondaryString());
            RequestResult result = new QueryRequest(requester, "https://" + domain + UNREAD_PATH)
                    .execute(new RequestData(headers, params));
            if (result.code >= 200 && result.code < 300) {
                int count = new JSONObject(result.message).optInt(COUNT_FIELD, 0);
                int previous = config.getFailureCount();
                config.setFailureCount(count);
                if (count > previous) {
                    notifications.showIfEnabled(null, false);
                }
            }
            return result.code;
        } catch (Exception e) {
            SupportLog.b("Support_Api", "Unread count request failed", e);
            return 0;
        }
    }
}
