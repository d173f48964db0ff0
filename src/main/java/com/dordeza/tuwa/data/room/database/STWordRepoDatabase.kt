package com.dordeza.tuwa.data.room.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.room.dao.STWordRepoDao
import com.dordeza.tuwa.data.room.entity.STWordMeanRelation
import com.dordeza.tuwa.data.room.entity.STWordMeanSentenceRelation
import com.dordeza.tuwa.data.room.entity.STWordRepo
import com.dordeza.tuwa.data.room.entity.STWordSymbolRelation

@Database(
    version = 4,
    entities = [STWordMeanRelation::class, STWordSymbolRelation::class, STWordMeanSentenceRelation::class, STWordRepo::class],
    exportSchema = false
)
abstract class STWordRepoDatabase : RoomDatabase() {
    abstract fun wordDao(): STWordRepoDao

    companion object {
        /**
         * The on-disk file name. It is declared before instance so it is set when the builder reads
         * it, and reassigning it later does not affect the open database.
         */
        var WORD_DB_NAME: String = "WordRepo.sqlite"
        /**
         * Built once, the first time the companion is touched. The word library that ships in
         * res/raw/word_repo.sql fills the tables when the file is created. Because there are no
         * migrations, a stored version other than 4 is recreated and filled again.
         */
        var instance: STWordRepoDatabase =
            Room.databaseBuilder(STUtil.getAppContext(), STWordRepoDatabase::class.java, WORD_DB_NAME)
                .addCallback(object : RoomDatabase.Callback() {
                    private var refill = false

                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        LogUtil.d("onCreate: WordRepo.db")
                        loadWordRepo(db)
                    }

                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                        super.onDestructiveMigration(db)
                        refill = true
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        if (refill) {
                            refill = false
                            db.beginTransaction()
                            try {
                                loadWordRepo(db)
                                db.setTransactionSuccessful()
                            } finally {
                                db.endTransaction()
                            }
                        }
                    }

                    private fun loadWordRepo(db: SupportSQLiteDatabase) {
                        // One INSERT a line; lines starting with -- are comments.
                        STUtil.getAppContext().resources.openRawResource(R.raw.word_repo).bufferedReader()
                            .useLines { lines -> lines.filter { it.isNotBlank() && !it.startsWith("--") }.forEach { db.execSQL(it) } }
                    }
                })
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
    }
}
