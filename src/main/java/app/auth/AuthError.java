package app.auth;

/**
 * The kind of failure an AuthException carries. AuthErrorCode lists the ones the network layer
 * raises; callers compare the error they catch against those constants.
 */
public interface AuthError {
}
