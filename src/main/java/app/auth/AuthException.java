package app.auth;

/**
 * Unchecked, so the request builders and HttpRequester can raise it from methods that declare
 * nothing. error tells the kind of failure; the cause is the exception it wraps, if any.
 */
public final class AuthException extends RuntimeException {
    public final AuthError error;

    public AuthException(Throwable cause, AuthError error, String message) {
        super(message, cause);
        this.error = error;
    }

    public static AuthException create(Throwable cause, AuthError error, String message) {
        return new AuthException(cause, error, message);
    }
}
