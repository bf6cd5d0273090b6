package app.store;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.CacheDatabase;
import app.net.Logger;
import app.prefs2.JsonPrefs;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Moves the earlier support store (the databases behind primaryDbHelper and secondaryDbHelper,
 * which AppInitializer opens) into the current preference store, step by step, and records how
 * each step went. AppInitializer runs the steps under this object's lock and retries them.
 */
public final class SessionStore {
    public final Context context;
    public final JsonPrefs backend;
    public final SharedPreferences prefs;
    public final Logger logger = new Logger();
    public SQLiteOpenHelper primaryDbHelper;
    public SQLiteOpenHelper secondaryDbHelper;
    /**
     * Migration passes run so far in this process.
     */
    public int counter;
    /**
     * The outcome of each step of the latest pass, by the key it was registered under.
     */
    public final Map<String, Boolean> results = new LinkedHashMap<>();

    public SessionStore(Context context, JsonPrefs backend) {
        this.context = context;
        this.backend = backend;
        this.prefs = (SharedPreferences) backend.store.source;
    }

    public final boolean databaseExists(String name) {
        return context.getDatabasePath(name).exists();
    }

    /**
     * Opens both databases for writing, which creates their table where it is missing.
     */
    public final boolean ensureMigrated() {
        try {
            primaryDbHelper.getWritableDatabase();
            secondaryDbHelper.getWritableDatabase();
            return true;
        } catch (Exception e) {
            logger.a("Opening the earlier store failed", e);
            return false;
        }
    }

    /**
     * Copies into the main database every entry it lacks from the backup one.
     */
    public final boolean restoreRecords() {
        try {
            SQLiteDatabase source = secondaryDbHelper.getReadableDatabase();
            SQLiteDatabase target = primaryDbHelper.getWritableDatabase();
            try (Cursor rows = source.query(CacheDatabase.TABLE, new String[]{"key", "value"}, null, null, null, null, null)) {
                while (rows.moveToNext()) {
                    ContentValues values = new ContentValues();
                    values.put("key", rows.getString(0));
                    values.put("value", rows.getString(1));
                    target.insertWithOnConflict(CacheDatabase.TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
            return true;
        } catch (Exception e) {
            logger.a("Restoring the earlier store's backup failed", e);
            return false;
        }
    }

    /**
     * Writes every entry of the main database into the current store; an entry already there is
     * kept.
     */
    public final boolean migrateRows() {
        try {
            SQLiteDatabase source = primaryDbHelper.getReadableDatabase();
            try (Cursor rows = source.query(CacheDatabase.TABLE, new String[]{"key", "value"}, null, null, null, null, null)) {
                while (rows.moveToNext()) {
                    String key = rows.getString(0);
                    if (key != null && !prefs.contains(key)) {
                        backend.putString(key, rows.getString(1));
                    }
                }
            }
            return true;
        } catch (Exception e) {
            logger.a("Moving the earlier store's entries failed", e);
            return false;
        }
    }

    public final void saveFlag(String key, boolean done) {
        prefs.edit().putBoolean(key, done).commit();
    }

    public final void registerKey(String key, boolean done) {
        results.put(key, done);
    }

    public final void logStatus(int result) {
        logger.a("Earlier store migration ended with " + result + " after " + counter + " passes", null);
    }

    /**
     * Keeps the outcome, the number of passes and each step's result as one JSON text.
     */
    public final void saveDiagnostics(int result) {
        try {
            JSONObject diagnostics = new JSONObject();
            diagnostics.put("result", result);
            diagnostics.put("passes", counter);
            diagnostics.put("steps", new JSONObject(results));
            prefs.edit().putString("store_migration", diagnostics.toString()).commit();
        } catch (Exception e) {
            logger.a("Saving the migration outcome failed", e);
        }
    }
}
