/*
 * Keeps the local movie catalogue in sync with one of two remote sources, chosen by the stored
 * auth mode: the Xtream server when it is "credentials", otherwise the panel. Full refreshes store
 * categories first and then movies. Per-category loads are throttled by a timestamp map that is
 * guarded by a mutex and cleared when the account changes. Search asks the panel first and falls
 * back to filtering stored movies.
 */
package app.live

import android.util.Log
import api.DeviceIdentity
import api.PanelApi
import api.XtreamClient
import auth.AuthStore
import app.data.generated.MovieDao
import app.settings.SettingsRepository
import com.selvabex.saas.data.db.entities.MovieCategoryEntity
import com.selvabex.saas.data.db.entities.MovieEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Movie repository.
 *
 * Categories and movies come from the Xtream API when the auth mode is "credentials",
 * otherwise from the panel API.
 *
 * Fallback for movies_list(all):
 *   1. Try movies_list(all).
 *   2. If the panel returns 5xx, parallel-fetch movies_list(catId) for every
 *      category we just stored and concatenate the results.
 */
class MovieRepository(
    internal val movieDao: MovieDao,
    internal val panelApi: PanelApi,
    private val xtreamApi: XtreamClient,
    private val storage: SettingsRepository,
    internal val auth: AuthStore
) {
    // Last sync time per category, checked against the TTL below.
    internal val lastSyncTimes = mutableMapOf<String, Long>()
    /**
     * Guards lastSyncTimes: loadMoviesByCategory holds it for its whole body, and the
     * account-change collector holds it while clearing. refreshMovies does not take it.
     */
    internal val mutex = kotlinx.coroutines.sync.Mutex()
    /**
     * 15 minutes, that is 900,000 ms.
     */
    private val ttlMs = 15 * 60 * 1000L

    init {
        // SupervisorJob keeps a failure in one launched child from cancelling the other two.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Forget per-category sync times whenever the signed-in account changes.
        scope.launch { auth.accountChanges.collect { mutex.withLock { lastSyncTimes.clear() } } }
        // Warm the movie list in the background.
        scope.launch { runCatching { refreshMovies() } }
        // A logout clears the catalogue.
        scope.launch { MovieLogoutCoroutine(this@MovieRepository)() }
    }

    // MARK: - Movies

    suspend fun refreshMovies(): Int {
        // Any other value, including an empty string, takes the panel path.
        val count = when (storage.title) {
            "credentials" -> refreshXtreamMovies()
            else          -> refreshAllMovies()
        }
        return count
    }

    /**
     * When a category has subcategories, only the subcategories are stored and the parent is not.
     * For example, parent "10" with subs "11" and "12" yields two rows whose parentId is "10". A
     * category with no subs and an empty id is dropped.
     */
    private fun com.selvabex.saas.data.api.model.MovieCategoryDto.toCategoryEntities(): List<MovieCategoryEntity> =
        if (subCats.isNotEmpty())
            subCats.map { sub -> MovieCategoryEntity(sub.id, sub.name, sub.icon, order = sub.viewOrder, parentId = id) }
        else if (id.isNotEmpty())
            listOf(MovieCategoryEntity(id = id, name = name, icon = icon, order = viewOrder, parentId = parentId.orEmpty()))
        else emptyList()

    private fun com.selvabex.saas.data.api.model.MovieDto.toMovieEntity(): MovieEntity =
        MovieEntity(
            id = id, displayName = title, categoryId = categoryId,
            streamIcon = icon,
            rating = rating, addedDate = added,
            // Without an explicit extension, take a short (1-4 chars) one from the stream URL.
            containerExtension = containerExtension
                ?: streamUrl?.substringAfterLast('.', "")?.takeIf { it.length in 1..4 },
            streamUrl = streamUrl, viewOrder = viewOrder.toString()
        )

    /**
     * Empty stored values are passed as null rather than as empty strings.
     */
    private fun deviceIdentity() = DeviceIdentity.of(
        storage.imageUrl.ifEmpty { null },
        storage.description.ifEmpty { null }
    )

    /**
     * Maps the panel's latest movies without writing anything to the database.
     */
    suspend fun fetchAllMovies(): Result<List<MovieEntity>> = runCatching {
        val device = deviceIdentity()
        val list   = panelApi.fetchLatestMovies(device).getOrThrow()
        list.map { it.toMovieEntity() }
    }

    /**
     * Fetch errors are returned inside the Result. Categories are inserted only after the whole
     * list has been built.
     */
    suspend fun refreshCategories(): Result<Int> = runCatching {
        val cats = mutableListOf<MovieCategoryEntity>()
        if (storage.title == "credentials") {
            val server = storage.serverConfig()
            val base = xtreamApi.buildBaseUrl(server.host, server.port)
            for (dto in xtreamApi.getVodCategories(base, server.username, server.password).getOrThrow()) {
                cats += MovieCategoryEntity(id = dto.id, name = dto.name, parentId = dto.parentId.toString())
            }
        } else {
            val device = deviceIdentity()
            for (dto in panelApi.fetchMovieCategories(device).getOrThrow()) cats += dto.toCategoryEntities()
        }
        // Returns the number of category rows inserted, which counts subcategories rather than
        // top-level panel entries.
        movieDao.insertCategories(cats)
        cats.size
    }

    private suspend fun refreshAllMovies(): Int {
        val device = deviceIdentity()

        // Step 1: refresh category list so we know which to fan out to.
        val cats = mutableListOf<MovieCategoryEntity>()
        // getOrThrow propagates a category failure to the refreshMovies caller before any movie
        // request is made.
        for (dto in panelApi.fetchMovieCategories(device).getOrThrow()) {
            cats += dto.toCategoryEntities()
        }
        // Categories are stored before movies are fetched, so they remain stored even if the movie
        // fetch later fails.
        movieDao.insertCategories(cats)

        // Step 2: try fast path — movies_list(all).
        //   An error whose message contains "HTTP 5xx" switches to the per-category
        //   fallback; any other error is rethrown.
        val allResult = panelApi.fetchMoviesList(device, "all")
        // An error with a null message is rethrown unchanged.
        val moviesDtos: List<com.selvabex.saas.data.api.model.MovieDto> =
            allResult.getOrElse { err ->
                val msg = err.message ?: throw err
                // "HTTP 503 Service Unavailable" matches and triggers the fallback. "HTTP 404"
                // does not match and is rethrown.
                val is5xx = msg.contains(Regex("HTTP 5\\d\\d"))
                if (!is5xx) throw err
                Log.i("MovieRepo", "movies_list(all) 5xx; using per-category fallback")
                // Step 3 fallback: parallel-fetch the per-category listing.
                coroutineScope {
                    val deferred = cats.map { cat ->
                        async {
                            panelApi.fetchMoviesList(device, cat.id).getOrElse { emptyList() }
                        }
                    }
                    // Results are concatenated in category order, with no deduplication across
                    // categories. An empty category list yields no movies.
                    deferred.flatMap { it.await() }
                }
            }
        val all = moviesDtos

        val entities = all.map { it.toMovieEntity() }
        // In the fallback path this stores only movies from categories that responded
        // successfully.
        movieDao.insertMovies(entities)
        return entities.size
    }

    
    private suspend fun refreshXtreamMovies(): Int {
        val server = storage.serverConfig()
        val base = xtreamApi.buildBaseUrl(server.host, server.port)
        
        // 1. Refresh categories
        val cats = mutableListOf<MovieCategoryEntity>()
        for (dto in xtreamApi.getVodCategories(base, server.username, server.password).getOrThrow()) {
            cats += MovieCategoryEntity(id = dto.id, name = dto.name, parentId = dto.parentId.toString())
        }
        movieDao.insertCategories(cats)
        
        // 2. Refresh streams
        val vods = xtreamApi.getVodStreams(base, server.username, server.password, null).getOrThrow()
        val movies = vods.map { vod ->
            val ext = vod.containerExtension ?: "mkv"
            MovieEntity(
                id = vod.streamId.toString(),
                displayName = vod.name,
                categoryId = vod.categoryId,
                streamIcon = vod.streamIcon,
                rating = vod.rating,
                addedDate = vod.added,
                containerExtension = ext,
                streamUrl = xtreamApi.movieStreamUrl(vod.streamId, base, server.username, server.password, ext)
            )
        }
        movieDao.insertMovies(movies)
        return movies.size
    }

    /**
     * The network call also runs under the lock, so concurrent loads for different categories run
     * one after another.
     */
    suspend fun loadMoviesByCategory(categoryId: String): Result<Int> = mutex.withLock {
        runCatching {
            val now = System.currentTimeMillis()
            val cached = movieDao.getMoviesByCategorySync(categoryId)

            // A category with no recorded sync counts as synced at time 0. Example: last synced at
            // t; a call at t+10 min returns the cached count, because 600,000 < 900,000. A call at
            // t+16 min refetches. An empty cache always refetches.
            if (cached.isNotEmpty() && (now - (lastSyncTimes[categoryId] ?: 0L)) < ttlMs) {
                return@runCatching cached.size
            }

            val movies = if (storage.title == "credentials") {
                val server = storage.serverConfig()
                val base = xtreamApi.buildBaseUrl(server.host, server.port)
                val vods = xtreamApi.getVodStreams(base, server.username, server.password, categoryId).getOrThrow()
                vods.map { vod ->
                    val ext = vod.containerExtension ?: "mkv"
                    com.selvabex.saas.data.db.entities.MovieEntity(
                        id = vod.streamId.toString(),
                        displayName = vod.name,
                        categoryId = vod.categoryId,
                        streamIcon = vod.streamIcon,
                        rating = vod.rating,
                        addedDate = vod.added,
                        containerExtension = ext,
                        streamUrl = xtreamApi.movieStreamUrl(vod.streamId, base, server.username, server.password, ext)
                    )
                }
            } else {
                val device = deviceIdentity()
                panelApi.fetchMoviesList(device, categoryId).getOrThrow().map { it.toMovieEntity() }
            }
            // Upsert replaces existing rows for these ids instead of clearing the category first.
            movieDao.upsertMovies(movies)
            
            // The timestamp is recorded only after a successful upsert, so a failed fetch leaves
            // the previous time in place.
            lastSyncTimes[categoryId] = now
            movies.size
        }
    }

    suspend fun searchMovies(query: String): Result<List<MovieEntity>> = runCatching {
        // A blank query returns immediately, without any network call.
        if (query.isBlank()) return@runCatching emptyList()
        // Try the panel first.
        val device = deviceIdentity()
        // The panel is queried whatever the auth mode.
        val panelResult = panelApi.searchMovies(device, query)
        // Any panel failure, whatever its cause, falls through to the local search.
        if (panelResult.isSuccess) {
            return@runCatching panelResult.getOrThrow().map { it.toMovieEntity() }
        }
        
        // Fallback: search the local database for any loaded movies
        val queryLower = query.lowercase()
        // Case-insensitive substring match over every stored movie. Rows with a null displayName
        // never match.
        movieDao.getAllMovies().filter { it.displayName?.lowercase()?.contains(queryLower) == true }
    }
}
