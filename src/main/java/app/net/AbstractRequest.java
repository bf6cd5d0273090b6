package app.net;

/**
 * Base request handler that handles common behavior like executing the
 * request through the {@link HttpRequester}.
 */
public abstract class AbstractRequest implements RequestHandler {
    public final HttpRequester executor;
    public final String baseUrl;

    public AbstractRequest(final HttpRequester pExecutor, final String pBaseUrl) {
        executor = pExecutor;
        baseUrl = pBaseUrl;
    }

    public abstract RequestSpec buildRequest(final RequestData pData);

    /**
     * Final, so every subclass runs the same two steps: build the spec, then pass it unchanged to
     * the executor.
     */
    @Override
    public final RequestResult execute(final RequestData pData) {
        final RequestSpec request = buildRequest(pData);
        return HttpRequester.performRequest(request);
    }
}
