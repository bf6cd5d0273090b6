package app.net;

/**
 * Names of the request types RequestSpec carries: 1 is a form post (FormRequest), 2 a query get
 * (QueryRequest).
 */
public final class LocaleLazyInitializer {
    /**
     * The HTTP method HttpRequester opens the connection with.
     */
    public static String primaryLabel(int requestType) {
        switch (requestType) {
            case 1:
                return "POST";
            case 2:
                return "GET";
            default:
                throw new IllegalArgumentException("request type " + requestType);
        }
    }

    /**
     * The request kind as HttpRequester's log lines show it.
     */
    public static String secondaryLabel(int requestType) {
        switch (requestType) {
            case 1:
                return "form";
            case 2:
                return "query";
            default:
                return String.valueOf(requestType);
        }
    }
}
