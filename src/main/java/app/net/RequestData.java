package app.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the headers and parameters of a request.
 */
public final class RequestData {
    public final Map<String, String> headers;
    public final Map<String, String> params;

    /**
     * Both maps are kept as passed and shared with the caller, not copied.
     */
    public RequestData(final HashMap pHeaders, final HashMap pParams) {
        headers = pHeaders;
        params = pParams;
    }
}
