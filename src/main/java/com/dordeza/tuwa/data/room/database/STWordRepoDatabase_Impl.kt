/*
 * Supplies the concrete database behind STWordRepoDatabase: it creates, drops and checks the four
 * word tables and hands out a single DAO. When the file is opened, RoomOpenHelper uses the
 * delegate below in one of three ways: it creates the tables for a new file, drops and recreates
 * them when the stored version is not 4, or validates the existing layout. Each step forwards to
 * the callbacks registered on the builder, and those callbacks load the bundled word list after
 * creation, or in onOpen after a drop. The invalidation tracker watches the same four tables, and
 * clearAllTables empties them with the child tables first.
 */
package com.dordeza.tuwa.data.room.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.DBUtil.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.dordeza.tuwa.data.room.dao.STWordRepoDao
import com.dordeza.tuwa.data.room.dao.STWordRepoDao_Impl
import java.util.Arrays

@Suppress("UNCHECKED_CAST")
internal class STWordRepoDatabase_Impl : STWordRepoDatabase() {
    /**
     * Cached DAO, written once under the lock in wordDao. Being volatile, the unlocked null check
     * there sees a fully built instance.
     */
    @Volatile
    private var _sTWordRepoDao: STWordRepoDao? = null
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 4 here must match the @Database version. The first hash string must equal the
        // one written into room_master_table by createAllTables, since RoomOpenHelper compares the
        // stored hash when it opens the file.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(
            config, object : RoomOpenHelper.Delegate(4) {
                // Runs on a new file or after dropAllTables. Every column is NOT NULL, and id is
                // the only primary key in each table. The master-table row lets a later open
                // detect a schema change.
                override fun createAllTables(_db: SupportSQLiteDatabase) {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `STWordRepo` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `word` TEXT NOT NULL, `prefix` TEXT NOT NULL, `showStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `STWordMeanRelation` (`id` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `property` TEXT NOT NULL, `mean` TEXT NOT NULL, `soundUrl` TEXT NOT NULL, `showStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `STWordSymbolRelation` (`id` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `symbol` TEXT NOT NULL, `soundUrl` TEXT NOT NULL, `showStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `STWordMeanSentenceRelation` (`id` INTEGER NOT NULL, `wordId` INTEGER NOT NULL, `meanId` INTEGER NOT NULL, `enContent` TEXT NOT NULL, `chContent` TEXT NOT NULL, `enSoundUrl` TEXT NOT NULL, `chSoundUrl` TEXT NOT NULL, `showStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, even when
                    // the tables are recreated.
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa90bf9354fe58cc19911d606da5b1b5')")
                }

                // Drops only the four entity tables and not room_master_table, whose row
                // createAllTables then replaces.
                override fun dropAllTables(_db: SupportSQLiteDatabase) {
                    _db.execSQL("DROP TABLE IF EXISTS `STWordRepo`")
                    _db.execSQL("DROP TABLE IF EXISTS `STWordMeanRelation`")
                    _db.execSQL("DROP TABLE IF EXISTS `STWordSymbolRelation`")
                    _db.execSQL("DROP TABLE IF EXISTS `STWordMeanSentenceRelation`")
                    // This notifies the builder's callbacks after the drop. The callback added in
                    // STWordRepoDatabase sets its refill flag here, and its onOpen later reloads
                    // the word list into the empty tables.
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onDestructiveMigration(_db)
                        }
                    }
                }

