/*
 * Checks the two user-data repositories against a Room database built fresh for each test under
 * Robolectric and closed after it. Favourites are toggled through UserSettingsRepository, whose
 * in-memory sets change at once while the row is written in the background, so the test polls the
 * DAO before a new repository reloads the sets per origin. Watch positions go through
 * WatchHistoryRepository, whose find and watchHistory are read after record.
 */
package app.userdata

import com.selvabex.saas.data.db.AppDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserDataTest {
    private val db = AppDatabase.build(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    /** The toggle's write runs in the background: wait until the row holds [favorite]. */
    private suspend fun awaitStored(id: String, origin: String, favorite: Int) = withTimeout(20_000) {
        // Polls every 20 ms; a missing row reads as null, which never equals favorite, so the loop
        // waits until the write lands or 20 s pass.
        while (db.itemSettingsDao.find(id, origin)?.isFavorite != favorite) delay(20)
    }

    @Test
    fun aFavouriteToggledOnAndOffPersistsAcrossANewRepository() = runBlocking {
        val first = UserSettingsRepository(db.itemSettingsDao)
        first.toggleFavorite(first.movieFlow, "m1", "movie")
        first.toggleFavorite(first.seriesFlow, "m1", "series")
        // Asserted before any wait because the in-memory set changes at once, unlike the stored
        // row.
        assertEquals(setOf("m1"), first.movieFavorites.value)
        awaitStored("m1", "movie", 1)
        awaitStored("m1", "series", 1)

        // a new repository loads the stored favourites per origin
        val second = UserSettingsRepository(db.itemSettingsDao)
        // A new repository loads in the background and its set starts empty, so first { isNotEmpty
        // } waits for the load.
        assertEquals(setOf("m1"), withTimeout(20_000) { second.movieFavorites.first { it.isNotEmpty() } })
        assertEquals(setOf("m1"), withTimeout(20_000) { second.seriesFavorites.first { it.isNotEmpty() } })
        assertEquals(emptySet<String>(), second.liveCategoryFavorites.value)

        // toggling off updates the stored row instead of adding one
        second.toggleFavorite(second.movieFlow, "m1", "movie")
        awaitStored("m1", "movie", 0)
        // Still one movie row: toggling off set isFavorite to 0 on the existing row rather than
        // inserting another.
        assertEquals(1, db.itemSettingsDao.findByOrigin("movie").size)
        val third = UserSettingsRepository(db.itemSettingsDao)
        withTimeout(20_000) { third.seriesFavorites.first { it.isNotEmpty() } }
        // Read only after the series set has loaded, so the empty movie set reflects the stored 0
        // and not a load still running.
        assertEquals(emptySet<String>(), third.movieFavorites.value)
    }

    @Test
    fun aRecordedPositionIsFoundAndEmitted() = runBlocking {
        val history = WatchHistoryRepository(db.watchHistoryDao)
        assertNull(history.find("e1", "series_episode"))
        history.record("e1", "series_episode", 5_000, 60_000)
        history.record("m1", "movie", 1_000, 90_000)
        // a later position of the same item replaces its row; the newest comes first
        delay(5)
        history.record("e1", "series_episode", 7_000, 60_000)

        assertEquals(7_000L, history.find("e1", "series_episode")!!.positionMs)
        // Rows are kept per id and origin, so e1 under movie is not found.
        assertNull(history.find("e1", "movie"))
        assertEquals(listOf("e1" to 7_000L, "m1" to 1_000L), history.watchHistory.value.map { it.entityId to it.positionMs })
    }
}
