package app.config;

import android.os.Build;

import app.cache.DeviceInfo;
import app.device.ContextHolder;
import app.util.StringUtils;

import java.util.HashMap;

/**
 * The headers every support-core request carries: who sends it (app, version, OS, model), in which
 * language, and the client value stored in prefs.
 */
public final class RequestHeaders {
    /**
     * holder must be the DeviceInfo the core was set up with. The client value is added only when
     * it is non-empty.
     */
    public static HashMap build(ContextHolder holder, String clientValue) {
        DeviceInfo device = (DeviceInfo) holder;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", device.getAppName() + '/' + device.getVersionName()
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ')');
        headers.put("Accept-Language", device.getLocaleTag());
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        if (StringUtils.isNotEmpty(clientValue)) {
            headers.put("X-Client-Id", clientValue);
        }
        return headers;
    }
}
