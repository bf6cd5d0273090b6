package app.integrity;

/** The answer to an integrity request: the integrity token. */
public final class Key {
    private final String value;

    public Key(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
