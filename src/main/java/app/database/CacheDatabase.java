package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The earlier support store's main database: one key-value table. SessionStore reads it once, when
 * it moves the earlier store's data into the current one.
 */
public final class CacheDatabase extends SQLiteOpenHelper {
    public static final String TABLE = "key_value_store";

    /**
     * name is the one AppInitializer builds and checks on disk before the move.
     */
    public CacheDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
