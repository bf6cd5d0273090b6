package app.integrity;

/**
 * The answer to an integrity request: the integrity token (getName). NameKey is the answer the
 * integrity component gives.
 */
public abstract class Key {
    public abstract String getName();

    /** The token, as the request's caller takes it. */
    public String getValue() {
        return getName();
    }
}
