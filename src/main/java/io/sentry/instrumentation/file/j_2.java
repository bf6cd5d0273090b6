package io.sentry.instrumentation.file;

import java.io.FilterInputStream;
import java.io.InputStream;

/** A file input stream as Sentry's file instrumentation gives it (see {@link i_2}). */
public final class j_2 extends FilterInputStream {
    j_2(InputStream in) {
        super(in);
    }
}
