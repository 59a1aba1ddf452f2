package com.selvabex.saas.ui.movies

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.XtreamClient
import com.selvabex.saas.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import app.data.generated.MovieDao
import app.injection.ContextListener
import app.movies.PlayMovieCoroutine
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings.SettingsRepository
import app.userdata.UserSettingsRepository
import app.userdata.WatchHistoryRepository

/**
 * Activity dettaglio film.
 *
 * Riceve `movie_id` via Intent extra. Mostra i dati in cache (poster, backdrop, titolo,
 * anno, rating, genere, plot, cast) e, se plot o cast mancano, li completa in background.
 *
 * Due bottoni:
 *   - Play → apre il player nativo (MediaPlayerActivity), dalla posizione salvata.
 *   - Preferiti → toggle del preferito.
 */
@AndroidEntryPoint
class MovieDetailActivity : AppCompatActivity() {

    @Inject lateinit var movieDao: MovieDao
    @Inject lateinit var favorites: UserSettingsRepository
    @Inject lateinit var history: WatchHistoryRepository
    @Inject lateinit var storage: SettingsRepository
    @Inject lateinit var xtream: XtreamClient
    @Inject lateinit var repository: UserSettingsRepository

    lateinit var movieId: String

    init {
        // Sets the @Inject fields from the app's components once the context is there.
        addOnContextAvailableListener(ContextListener(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_detail)

        // A missing extra becomes an empty id, and a blank id closes the screen before any click
        // handler, observer or load is set up.
        movieId = intent.getStringExtra(EXTRA_MOVIE_ID).orEmpty()
        if (movieId.isBlank()) {
            finish()
            return
        }

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { finish() }

        // Caricamento iniziale dalla cache locale.
        lifecycleScope.launch { loadMovie(movieId) }
        // Osserva i preferiti: aggiorna il testo del bottone quando cambiano.
        lifecycleScope.launch {
            // Runs for the activity's lifetime. Each emission rewrites the label, so a toggle is
            // reflected here rather than in the click handler.
            repository.movieFavorites.collect { ids ->
                findViewById<MaterialButton>(R.id.btnFavorite).text =
                    if (ids.contains(movieId)) "Remove from Favorites" else "Add to Favorites"
            }
        }
    }

    /**
     * Carica i dati del film dalla cache locale; se plot o cast mancano li completa in background.
     */
    suspend fun loadMovie(movieId: String) {
        // The lookup runs on the IO dispatcher. Views are set only after it returns, on the
        // scope's main dispatcher.
        val entity = withContext(Dispatchers.IO) {
            movieDao.findById(movieId)
        }
        if (entity == null) {
            // Niente da mostrare: chiudiamo e torniamo indietro.
            finish(); return
        }
        findViewById<TextView>(R.id.tvTitle).text = entity.displayName.orEmpty()
        Glide.with(applicationContext).load(entity.streamIcon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .dontAnimate()
            .into(findViewById<ImageView>(R.id.ivPoster))
        // backdrop: prima prova il backdrop dedicato, fallback al poster
        Glide.with(applicationContext).load(entity.backdrop ?: entity.streamIcon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(findViewById<ImageView>(R.id.ivBackdrop))

        findViewById<TextView>(R.id.tvRating).apply {
            // A blank rating, "N/A" or "0" hides the view. For example, "7.5" is shown and "0" is
            // hidden.
            val r = entity.rating?.takeIf { it.isNotBlank() && it != "N/A" && it != "0" }
            visibility = if (r != null) View.VISIBLE else View.GONE
            text = r
        }
        findViewById<TextView>(R.id.tvYear).apply {
            visibility = if (entity.year.isNullOrBlank()) View.GONE else View.VISIBLE
            text = entity.year
        }
        findViewById<TextView>(R.id.tvGenre).apply {
            visibility = if (entity.genre.isNullOrBlank()) View.GONE else View.VISIBLE
            // Mostra solo il primo genere ("Action, Adventure" -> "Action")
            text = entity.genre?.split(",", "/")?.firstOrNull()?.trim()
        }
        bindOptionalText(R.id.llPlot, R.id.tvPlot, entity.plot)
        bindOptionalText(R.id.llCast, R.id.tvCast, entity.cast)

        // Bottoni azione
        val streamUrl = entity.streamUrl
        // These values are read once here, so the Play handler uses the entity as loaded, not a
        // later reload.
        val title = entity.displayName.orEmpty()
        val containerExtension = entity.containerExtension
        findViewById<MaterialButton>(R.id.btnPlay).apply {
            setOnClickListener {
                // URL dalla cache se presente, altrimenti costruito dal path XC
                val path = streamUrl?.takeIf { it.isNotBlank() } ?: run {
                    // Settings are read at click time, so host or credential changes made after
                    // loading still apply.
                    val xtreamCfg = storage.serverConfig()
                    val baseUrl = xtream.buildBaseUrl(xtreamCfg.host, xtreamCfg.port)
                    // With no cached extension, "mp4" is used. For example, id 42 gives
                    // "<base>/movie/<user>/<pass>/42.mp4".
                    val ext = containerExtension?.takeIf { it.isNotBlank() } ?: "mp4"
                    "$baseUrl/movie/${xtreamCfg.username}/${xtreamCfg.password}/$movieId.$ext"
                }
                lifecycleScope.launch(block = PlayMovieCoroutine(this@MovieDetailActivity, title, path, movieId, null))
            }
            // Play gets the initial focus on this screen.
            requestFocus()
        }
        findViewById<MaterialButton>(R.id.btnFavorite).setOnClickListener {
            lifecycleScope.launch {
                // The result is the new state: true means the movie is now a favorite.
                favorites.toggleFavorite(favorites.movieFlow, movieId, "movie")
                val now = movieId in favorites.movieFavorites.value
                Toast.makeText(
                    this@MovieDetailActivity,
                    if (now) "Added to Favorites" else "Removed from Favorites",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }

        // Completa plot/cast mancanti
        if (entity.plot.isNullOrBlank() || entity.cast.isNullOrBlank()) {
            // Not awaited: loadMovie returns while this fetch continues.
            lifecycleScope.launch {
                val xtreamCfg = storage.serverConfig()
                val baseUrl = xtream.buildBaseUrl(xtreamCfg.host, xtreamCfg.port)
                // A failed call or a response without info ends the coroutine and leaves the views
                // unchanged.
                val info = xtream.getVodInfo(baseUrl, xtreamCfg.username, xtreamCfg.password, movieId)
                    .getOrNull()?.info ?: return@launch
                // Tests the view, not the entity, so only fields still empty are filled and text
                // already shown is kept.
                if (findViewById<TextView>(R.id.tvPlot).text.isNullOrBlank()) {
                    bindOptionalText(R.id.llPlot, R.id.tvPlot, info.plot)
                }
                if (findViewById<TextView>(R.id.tvCast).text.isNullOrBlank()) {
                    bindOptionalText(R.id.llCast, R.id.tvCast, info.cast)
                }
            }
        }
    }

    /** Toggle visibilità + testo per i campi opzionali (Plot, Cast). */
    private fun bindOptionalText(containerId: Int, textId: Int, value: String?) {
        // A null or blank value hides both the container and the text view.
        val visible = !value.isNullOrBlank()
        findViewById<android.view.View>(containerId).visibility =
            if (visible) View.VISIBLE else View.GONE
        findViewById<TextView>(textId).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
            text = value
        }
    }

    companion object {
        const val EXTRA_MOVIE_ID = "movie_id"
    }
}
