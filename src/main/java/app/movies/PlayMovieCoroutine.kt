package app.movies

import android.content.Intent
import com.selvabex.saas.ui.movies.MovieDetailActivity
import com.selvabex.saas.ui.player.MediaPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Plays a movie: the saved position is read from the watch history (0 when none), then the player
 * starts with the url, the title and the movie's id and origin, so it records the history again.
 */
class PlayMovieCoroutine(
    private val activity: MovieDetailActivity,
    private val title: String,
    private val url: String,
    private val movieId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val savedMs = withContext(Dispatchers.IO) { activity.history.find(movieId, "movie")?.positionMs ?: 0L }
        activity.startActivity(Intent(activity, MediaPlayerActivity::class.java)
            .putExtra("url", url).putExtra("title", title)
            .putExtra("entity_id", movieId).putExtra("origin", "movie")
            .putExtra("resume_ms", savedMs))
    }
}
