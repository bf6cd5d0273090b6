/*
 * Wraps an already open FileOutputStream built from a d_2 bundle. Each write runs through a
 * FileIOSpanManager, which is told how many bytes it handled, and close hands the stream to that
 * manager.
 */
package io.sentry.instrumentation.file;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * SentryFileOutputStream under the name the code writes through: every write goes to the open
 * stream inside Sentry's file span, which close finishes.
 */
public final class o_2 extends FileOutputStream {
    private final FileOutputStream delegate;
    private final FileIOSpanManager spanManager;

    public o_2(d_2 data) throws IOException {
        // The superclass shares the delegate's file descriptor, but every override below writes
        // through delegate.
        super(data.delegate.getFD());
        delegate = data.delegate;
        // A missing span reaches the manager as null; the file and the raw SentryOptions come from
        // the bundle.
        spanManager = new FileIOSpanManager(
                data.span == null ? null : data.span.span, data.file, data.options.options);
    }

    @Override
    public void write(int b) throws IOException {
        // Each lambda returns the bytes written: 1 here, b.length for a whole array and len for a
        // slice, so write(buf, 4, 10) reports 10.
        spanManager.performIO(() -> {
            delegate.write(b);
            return 1;
        });
    }

    @Override
    public void write(byte[] b) throws IOException {
        spanManager.performIO(() -> {
            delegate.write(b);
            return b.length;
        });
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        spanManager.performIO(() -> {
            delegate.write(b, off, len);
            return len;
        });
    }

    @Override
    public void close() throws IOException {
        // Closing goes through the manager with the delegate instead of super.close().
        spanManager.finish(delegate);
    }
}
