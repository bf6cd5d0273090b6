package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The earlier support store's backup database, the same key-value table as CacheDatabase. Entries
 * missing from the main database are restored from here before the move.
 */
public final class BackupDatabase extends SQLiteOpenHelper {
    public static final String NAME = "support_store_backup.db";

    public BackupDatabase(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CacheDatabase.TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
