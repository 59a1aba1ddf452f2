package com.selvabex.saas.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.generated.LiveDaoImpl
import app.data.generated.SeriesDao
import app.data.generated.MovieDao
import dao.WatchHistoryDao
import dao.ItemSettingsDao

/**
 * The app's Room database: eight tables (schema in WrapperHolder.createTables), implemented by
 * AppDatabase_Impl, which Room.databaseBuilder finds by name. No annotation processor runs.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val liveDao: LiveDaoImpl
    abstract val movieDao: MovieDao
    abstract val seriesDao: SeriesDao
    abstract val itemSettingsDao: ItemSettingsDao
    abstract val watchHistoryDao: WatchHistoryDao

    abstract fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*>

    @Suppress("UNCHECKED_CAST")
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>
    ): List<Migration> = createAutoMigrations(LinkedHashMap(autoMigrationSpecs)) as List<Migration>

    override fun clearAllTables() = runInTransaction(Runnable {
        for (table in TABLES) openHelper.writableDatabase.execSQL("DELETE FROM `$table`")
    })

    /** What the open-helper delegate's onOpen does: keep the open database and start the invalidation tracker. */
    fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    companion object {
        @JvmField
        val TABLES = listOf(
            "live_table", "liveCat_table", "movie_table", "movie_Cat_table", "series_table", "seriesCat_table",
            "item_settings_table", "watch_history_table"
        )

        /** Opens the database file; call once per process. */
        @JvmStatic
        fun build(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "app_data.db").build()
    }
}
