/*
 * Holds one built request as final fields with matching getters: its numeric type, full URL,
 * header map and body.
 */
package app.net;

import java.util.Map;

/**
 * Representation of the HTTP request that will be executed by the requester.
 */
public final class RequestSpec {
    /**
     * FormRequest sets 1 and puts the encoded pairs in body, while QueryRequest sets 2, puts them
     * in url and leaves body empty.
     */
    public final int requestType;
    public final String url;
    public final Map<String, String> headers;
    public final String body;

    public RequestSpec(final int pRequestType,
                       final String pUrl,
                       final Map pHeaders,
                       final String pBody) {
        requestType = pRequestType;
        url = pUrl;
        headers = pHeaders;
        body = pBody;
    }

    public final String getBody() {
        return body;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final int getRequestType() {
        return requestType;
    }

    public final String getUrl() {
        return url;
    }
}
