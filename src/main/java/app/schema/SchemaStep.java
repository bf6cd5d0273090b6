/*
 * Contract for one schema step: run issues its statements on database.
 */
package app.schema;

import android.database.sqlite.SQLiteDatabase;

public interface SchemaStep {

    void run(final SQLiteDatabase database);
}
