package io.sentry.util;

import java.io.File;

/** Sentry's FileUtils under the name the code calls: a deletes a file or folder with its content. */
public final class b_2 {
    private b_2() {
    }

    public static boolean a(File file) {
        return FileUtils.deleteRecursively(file);
    }
}
