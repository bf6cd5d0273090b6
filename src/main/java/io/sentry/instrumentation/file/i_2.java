package io.sentry.instrumentation.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/** The app's name for SentryFileInputStream.Factory: hands on to it. */
public final class i_2 {
    private i_2() {}

    public static j_2 a(FileInputStream delegate, File file) throws FileNotFoundException {
        return new j_2(SentryFileInputStream.Factory.create(delegate, file));
    }
}
