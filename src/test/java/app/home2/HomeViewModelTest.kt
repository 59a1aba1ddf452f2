/*
 * Checks the rows HomeViewModel builds from the server catalogue and from local watch data. Each
 * test first logs in against the shared test server, which is started once per class. It then asks
 * the application's generated component for a fresh view-model and drives the main looper until
 * the wanted rows are filled. The second test writes watch history and favourites through the
 * repositories before the view-model is made, so those rows are read from stored data.
 */
package app.home2

import androidx.lifecycle.SavedStateHandle
import app.di.ApplicationComponent
import app.di.ViewModelComponentImpl
import auth.ActivationCode
import app.userdata.UserSettingsRepository
import auth.AuthService
import com.selvabex.saas.App
import com.selvabex.saas.data.db.entities.MovieEntity
import com.selvabex.saas.data.db.entities.SeriesEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.TestServer

/** Home's sections, as the app's view-model component builds HomeViewModel, after an activation. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun server() {
            TestServer.start()
        }
    }

    /**
     * The repositories come from the application's generated component, which also backs the
     * view-model built in viewModel().
     */
    private val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent

    private fun login() = runBlocking {
        val settings = component.settingsRepository.get()
        settings.loaded.await()
        settings.clearActivation("00:1A:79:BB:00:07", "SN-H1")
        // clearActivation stores the device ids asynchronously, and waiting for a non-empty MAC
        // address keeps login from starting before they are in place; withTimeout throws if they
        // never appear.
        withTimeout(20_000) { settings.settingsStateRef.first { it.macAddress.isNotEmpty() } }
        AuthService(component.panelApi.get(), component.xtreamApi.get(), settings).login(ActivationCode("24682468")).getOrThrow()
        // The test waits for the stored state to report isLoggedIn before any view-model is made,
        // so the view-model starts logged in.
        withTimeout(20_000) { settings.settingsStateRef.first { it.isLoggedIn } }
    }

    /**
     * Looks the view-model up by its fully qualified class name in the Hilt map, with a new
     * SavedStateHandle; getValue throws if that key is missing.
     */
    private fun viewModel() = ViewModelComponentImpl(component, SavedStateHandle())
        .hiltViewModelMap.getValue("app.home2.HomeViewModel").get() as HomeViewModel

    /** Runs the main looper until [done] holds for the current sections. */
    private fun HomeViewModel.awaitSections(done: (HomeSections) -> Boolean): HomeSections {
        // The ten-second deadline is in wall-clock time, because the data also comes from
        // background work and the server, not only from looper tasks.
        val end = System.currentTimeMillis() + 10_000
        // The cast requires uiState to hold HomeSections at every check; any other state ends the
        // test with a ClassCastException.
        while (!done(uiState.value as HomeSections)) {
            check(System.currentTimeMillis() < end) { "sections never arrived: ${uiState.value}" }
            ShadowLooper.idleMainLooper()
            // Sleeping gives background threads time to post their results before the looper is
            // idled again.
            Thread.sleep(20)
        }
        return uiState.value as HomeSections
    }

    @Test
    fun theRowsComeFromTheServersLatestMoviesAndSeries() {
        login()
        // Waits on one movie row and one series row, so both kinds of result are in before the
        // asserts run.
        val sections = viewModel().awaitSections { it.newMovies.isNotEmpty() && it.latestSeries.isNotEmpty() }
        val latest = listOf("Mountain Life", "Deep Blue Planet", "Long Road Home", "Quiet Harbor")
        assertEquals(latest, sections.newMovies.map { (it as MovieEntity).displayName })
        assertEquals(latest, sections.latestMovies.map { (it as MovieEntity).displayName })
        // top rated: the same movies, best rating first
        assertEquals(listOf("8.5", "7.9", "7.8", "7.3"), sections.topMovies.map { (it as MovieEntity).rating })
        assertEquals(listOf("Robot Pals", "Office Hours", "Harbor Lights"), sections.latestSeries.map { (it as SeriesEntity).title })
        // Top series lists the same three titles as latest series, here in reverse order.
        assertEquals(listOf("Harbor Lights", "Office Hours", "Robot Pals"), sections.topSeries.map { (it as SeriesEntity).title })
        // Concatenating the three lists equals an empty list only if each of them is empty.
        assertEquals(emptyList<Any>(), sections.continueWatching + sections.favoriteMovies + sections.favoriteSeries)
    }

    @Test
    fun aMovieWatchedPartWayIsInContinueWatchingAndFavouritesFillTheirRows() {
        login()
        runBlocking {
            val history = component.watchHistoryRepository.get()
            // Position and duration are in ms: 600_000 of 5_400_000 is ten minutes into ninety, a
            // partly watched movie.
            history.record("2005", "movie", 600_000, 5_400_000)
            // an episode and a movie the catalogue doesn't know make no tile
            history.record("300101", "series_episode", 60_000, 2_700_000)
            history.record("9999", "movie", 60_000, 2_700_000)
            // favourites stored earlier (on the movie and series screens)
            val stored = UserSettingsRepository(component.database.get().itemSettingsDao)
            stored.setFavorite("2003", "movie", true)
            stored.setFavorite("3002", "series", true)
        }
        val sections = viewModel().awaitSections { it.continueWatching.isNotEmpty() && it.favoriteSeries.isNotEmpty() }
        // Only movie 2005 gives a tile: its catalogue title is filled in, and its position and
        // duration pass through as recorded.
        assertEquals(listOf(ContinueTile("2005", "movie", "Deep Blue Planet", null, 600_000, 5_400_000)), sections.continueWatching)
        assertEquals(listOf("Quiet Harbor"), sections.favoriteMovies.map { (it as MovieEntity).displayName })
        assertEquals(listOf("Office Hours"), sections.favoriteSeries.map { (it as SeriesEntity).title })
    }
}