                // This is called after createAllTables, so the callback's INSERT lines find the
                // tables already in place.
                override fun onCreate(_db: SupportSQLiteDatabase) {
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onCreate(_db)
                        }
                    }
                }

                override fun onOpen(_db: SupportSQLiteDatabase) {
                    // The connection is stored and the tracker initialised before the callbacks
                    // run, so any refill they do goes through a database that is already fully set
                    // up.
                    this@STWordRepoDatabase_Impl.mDatabase = _db
                    internalInitInvalidationTracker(_db)
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onOpen(_db)
                        }
                    }
                }

                // Clears any FTS sync triggers before a migration step runs.
                override fun onPreMigrate(_db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(_db)
                }

                override fun onPostMigrate(_db: SupportSQLiteDatabase) {}
                // The check runs table by table in a fixed order and returns at the first table
                // whose layout differs. Only when all four match is the result true.
                override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // The capacity equals the column count, which is 5.
                    val _columnsSTWordRepo: MutableMap<String, TableInfo.Column> = HashMap(5)
                    // The arguments are name, SQL type, notNull, position in the primary key (1 =
                    // first key column, 0 = not a key), default value, and where the definition
                    // came from.
                    _columnsSTWordRepo["id"] =
                        Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordRepo["type"] =
                        Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordRepo["word"] =
                        Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordRepo["prefix"] =
                        Column("prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordRepo["showStatus"] = Column(
                        "showStatus",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    // No foreign keys or indices are declared, so the expected table info carries
                    // empty sets for both.
                    val _foreignKeysSTWordRepo: MutableSet<ForeignKey> = HashSet(0)
                    val _indicesSTWordRepo: MutableSet<Index> = HashSet(0)
                    val _infoSTWordRepo = TableInfo(
                        "STWordRepo",
                        _columnsSTWordRepo,
                        _foreignKeysSTWordRepo,
                        _indicesSTWordRepo
                    )
                    // This reads the table's actual layout from the open file through SQLite's
                    // table metadata.
                    val _existingSTWordRepo =
                        read(_db, "STWordRepo")
                    // Example: if word were nullable in the file, the expected notNull=true would
                    // not equal the one found. The result is then false, and the message shows
                    // both layouts under the entity's class name.
                    if (!_infoSTWordRepo.equals(_existingSTWordRepo)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "STWordRepo(com.dordeza.tuwa.data.room.entity.STWordRepo).\n"
                                    + " Expected:\n" + _infoSTWordRepo + "\n"
                                    + " Found:\n" + _existingSTWordRepo
                        )
                    }
                    // This repeats the same pattern for the meanings table, with six columns.
                    val _columnsSTWordMeanRelation: MutableMap<String, TableInfo.Column> = HashMap(6)
                    _columnsSTWordMeanRelation["id"] =
                        Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordMeanRelation["wordId"] =
                        Column("wordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordMeanRelation["property"] =
                        Column("property", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordMeanRelation["mean"] =
                        Column("mean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordMeanRelation["soundUrl"] =
                        Column("soundUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordMeanRelation["showStatus"] = Column(
                        "showStatus",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    val _foreignKeysSTWordMeanRelation: MutableSet<ForeignKey> = HashSet(0)
                    val _indicesSTWordMeanRelation: MutableSet<Index> = HashSet(0)
                    val _infoSTWordMeanRelation = TableInfo(
                        "STWordMeanRelation",
                        _columnsSTWordMeanRelation,
                        _foreignKeysSTWordMeanRelation,
                        _indicesSTWordMeanRelation
                    )
                    // This reads the actual layout of STWordMeanRelation from the file.
                    val _existingSTWordMeanRelation =
                        read(_db, "STWordMeanRelation")
                    // A mismatch here stops validation before the symbols and sentences tables are
                    // checked.
                    if (!_infoSTWordMeanRelation.equals(_existingSTWordMeanRelation)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "STWordMeanRelation(com.dordeza.tuwa.data.room.entity.STWordMeanRelation).\n"
                                    + " Expected:\n" + _infoSTWordMeanRelation + "\n"
                                    + " Found:\n" + _existingSTWordMeanRelation
                        )
                    }
                    // The same check is made for the symbols table, with six columns.
                    val _columnsSTWordSymbolRelation: MutableMap<String, TableInfo.Column> = HashMap(6)
                    _columnsSTWordSymbolRelation["id"] =
                        Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordSymbolRelation["wordId"] =
                        Column("wordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordSymbolRelation["type"] = Column(
                        "type",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSTWordSymbolRelation["symbol"] = Column(
                        "symbol",
                        "TEXT",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSTWordSymbolRelation["soundUrl"] =
                        Column("soundUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordSymbolRelation["showStatus"] = Column(
                        "showStatus",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    val _foreignKeysSTWordSymbolRelation: MutableSet<ForeignKey> = HashSet(0)
                    val _indicesSTWordSymbolRelation: MutableSet<Index> = HashSet(0)
                    val _infoSTWordSymbolRelation = TableInfo(
                        "STWordSymbolRelation",
                        _columnsSTWordSymbolRelation,
                        _foreignKeysSTWordSymbolRelation,
                        _indicesSTWordSymbolRelation
                    )
                    val _existingSTWordSymbolRelation =
                        read(_db, "STWordSymbolRelation")
                    if (!_infoSTWordSymbolRelation.equals(_existingSTWordSymbolRelation)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "STWordSymbolRelation(com.dordeza.tuwa.data.room.entity.STWordSymbolRelation).\n"
                                    + " Expected:\n" + _infoSTWordSymbolRelation + "\n"
                                    + " Found:\n" + _existingSTWordSymbolRelation
                        )
                    }
                    // The sentences table has eight columns: three integer ids, four text fields
                    // and showStatus.
                    val _columnsSTWordMeanSentenceRelation: MutableMap<String, TableInfo.Column> =
                        HashMap(8)
                    _columnsSTWordMeanSentenceRelation["id"] =
                        Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                    _columnsSTWordMeanSentenceRelation["wordId"] = Column(
                        "wordId",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSTWordMeanSentenceRelation["meanId"] = Column(
                        "meanId",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSTWordMeanSentenceRelation["enContent"] = Column(
                        "enContent",
                        "TEXT",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSTWordMeanSentenceRelation["chContent"] = Column(
                        "chContent",
                        "TEXT",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSTWordMeanSentenceRelation["enSoundUrl"] = Column(
                        "enSoundUrl",
                        "TEXT",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSTWordMeanSentenceRelation["chSoundUrl"] = Column(
                        "chSoundUrl",
                        "TEXT",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    _columnsSTWordMeanSentenceRelation["showStatus"] = Column(
                        "showStatus",
                        "INTEGER",
                        true,
                        0,
                        null,
                        TableInfo.CREATED_FROM_ENTITY
                    )
                    // As with the other tables, no foreign keys are expected.
                    val _foreignKeysSTWordMeanSentenceRelation: MutableSet<ForeignKey> =
                        HashSet(0)
                    val _indicesSTWordMeanSentenceRelation: MutableSet<Index> = HashSet(0)
                    val _infoSTWordMeanSentenceRelation = TableInfo(
                        "STWordMeanSentenceRelation",
                        _columnsSTWordMeanSentenceRelation,
                        _foreignKeysSTWordMeanSentenceRelation,
                        _indicesSTWordMeanSentenceRelation
                    )
                    val _existingSTWordMeanSentenceRelation =
                        read(_db, "STWordMeanSentenceRelation")
                    // This is the last table checked, so passing it leads straight to the
                    // successful result.
                    if (!_infoSTWordMeanSentenceRelation.equals(_existingSTWordMeanSentenceRelation)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "STWordMeanSentenceRelation(com.dordeza.tuwa.data.room.entity.STWordMeanSentenceRelation).\n"
                                    + " Expected:\n" + _infoSTWordMeanSentenceRelation + "\n"
                                    + " Found:\n" + _existingSTWordMeanSentenceRelation
                        )
                    }
                    // A null message means validation passed.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            }, "aa90bf9354fe58cc19911d606da5b1b5", "c4cb2c2dfabb8b65c71ad11d8e6deedd"
        )
        // The file name comes from the builder configuration, which is WORD_DB_NAME. The callback
        // above drives creation, upgrade and open.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        // The factory chosen on the builder (Room's default unless replaced) builds the helper
        // that actually opens the SQLite file.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Observers of any of the four tables are told when those tables change. There are no shadow
     * tables or views to map.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
            "STWordRepo",
            "STWordMeanRelation",
            "STWordSymbolRelation",
            "STWordMeanSentenceRelation")
    }

    /**
     * This empties all four tables in one transaction, then shrinks the file.
     */
    override fun clearAllTables() {
        // This throws on the main thread unless the builder allowed main-thread queries, as
        // STWordRepoDatabase does.
        super.assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Foreign-key checks are postponed to commit, so the delete order cannot fail partway
            // through.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // The three relation tables are emptied before STWordRepo, which their wordId values
            // refer to.
            _db.execSQL("DELETE FROM `STWordMeanRelation`")
            _db.execSQL("DELETE FROM `STWordSymbolRelation`")
            _db.execSQL("DELETE FROM `STWordMeanSentenceRelation`")
            _db.execSQL("DELETE FROM `STWordRepo`")
            super.setTransactionSuccessful()
        } finally {
            // This runs even if a DELETE throws, so the transaction is never left open.
            super.endTransaction()
            // A full WAL checkpoint writes the freed pages back into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still active.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * This maps the DAO class to the converter classes it needs. Room checks that these were
     * supplied to the builder.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap[STWordRepoDao::class.java] = STWordRepoDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    /**
     * Double-checked locking: after the first call, the same DAO is returned without taking the
     * lock.
     */
    override fun wordDao(): STWordRepoDao {
        if (_sTWordRepoDao != null) {
            return _sTWordRepoDao!!
        } else {
            synchronized(this) {
                // This is checked again under the lock, so two threads arriving together still
                // create only one instance.
                if (_sTWordRepoDao == null) {
                    _sTWordRepoDao = STWordRepoDao_Impl(this)
                }
                return _sTWordRepoDao!!
            }
        }
    }
}
