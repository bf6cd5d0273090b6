package a0;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;

/** Kotlin's File.writeBytes under the name the code calls: e replaces a file's content. */
public final class b_2 {
    private b_2() {
    }

    public static void e(File file, byte[] bytes) throws IOException {
        FilesKt.writeBytes(file, bytes);
    }
}
