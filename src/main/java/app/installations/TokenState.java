package app.installations;

/**
 * What is stored for this app's installation: its id, the registration state (a
 * RegistrationStatus numbered from 1, see DensityBucket), the auth and refresh tokens with the
 * token's lifetime and creation time, and the last error from the server.
 */
public abstract class TokenState {
    public abstract String getInstallationId();

    public abstract int getResponseCode();

    public abstract String getAuthToken();

    public abstract String getRefreshToken();

    public abstract long getExpiresInSeconds();

    public abstract long getCreationTimeSeconds();

    public abstract String getResponseUri();
}
