package com.selvabex.saas.ui.series

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.XtreamClient
import api.getSeriesInfo
import com.google.gson.Gson
import com.selvabex.saas.R
import com.selvabex.saas.data.api.model.XtreamEpisodeDto
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.data.generated.ActionHandler
import app.data.generated.SeriesDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.series.SeriesEpisodesInjector
import app.series.ContentAdapter
import app.series.SeriesClickListener
import app.series.loadEpisodesForSeriesTask
import app.settings.SettingsRepository
import okhttp3.OkHttpClient
import app.userdata.UserSettingsRepository
import app.userdata.WatchHistoryRepository

/**
 * Activity detail serie: mostra gli episodi filtrati per stagione.
 *
 * Layout:
 *   - Pannello sinistro: poster + metadata serie (titolo, plot, cast, generi)
 *   - Pannello centrale: tab delle stagioni + lista episodi
 *
 * I metadata mancanti nella cache vengono completati dalla risposta XC `getSeriesInfo`.
 */
@AndroidEntryPoint
class SeriesEpisodesActivity : AppCompatActivity() {

    @Inject lateinit var xtream: XtreamClient
    @Inject lateinit var http: OkHttpClient
    @Inject lateinit var favorites: UserSettingsRepository
    @Inject lateinit var history: WatchHistoryRepository
    @Inject lateinit var storage: SettingsRepository
    @Inject lateinit var dao: SeriesDao

    @JvmField val gson = Gson()
    lateinit var seriesId: String
    private lateinit var episodes: RecyclerView
    internal lateinit var seasonTabs: TabLayout
    lateinit var adapter: ContentAdapter

