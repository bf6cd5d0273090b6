package app.files;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtils {
    /**
     * Deletes the file or the whole directory tree at path. A missing path is left as it is.
     */
    public static void delete(String path) {
        deleteTree(new File(path));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /**
     * The whole file as UTF-8 text, or "" when it is missing or can't be read.
     */
    public static String readText(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
