// Stand-in for LitePal's org.litepal.crud.LitePalSupport (the LitePal ORM is not served by the
// registry): the base class of the app's table models. save() inserts the object as a row, or
// updates the row it was loaded from or saved to; delete() removes that row.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Row id of this object; 0 while it is not stored. */
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Inserts the object, or updates its row when it was loaded or saved before. Returns false
     * when the database refused the row (for example a repeated value in a unique column).
     */
    public boolean save() {
        try {
            LitePal.Table table = LitePal.table(getClass());
            ContentValues values = table.toValues(this);
            if (isSaved() && table.update(values, "id = ?", String.valueOf(baseObjId)) > 0) {
                return true;
            }
            long id = table.insert(values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Deletes this object's row. Returns the number of rows deleted (0 if it was not stored). */
    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int count = LitePal.table(getClass()).delete("id = ?", String.valueOf(baseObjId));
        baseObjId = 0;
        return count;
    }

    /**
     * Writes this object's values into every row matching the conditions: the first element is
     * the where clause, the rest are its arguments. With no conditions every row is updated.
     */
    public int updateAll(String... conditions) {
        LitePal.Table table = LitePal.table(getClass());
        ContentValues values = table.toValues(this);
        return LitePal.updateAll(getClass(), values, conditions);
    }
}
