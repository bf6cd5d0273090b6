package io.sentry.instrumentation.file;

import io.sentry.ISpan;
import io.sentry.SentryOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * SentryFileInputStream under the name the code reads through: every read goes to the open stream
 * inside Sentry's file span, which close finishes.
 */
public final class j_2 extends FileInputStream {
    private final FileInputStream delegate;
    private final FileIOSpanManager spanManager;

    j_2(File file, ISpan span, FileInputStream delegate, SentryOptions options) throws IOException {
        super(delegate.getFD());
        this.delegate = delegate;
        spanManager = new FileIOSpanManager(span, file, options);
    }

    @Override
    public int read() throws IOException {
        int[] value = new int[1];
        spanManager.performIO(() -> {
            value[0] = delegate.read();
            return value[0] == -1 ? 0 : 1;
        });
        return value[0];
    }

    @Override
    public int read(byte[] b) throws IOException {
        return spanManager.performIO(() -> delegate.read(b));
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return spanManager.performIO(() -> delegate.read(b, off, len));
    }

    @Override
    public long skip(long n) throws IOException {
        return spanManager.performIO(() -> delegate.skip(n));
    }

    @Override
    public void close() throws IOException {
        spanManager.finish(delegate);
    }
}
