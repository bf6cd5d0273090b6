package io.sentry.instrumentation.file;

import io.sentry.IHub;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.r0_2;
import io.sentry.w4_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** SentryFileOutputStream.Factory under the name the code calls: a traces writes to an open file. */
public final class n_2 {
    private n_2() {
    }

    public static o_2 a(FileOutputStream delegate, File file) throws IOException {
        IHub hub = Sentry.getCurrentHub();
        ISpan span = FileIOSpanManager.startSpan(hub, "file.write");
        return new o_2(new d_2(file, span == null ? null : new r0_2(span), delegate,
                new w4_2(hub.getOptions())));
    }
}
