/*
 * Runs a compiled Room query against the database and returns the cursor straight from it; the
 * caller reads that cursor and closes it.
 */
package dbutil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Queries for the generated Room DAOs, through Room's DBUtil (no copied cursor, no cancellation).
 */
public final class DbQuery {

    private DbQuery() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