    // The fields above are set by the inject step once the context is available.
    init {
        addOnContextAvailableListener(SeriesEpisodesInjector(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_series_episodes)

        // Without a title extra, this is empty and the cache title is the only source.
        seriesId = intent.getStringExtra(EXTRA_SERIES_ID).orEmpty()
        val seriesTitle = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        if (seriesId.isBlank()) {
            finish(); return
        }

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<MaterialButton>(R.id.btnSearch).setOnClickListener {
            Toast.makeText(this, "Search coming soon", Toast.LENGTH_SHORT).show()
        }
        // Stato preferito osservato per aggiornare il bottone in tempo reale.
        lifecycleScope.launch {
            // Each emission updates both the icon tint and the label.
            favorites.seriesFavorites.collect { ids ->
                val isFav = ids.contains(seriesId)
                findViewById<MaterialButton>(R.id.btnFavorites).setIconTintResource(
                    if (isFav) R.color.brand_yellow else R.color.text_tertiary_dark
                )
                findViewById<MaterialButton>(R.id.btnFavorites).text = if (isFav) "Favorited" else "Favorites"
            }
        }
        findViewById<MaterialButton>(R.id.btnFavorites).setOnClickListener(SeriesClickListener(this, 1))

        episodes = findViewById(R.id.rvEpisodes)
        seasonTabs = findViewById(R.id.tabLayoutSeasons)

        episodes.layoutManager = LinearLayoutManager(this)
        // A click plays the listed episodes as a playlist from the clicked one (ActionHandler's
        // episode case), with URLs built from the settings current at tap time.
        adapter = ContentAdapter(ActionHandler(4, this))
        episodes.adapter = adapter

        // Tap su tab stagione → filtra episodi mostrati
        seasonTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A null tab falls back to season 1. Each tab filters the season in its tag.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val season = tab?.tag as? Int ?: 1 // il tag del tab = numero della stagione
                filterEpisodesBySeason(season)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Both loads run concurrently on the main dispatcher. The network fill writes only views
        // still empty when it finishes; the episodes and season tabs follow the cached details.
        lifecycleScope.launch { loadEpisodesForSeriesTask(this@SeriesEpisodesActivity, seriesTitle) }
        lifecycleScope.launch { loadSeriesInfo(seriesId) }
    }

    /**
     * Carica metadata serie (poster, backdrop, plot, cast, generi) dalla cache locale.
     * Fallback al titolo passato via extra se la cache non ha l'entry o il titolo è vuoto.
     */
    suspend fun loadSeriesDetails(seriesId: String, fallbackTitle: String) {
        // With no entry, every field below resolves to empty and the title uses the extra.
        val entry = withContext(Dispatchers.IO) { dao.getSeriesDetail(seriesId) }

        // A null or blank cached title gives way to the extra, e.g. cache "" with extra "Show"
        // displays "Show".
        findViewById<TextView>(R.id.tvSeriesTitle).text = entry?.title.orEmpty().ifBlank { fallbackTitle }

        Glide.with(applicationContext)
            .load(entry?.icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .dontAnimate()
            .into(findViewById<ImageView>(R.id.ivPoster))

        // Backdrop order is dedicated backdrop, then the large icon, then the poster icon.
        Glide.with(applicationContext)
            .load(entry?.backdrop ?: entry?.iconBig ?: entry?.icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(findViewById<ImageView>(R.id.ivBackdrop))

            val gen = entry?.genre.orEmpty()
            val dir = entry?.director.orEmpty()
            val rel = entry?.releaseDate.orEmpty()
            // A separator is added only between present parts. Genre "Drama" and director "A" give
            // "Drama  ·  Dir. A", and a release date alone shows by itself.
            val rowText = buildString {
                if (gen.isNotBlank()) append(gen)
                if (dir.isNotBlank()) {
                    if (isNotEmpty()) append("  ·  ")
                    append("Dir. ").append(dir)
                }
                if (rel.isNotBlank()) {
                    if (isNotEmpty()) append("  ·  ")
                    append(rel)
                }
            }
            // A field the cache leaves empty keeps what loadSeriesInfo wrote if its answer came first.
            findViewById<TextView>(R.id.tvSubtitle).apply {
            val shown = rowText.ifEmpty { text.toString() }
            visibility = if (shown.isNotEmpty()) View.VISIBLE else View.GONE
            text = shown
        }
            findViewById<TextView>(R.id.tvPlot).apply {
            val v = entry?.plot.orEmpty().ifBlank { text.toString() }
            visibility = if (v.isNotBlank()) View.VISIBLE else View.GONE
            text = v
        }
            bindCast(entry?.cast?.takeIf { it.isNotBlank() } ?: findViewById<TextView>(R.id.tvCast).text.toString())
    }

    /**
     * A null or blank cast hides both the row container and the text.
     */
    private fun bindCast(value: String?) {
        val visible = !value.isNullOrBlank()
        findViewById<android.view.View>(R.id.llCast).visibility =
            if (visible) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvCast).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
            text = value
        }
    }

    /** Tutti gli episodi della serie (tutte le stagioni). */
    internal var allEpisodes: List<XtreamEpisodeDto> = emptyList()

    /** Filtra allEpisodes per stagione (il tag del tab selezionato). */
    internal fun filterEpisodesBySeason(season: Int) {
        // Matches the season number exactly, so a season with no episodes shows an empty list.
        val filtered = allEpisodes.filter { it.season == season }
        adapter.submitList(filtered)
    }

    /**
     * Completa cast, plot e sottotitolo con i dati di getSeriesInfo, solo dove i campi
     * sono ancora vuoti.
     */
    suspend fun loadSeriesInfo(seriesId: String) {
        val xtCfg = storage.serverConfig()
        val baseUrl = xtream.buildBaseUrl(xtCfg.host, xtCfg.port)
        // A failed call yields null, and the method returns without touching the views.
        val res = xtream.getSeriesInfo(baseUrl, xtCfg.username, xtCfg.password, seriesId).getOrNull()
        val info = res?.info ?: return
        // Cast is written only when the response has one and the view is still empty, so cached
        // cast is never replaced.
        if (!info.cast.isNullOrBlank() && findViewById<TextView>(R.id.tvCast).text.isNullOrBlank()){
        bindCast(info.cast)
        }
        if (!info.plot.isNullOrBlank() && findViewById<TextView>(R.id.tvPlot).text.isNullOrBlank()){
            findViewById<TextView>(R.id.tvPlot).apply {
                visibility = View.VISIBLE
                text = info.plot
        }
        }
        // The subtitle is rebuilt with the same format as the cached row, and only when the view
        // is empty.
        if ( findViewById<TextView>(R.id.tvSubtitle).text.isNullOrBlank()){
            val builder = StringBuilder()
            if (!info.genre.isNullOrBlank()) builder.append(info.genre)
            if (!info.director.isNullOrBlank()) {
                if (builder.isNotEmpty()) builder.append("  ·  ")
                builder.append("Dir. ").append(info.director)
            }
            if (!info.releaseDate.isNullOrBlank()) {
                if (builder.isNotEmpty()) builder.append("  ·  ")
                builder.append(info.releaseDate)
            }
            val subtitle = builder.toString()
            // If genre, director and release are all blank, the subtitle stays as it was.
            if (subtitle.isNotEmpty()) {
                findViewById<TextView>(R.id.tvSubtitle).apply {
                    visibility = View.VISIBLE
                    text = subtitle
                }
            }
        }
    }

    companion object {
        const val EXTRA_SERIES_ID = "series_id"
        const val EXTRA_TITLE = "title"
        const val DEFAULT_INDEX = 0
    }
}
