package app.ndk.bridge;

import androidx.appcompat.app.o_2;

import app.bridge.ErrorReporter;
import app.cache.DeviceInfo;
import app.config.RequestHeaders;
import app.executor.TaskDispatcher;
import app.integrity.Callback;
import app.net.FormRequest;
import app.net.HttpRequester;
import app.net.RequestData;
import app.prefs2.JsonPrefs;
import app.util.StringUtils;

import com.google.android.material.internal.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the device's push token for the signed-in user with the support backend: one form
 * post per call, run by AuthRequestTask on the dispatcher's background side, which stores the
 * outcome through the callback and reports authentication failures to transport.
 */
public final class NativeEventSender {
    /**
     * Path of the registration under the support domain, and the parameter carrying the token.
     */
    public static final String PUSH_TOKEN_PATH = "/api/v1/push-token";
    public static final String TOKEN_PARAM = "push_token";

    public final DeviceInfo device;
    public final JsonPrefs prefs;
    public final TaskDispatcher dispatcher;
    public final ErrorReporter transport;
    public final HttpRequester requester;
    public final c_2 platform;

    public NativeEventSender(DeviceInfo device, JsonPrefs prefs, TaskDispatcher dispatcher, ErrorReporter transport,
                             HttpRequester requester, c_2 platform) {
        this.device = device;
        this.prefs = prefs;
        this.dispatcher = dispatcher;
        this.transport = transport;
        this.requester = requester;
        this.platform = platform;
    }

    /**
     * Posts the token with the user's identity (values). cancelled is handed to the task: a
     * cancelled send still runs but stores nothing. Without a stored domain nothing is sent.
     */
    public final void send(String token, HashMap values, boolean cancelled, Callback callback) {
        String domain = platform.domain();
        if (StringUtils.isEmpty(domain)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        if (values != null) {
            for (Object entry : values.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                params.put(String.valueOf(pair.getKey()), String.valueOf(pair.getValue()));
            }
        }
        params.put(TOKEN_PARAM, token);
        HashMap headers = RequestHeaders.build(device, prefs.readSecondaryString());
        o_2 api = new o_2(new FormRequest(requester, "https://" + domain + PUSH_TOKEN_PATH));
        dispatcher.executeImmediately(new AuthRequestTask(this, api, new RequestData(headers, params), cancelled, callback));
    }
}
