package z;

import android.content.Context;

import java.io.File;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name the code calls. */
public class j_2 {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static File getNoBackupFilesDir(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
