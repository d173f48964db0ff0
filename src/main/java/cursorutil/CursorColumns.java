/*
 * Resolves a named column of a query cursor to its index, so a DAO reads fields by index and an
 * absent or misspelt column fails at once.
 */
package cursorutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Column lookups for the generated Room DAOs, through Room's CursorUtil.
 */
public final class CursorColumns {

    private CursorColumns() {
    }

    /** The column's index; a missing column throws IllegalArgumentException. */
    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
