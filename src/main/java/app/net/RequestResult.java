package app.net;

/**
 * Simple holder for the outcome of a request.
 */
public final class RequestResult {
    /**
     * Both values are final and stored without any checks.
     */
    public final int code;
    public final String message;

    public RequestResult(final int pCode, final String pMessage) {
        code = pCode;
        message = pMessage;
    }
}
