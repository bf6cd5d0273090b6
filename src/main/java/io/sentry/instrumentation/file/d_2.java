package io.sentry.instrumentation.file;

import io.sentry.r0_2;
import io.sentry.w4_2;

import java.io.File;
import java.io.FileOutputStream;

/** What a traced file output stream is built from: the file, its span, the open stream, options. */
public final class d_2 {
    public final File file;
    public final r0_2 span;
    public final FileOutputStream delegate;
    public final w4_2 options;

    public d_2(File file, r0_2 span, FileOutputStream delegate, w4_2 options) {
        this.file = file;
        this.span = span;
        this.delegate = delegate;
        this.options = options;
    }
}
