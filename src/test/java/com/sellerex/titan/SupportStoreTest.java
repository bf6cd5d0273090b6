package com.sellerex.titan;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import app.cache.CacheManager;
import app.database.CacheDatabase;
import app.helpshift.launch.AppInitializer;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The support core's start moves the earlier store's entries into the current one. */
@RunWith(RobolectricTestRunner.class)
public class SupportStoreTest {
    /**
     * The earlier store lies on disk under the name the initializer checks (the first database
     * name asked for); the move opens that database and reads its entry.
     */
    @Test
    public void theMoveReadsTheDatabaseTheInitializerFound() {
        Application app = RuntimeEnvironment.getApplication();
        ContextWrapper context = new ContextWrapper(app) {
            boolean written;

            @Override
            public File getDatabasePath(String name) {
                File path = super.getDatabasePath(name);
                if (!written) {
                    written = true;
                    SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
                    db.execSQL("CREATE TABLE " + CacheDatabase.TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
                    ContentValues row = new ContentValues();
                    row.put("key", "earlier-key");
                    row.put("value", "earlier-value");
                    db.insert(CacheDatabase.TABLE, null, row);
                    db.close();
                }
                return path;
            }
        };
        CacheManager manager = new CacheManager(context);

        new AppInitializer(manager, app, new HashMap()).run();

        assertEquals("earlier-value", manager.backend.getString("earlier-key"));
    }
}
