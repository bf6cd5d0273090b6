/*
 * Copies all seven values of a TokenEntry into public fields that can be reassigned, so a caller
 * can change some of them without touching the entry they came from.
 */
package app.installations;

/**
 * A changeable copy of a TokenEntry's values.
 */
public final class TokenEntryBuilder {
    public String installationId;
    public int responseCode;
    public String authToken;
    public String refreshToken;
    public long expiresInSeconds;
    public long creationTimeSeconds;
    public String responseUri;

    /**
     * A null entry throws NullPointerException at the first field read; both token strings are
     * shared references rather than copies.
     */
    public TokenEntryBuilder(TokenEntry entry) {
        this.installationId = entry.installationId;
        this.responseCode = entry.responseCode;
        this.authToken = entry.authToken;
        this.refreshToken = entry.refreshToken;
        this.expiresInSeconds = entry.expiresInSeconds;
        this.creationTimeSeconds = entry.creationTimeSeconds;
        this.responseUri = entry.responseUri;
    }
}
