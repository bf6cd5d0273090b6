package io.sentry.instrumentation.file;

import io.sentry.IHub;
import io.sentry.Sentry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** SentryFileInputStream.Factory under the name the code calls: a traces reads from an open file. */
public final class i_2 {
    private i_2() {
    }

    public static j_2 a(FileInputStream delegate, File file) throws IOException {
        IHub hub = Sentry.getCurrentHub();
        return new j_2(file, FileIOSpanManager.startSpan(hub, "file.read"), delegate, hub.getOptions());
    }
}
