/*
 * Tests the Room database: the schema's identity hash and its validation on open, that validation
 * catches a table whose shape differs, and the order and replace rules of the live channel and
 * category DAO. Each test builds the database through AppDatabase.build and closes it afterwards.
 * The first test swaps db for a reopened instance, which is why db is a var.
 */
package com.selvabex.saas.data.db

import android.os.CancellationSignal
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.compat.WrapperHolder
import app.data.generated.QueryListTask
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.selvabex.saas.data.db.entities.LiveCategoryEntity
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private var db = AppDatabase.build(context)

    @After
    fun close() = db.close()

    private fun channel(streamId: Long, order: Int, favorite: Int = 0) =
        LiveChannelEntity(streamId, displayName = "ch$streamId", categoryId = 1, viewOrder = order, isFavorite = favorite)

    @Test
    fun schemaIsCreatedAndValidatedOnOpen() {
        val sqlite = db.openHelper.writableDatabase
        // Room keeps the identity hash of the schema the file was created with in its master
        // table, in the row with id 42.
        sqlite.query("SELECT identity_hash FROM room_master_table WHERE id = 42").use {
            it.moveToFirst()
            assertEquals("79ca3ccf2049e5819eb7f5cf1b118033", it.getString(0))
        }
        assertTrue(WrapperHolder.validateDatabase(sqlite).isValid)

        // reopening the file checks the stored identity hash again
        db.close()
        // Building again on the same file makes Room compare the stored hash with the expected one
        // as it opens.
        db = AppDatabase.build(context)
        assertTrue(db.openHelper.writableDatabase.isOpen)
    }

    @Test
    fun validationReportsATableThatDiffers() {
        // An in-memory helper (null name) with empty callbacks, so only the tables made below
        // exist.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: androidx.sqlite.db.SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )
        val sqlite = helper.writableDatabase
        // Creates the expected tables, then one is replaced by a version without its primary key.
        WrapperHolder.createTables(sqlite)
        sqlite.execSQL("DROP TABLE watch_history_table")
        // the composite primary key is missing
        sqlite.execSQL("CREATE TABLE watch_history_table (entityId TEXT NOT NULL, origin TEXT NOT NULL, positionMs INTEGER NOT NULL, durationMs INTEGER NOT NULL, updatedAt INTEGER NOT NULL)")
        val result = WrapperHolder.validateDatabase(sqlite)
        assertFalse(result.isValid)
        // The message starts with the mismatched table's name and its entity class.
        assertTrue(result.expectedFoundMsg!!.startsWith("watch_history_table(com.selvabex.saas.data.db.entities.WatchHistoryEntity)"))
        helper.close()
    }

    @Test
    fun channelsAndCategoriesAreReadBackInTheirOrder() = runBlocking {
        val live = db.liveDao
        live.insertCategories(arrayListOf(LiveCategoryEntity("a", viewOrder = "10"), LiveCategoryEntity("b", viewOrder = "2"), LiveCategoryEntity("c", viewOrder = "x")))
        // Casting viewOrder to an integer gives a numeric order; the raw text breaks ties.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM liveCat_table ORDER BY CAST(viewOrder AS INTEGER) ASC, viewOrder ASC", 0)
        val categories = CoroutinesRoom.execute(db, false, CancellationSignal(), QueryListTask<LiveCategoryEntity>(live, query, 2))
        // non-numeric text casts to 0 and sorts first; "2" before "10"
        assertEquals(listOf("c", "b", "a"), categories.map { it.id })

        live.insertChannels(listOf(channel(7, 3), channel(5, 1), channel(9, 2)))
        // observeAll emits channels by viewOrder: 5 (order 1), 9 (order 2), 7 (order 3).
        assertEquals(listOf(5L, 9L, 7L), withTimeout(20_000) { live.observeAll().first() }.map { it.streamId })

        // a new sync replaces the channels but keeps a favourite one; the flow sees the change
        live.setFavoriteById(true, 9)
        // The new sync holds only 11: 5 and 7 are gone, and 9 stays because it is a favourite.
        live.insertChannels(listOf(channel(11, 1)))
        val rows = withTimeout(20_000) { live.observeAll().first { it.size == 2 } }
        // 11 has viewOrder 1 and the kept 9 has 2, so 11 comes first.
        assertEquals(listOf(11L, 9L), rows.map { it.streamId })
        assertEquals(1, rows[1].isFavorite)
    }
}
