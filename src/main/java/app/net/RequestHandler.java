package app.net;

/**
 * Minimal contract that a request handler must fulfill.
 */
public interface RequestHandler {
    /**
     * Executes the request using the supplied {@link RequestData}.
     */
    RequestResult execute(final RequestData pData);
}
