/*
 * Reads dictionary data from a Room database through five lookups: one word row by id, word rows
 * by case-insensitive text, and the meaning, sentence and symbol rows linked to a word id. Every
 * method follows the same order. It acquires a pooled RoomSQLiteQuery, binds the single argument,
 * asserts no suspending transaction is open, and runs the query through DbQuery.query. It then
 * resolves column indices by name, maps rows into entity objects, and finally closes the cursor
 * and releases the query. Every query skips rows whose showStatus is not 1.
 */
package com.dordeza.tuwa.data.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dordeza.tuwa.data.room.entity.STWordMeanRelation;
import com.dordeza.tuwa.data.room.entity.STWordMeanSentenceRelation;
import com.dordeza.tuwa.data.room.entity.STWordRepo;
import com.dordeza.tuwa.data.room.entity.STWordSymbolRelation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cursorutil.CursorColumns;

import dbutil.DbQuery;

public final class STWordRepoDao_Impl implements STWordRepoDao {
    /**
     * Database every query runs against; supplied by the caller and held for this object's
     * lifetime, never closed here.
     */
    private final RoomDatabase database;

    public STWordRepoDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Returns an empty list, since every column here is read directly as an int or a String and no
     * type converter is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the STWordRepo with the given id, or null when no row has that id or its showStatus
     * is not 1.
     */
    @Override
    public STWordRepo queryWord(int wordId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from STWordRepo where showStatus = 1 and id = ?", 1);
        query.bindLong(1, wordId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQuery.query(this.database, query);
        try {
            // Indices are looked up by column name rather than assumed from position, so the
            // mapping does not depend on the table's column order matching the constructor's
            // argument order.
            int idColumn = CursorColumns.columnIndex(cursor, "id");
            int typeColumn = CursorColumns.columnIndex(cursor, "type");
            int wordColumn = CursorColumns.columnIndex(cursor, "word");
            int prefixColumn = CursorColumns.columnIndex(cursor, "prefix");
            int showStatusColumn = CursorColumns.columnIndex(cursor, "showStatus");
            STWordRepo repo = null;
            // Only the first row is read; any further rows returned by the query are ignored.
            if (cursor.moveToFirst()) {
                // Text columns are checked with isNull first so a SQL NULL becomes a Java null
                // field.
                repo = new STWordRepo(cursor.getInt(idColumn), cursor.getInt(typeColumn), cursor.isNull(wordColumn) ? null : cursor.getString(wordColumn), cursor.isNull(prefixColumn) ? null : cursor.getString(prefixColumn), cursor.getInt(showStatusColumn));
            }
            return repo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns visible rows whose word matches ignoring ASCII letter case, so "Apple" finds a row
     * stored as "apple"; the result is an empty list, never null, when nothing matches.
     */
    @Override
    public List<STWordRepo> queryWordList(String word) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from STWordRepo where showStatus = 1 and word = ? COLLATE NOCASE", 1);
        // A null argument binds SQL NULL, and since word = NULL is never true in SQL the call then
        // returns an empty list.
        if (word == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, word);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQuery.query(this.database, query);
        try {
            int idColumn = CursorColumns.columnIndex(cursor, "id");
            int typeColumn = CursorColumns.columnIndex(cursor, "type");
            int wordColumn = CursorColumns.columnIndex(cursor, "word");
            int prefixColumn = CursorColumns.columnIndex(cursor, "prefix");
            int showStatusColumn = CursorColumns.columnIndex(cursor, "showStatus");
            // Pre-sized to the row count so the list never has to grow while rows are added.
            ArrayList result = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, the first
            // included.
            while (cursor.moveToNext()) {
                result.add(new STWordRepo(cursor.getInt(idColumn), cursor.getInt(typeColumn), cursor.isNull(wordColumn) ? null : cursor.getString(wordColumn), cursor.isNull(prefixColumn) ? null : cursor.getString(prefixColumn), cursor.getInt(showStatusColumn)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns every visible meaning row whose wordId equals the argument; an unknown id yields an
     * empty list.
     */
    @Override
    public List<STWordMeanRelation> queryWordMean(int wordId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from STWordMeanRelation where showStatus = 1 and wordId = ?", 1);
        query.bindLong(1, wordId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQuery.query(this.database, query);
        try {
            int idColumn = CursorColumns.columnIndex(cursor, "id");
            int wordIdColumn = CursorColumns.columnIndex(cursor, "wordId");
            int propertyColumn = CursorColumns.columnIndex(cursor, "property");
            int meanColumn = CursorColumns.columnIndex(cursor, "mean");
            int soundUrlColumn = CursorColumns.columnIndex(cursor, "soundUrl");
            int showStatusColumn = CursorColumns.columnIndex(cursor, "showStatus");
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new STWordMeanRelation(cursor.getInt(idColumn), cursor.getInt(wordIdColumn), cursor.isNull(propertyColumn) ? null : cursor.getString(propertyColumn), cursor.isNull(meanColumn) ? null : cursor.getString(meanColumn), cursor.isNull(soundUrlColumn) ? null : cursor.getString(soundUrlColumn), cursor.getInt(showStatusColumn)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns visible sentence rows for the word id, each holding an int meanId plus en and ch
     * content and sound URL columns, any of which may be null.
     */
    @Override
    public List<STWordMeanSentenceRelation> queryWordSentence(int wordId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from STWordMeanSentenceRelation where showStatus = 1 and wordId = ?", 1);
        query.bindLong(1, wordId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQuery.query(this.database, query);
        try {
            int idColumn = CursorColumns.columnIndex(cursor, "id");
            int wordIdColumn = CursorColumns.columnIndex(cursor, "wordId");
            int meanIdColumn = CursorColumns.columnIndex(cursor, "meanId");
            int enContentColumn = CursorColumns.columnIndex(cursor, "enContent");
            int chContentColumn = CursorColumns.columnIndex(cursor, "chContent");
            int enSoundUrlColumn = CursorColumns.columnIndex(cursor, "enSoundUrl");
            int chSoundUrlColumn = CursorColumns.columnIndex(cursor, "chSoundUrl");
            int showStatusColumn = CursorColumns.columnIndex(cursor, "showStatus");
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new STWordMeanSentenceRelation(cursor.getInt(idColumn), cursor.getInt(wordIdColumn), cursor.getInt(meanIdColumn), cursor.isNull(enContentColumn) ? null : cursor.getString(enContentColumn), cursor.isNull(chContentColumn) ? null : cursor.getString(chContentColumn), cursor.isNull(enSoundUrlColumn) ? null : cursor.getString(enSoundUrlColumn), cursor.isNull(chSoundUrlColumn) ? null : cursor.getString(chSoundUrlColumn), cursor.getInt(showStatusColumn)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns visible symbol rows for the word id; type is read as an int while symbol and
     * soundUrl may be null.
     */
    @Override
    public List<STWordSymbolRelation> queryWordSymbol(int wordId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from STWordSymbolRelation where showStatus = 1 and wordId = ?", 1);
        query.bindLong(1, wordId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQuery.query(this.database, query);
        try {
            int idColumn = CursorColumns.columnIndex(cursor, "id");
            int wordIdColumn = CursorColumns.columnIndex(cursor, "wordId");
            int typeColumn = CursorColumns.columnIndex(cursor, "type");
            int symbolColumn = CursorColumns.columnIndex(cursor, "symbol");
            int soundUrlColumn = CursorColumns.columnIndex(cursor, "soundUrl");
            int showStatusColumn = CursorColumns.columnIndex(cursor, "showStatus");
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new STWordSymbolRelation(cursor.getInt(idColumn), cursor.getInt(wordIdColumn), cursor.getInt(typeColumn), cursor.isNull(symbolColumn) ? null : cursor.getString(symbolColumn), cursor.isNull(soundUrlColumn) ? null : cursor.getString(soundUrlColumn), cursor.getInt(showStatusColumn)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
