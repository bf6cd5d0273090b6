package app.access;

import app.locale.LocaleLazyInitializer;

/** Reads the value a holder keeps. */
public interface FieldReader {
    Object read(LocaleLazyInitializer source);
}
