package app.locale;

/** A holder of one value, read back through app.access.FieldReader. */
public final class LocaleLazyInitializer {
    public Object value;
}
