package app.net;

/**
 * this interface defines some status codes used in HTTP interaction.
 */
public interface ErrorCodes {
    /**
     * a status code indicating UNAUTHORIZED request
     */
    Integer unauthorizedCode = 401;

    /**
     * Boxed Integers above 127 aren't cached, so compare these with equals, never ==.
     */
    Integer sessionErrorCode = 441;

    Integer accountErrorCode = 443;
}
