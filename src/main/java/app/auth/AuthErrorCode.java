package app.auth;

/**
 * Failures of a support request: the transport ones HttpRequester maps from its exceptions, the
 * encoding one of the request builders, and the two answers of the backend that reject the
 * user's authentication token.
 */
public enum AuthErrorCode implements AuthError {
    UNKNOWN_HOST,
    NO_CONNECTION,
    SSL_PEER_UNVERIFIED,
    SSL_HANDSHAKE,
    GENERIC,
    UNSUPPORTED_ENCODING_EXCEPTION,
    INVALID_AUTH_TOKEN,
    AUTH_TOKEN_NOT_PROVIDED
}
