/*
 * Keeps a local Room store of series and series categories in step with one of two remote sources,
 * chosen on each call by whether storage.title equals "credentials": the Xtream server from
 * storage.serverConfig(), or the panel API addressed by a device identity. On construction it
 * starts two IO coroutines. One re-runs a full sync every three minutes and records the count as a
 * ServerTab. The other empties both tables in one transaction when the login flag goes from true
 * to false. Per-category loads reuse stored rows for fifteen minutes, tracked in lastFetchTimes
 * under a mutex that the logout wipe also takes. Search tries the panel first and falls back to
 * stored titles.
 */
package app.live

import androidx.room.withTransaction
import api.DeviceIdentity
import api.PanelApi
import api.XtreamClient
import app.data.generated.SeriesDao
import app.settings.SettingsRepository
import auth.AuthStore
import com.selvabex.saas.data.api.model.SeriesDto
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity
import com.selvabex.saas.data.db.entities.SeriesEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SeriesRepository(
    internal val seriesDao: SeriesDao,
    internal val panelApi: PanelApi,
    private val xtreamApi: XtreamClient,
    private val storage: SettingsRepository,
    internal val auth: AuthStore
) {
    /**
     * 15 × 60,000 ms = 900,000 ms, the window in which loadSeriesByCategory returns stored rows
     * instead of fetching.
     */
    private val cacheMillis = 15L * 60_000L
    /**
     * Holds the time of the last successful fetch per category id. Only loadSeriesByCategory reads
     * or writes it, and only while holding mutex. It starts empty in each instance, so the first
     * load of a category goes to the network even if rows are already stored.
     */
    internal val lastFetchTimes = LinkedHashMap<String, Long>()
    /**
     * Serializes category loads with the logout wipe, so a wipe cannot run between a load's cache
     * check and its insert.
     */
    private val mutex = Mutex()

    init {
        // SupervisorJob keeps a failure in one of the two coroutines below from cancelling the
        // other.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        // Periodic Rotation
        scope.launch {
            while (true) {
                kotlinx.coroutines.delay(180_000L) // Every 3 minutes
                // This runs a full network sync every cycle, not a local count. A failed sync counts
                // as zero, so the loop goes on to the next cycle.
                val count = runCatching { syncSeries() }.getOrDefault(0)
                // Only a sync that stored at least one series updates the server tab, so an empty
                // result or a failure leaves the tab untouched.
                if (count > 0) {
                    val timeStr = java.text.SimpleDateFormat("dd/MMM | hh:mm a", java.util.Locale.ENGLISH).format(java.util.Date())
                    storage.saveServerTab(com.selvabex.saas.data.local.ServerTab(
                        title = "$count Series [$timeStr]",
                    ))
                }
            }
        }

        // Monitor Auth State
        scope.launch {
            // Starts as null so the first emitted value never triggers a wipe. Only a change from
            // true to false clears the tables: true then false clears, while false then false does
            // not.
            var lastState: Boolean? = null
            auth.getIsLoggedActive().collect { isLogged ->
                if (lastState == true && !isLogged) {
                    mutex.withLock {
                        // Both clears run in one transaction, so the two tables are emptied
                        // together or not at all.
                        seriesDao.db.withTransaction {
                            seriesDao.clearSeries()
                            seriesDao.clearSeriesCategories()
                        }
                    }
                }
                lastState = isLogged
            }
        }
    }

    // --- Tactical helpers ---

    fun deviceIdentity(): DeviceIdentity {
        // Empty stored strings become null before DeviceIdentity.of, so an unset value is passed
        // as absent.
        val macAddress = storage.imageUrl.takeIf { it.isNotEmpty() }
        val serial = storage.description.takeIf { it.isNotEmpty() }
        return DeviceIdentity.of(macAddress, serial)
    }

    /**
     * Copies the panel DTO field for field and is shared by every panel path. Xtream results are
     * mapped inline instead, because their fields are named differently (seriesId, name, cover).
     */
    fun toSeriesEntity(dto: SeriesDto): SeriesEntity {
        return SeriesEntity(
            id = dto.id,
            title = dto.title,
            icon = dto.icon,
            categoryId = dto.categoryId,
            genre = dto.genre,
            plot = dto.plot,
            cast = dto.cast,
            rating = dto.rating,
            director = dto.director,
            releaseDate = dto.releaseDate
        )
    }

    /**
     * Loads series content for a specific category.
     * Cached rows are reused while they are younger than [cacheMillis].
     */
    suspend fun loadSeriesByCategory(categoryId: String): Result<Int> = mutex.withLock {
        runCatching {
            val now = System.currentTimeMillis()
            val lastFetch = lastFetchTimes[categoryId] ?: 0L
            val cached = seriesDao.getSeriesByCategory(categoryId)

            // Rows are reused only when some exist and the last fetch is under 15 minutes old. If
            // fetched at t, a call at t+10 min gives 600,000 < 900,000 and returns the stored
            // count, while a call at t+16 min refetches. An empty category always refetches.
            if (cached.isNotEmpty() && now - lastFetch < cacheMillis) {
                return@runCatching cached.size
            }

            val items = ArrayList<SeriesEntity>()
            // "credentials" selects the Xtream server; any other value selects the panel.
            if (storage.title == "credentials") {
                val server = storage.serverConfig()
                val baseUrl = xtreamApi.buildBaseUrl(server.host, server.port)
                // getOrThrow turns a failed request into an exception, which runCatching returns
                // as a failed Result without touching the stored rows or the fetch time.
                val response = xtreamApi.getSeriesList(baseUrl, server.username, server.password, categoryId).getOrThrow()
                for (s in response) {
                    items.add(
                        SeriesEntity(
                            id = s.seriesId.toString(),
                            title = s.name,
                            icon = s.cover,
                            categoryId = s.categoryId,
                            genre = s.genre,
                            plot = s.plot,
                            cast = s.cast,
                            rating = s.rating,
                            director = s.director,
                            releaseDate = s.releaseDate
                        )
                    )
                }
            } else {
                val device = deviceIdentity()
        val response = panelApi.fetchSeriesList(device, categoryId).getOrThrow()
                for (s in response) items.add(toSeriesEntity(s))
            }

            seriesDao.insertSeries(items)
            // The timestamp is written only after the insert succeeds, so a failed fetch or insert
            // makes the next call try again.
            lastFetchTimes[categoryId] = now
            items.size
        }
    }

    /**
     * Loads all series across categories.
     */
    suspend fun loadAllSeries(): Result<List<SeriesEntity>> {
        // Unlike the other loaders, this uses only the panel, takes no lock and returns mapped
        // entities without storing them.
        return runCatching {
            val device = deviceIdentity()
        val response = panelApi.fetchLatestSeries(device).getOrThrow()
            response.map { toSeriesEntity(it) }
        }
    }

    /**
     * Refreshes and persists series categories.
     */
    suspend fun loadCategories(): Result<Int> {
        return runCatching {
            val categories: List<SeriesCategoryEntity>

            if (storage.title == "credentials") {
                val server = storage.serverConfig()
                val baseUrl = xtreamApi.buildBaseUrl(server.host, server.port)
                val remote = xtreamApi.getSeriesCategories(baseUrl, server.username, server.password).getOrThrow()
                categories = remote.map { c ->
                    SeriesCategoryEntity(
                        id = c.id,
                        name = c.name,
                        parentId = c.parentId.toString()
                    )
                }
            } else {
                val device = deviceIdentity()
                val remote = panelApi.fetchSeriesCategories(device).getOrThrow()
                // A parent with subcategories yields only those subcategories, each with parentId
                // set to the parent's id. A parent without subcategories is kept itself if its id
                // is non-empty, with a null parentId stored as an empty string; otherwise it is
                // dropped. For example, parent "10" with subs "11" and "12" gives two rows, both
                // with parentId "10".
                categories = remote.flatMap { parent ->
                    if (parent.subCats.isNotEmpty()) {
                        parent.subCats.map { sub ->
                            SeriesCategoryEntity(
                                id = sub.id,
                                name = sub.name,
                                icon = sub.icon,
                                order = sub.viewOrder,
                                parentId = parent.id
                            )
                        }
                    } else if (parent.id.isNotEmpty()) {
                        listOf(
                            SeriesCategoryEntity(
                                id = parent.id,
                                name = parent.name,
                                icon = parent.icon,
                                order = parent.viewOrder,
                                parentId = parent.parentId ?: ""
                            )
                        )
                    } else {
                        emptyList()
                    }
                }
            }

            // Upserting leaves categories that are missing from the response in place; nothing
            // here deletes them.
            seriesDao.upsertSeriesCategories(categories)
            categories.size
        }
    }

    /**
     * Performs a full series synchronization from panel.
     */
    suspend fun syncAllSeries(): Int {
        // Failures are not caught here; each getOrThrow propagates to the caller. If the series
        // request fails, the categories from step 1 are already stored.
        val device = deviceIdentity()

        // 1. Fetch and save categories
        val remoteCategories = panelApi.fetchSeriesCategories(device).getOrThrow()
        // Applies the same flattening rule as the panel branch of loadCategories.
        val categories = remoteCategories.flatMap { parent ->
            if (parent.subCats.isNotEmpty()) {
                parent.subCats.map { sub ->
                    SeriesCategoryEntity(id = sub.id, name = sub.name, icon = sub.icon, order = sub.viewOrder, parentId = parent.id)
                }
            } else if (parent.id.isNotEmpty()) {
                listOf(SeriesCategoryEntity(id = parent.id, name = parent.name, icon = parent.icon, order = parent.viewOrder, parentId = parent.parentId ?: ""))
            } else {
                emptyList()
            }
        }
        seriesDao.upsertSeriesCategories(categories)

        // 2. Fetch and save all series
        val remoteSeries = panelApi.fetchSeriesList(device, "all").getOrThrow()
        val series = remoteSeries.map { toSeriesEntity(it) }
        seriesDao.upsertSeries(series)
        return series.size
    }

    /**
     * Performs a full series synchronization from the Xtream server.
     */
    suspend fun syncXtreamSeries(): Int {
        val server = storage.serverConfig()
        val baseUrl = xtreamApi.buildBaseUrl(server.host, server.port)

        // 1. Fetch and save categories
        val remoteCategories = xtreamApi.getSeriesCategories(baseUrl, server.username, server.password).getOrThrow()
        // Xtream categories carry no icon or order, so those entity fields keep their defaults;
        // parentId is converted with toString.
        val categories = remoteCategories.map { c ->
            SeriesCategoryEntity(
                id = c.id,
                name = c.name,
                parentId = c.parentId.toString()
            )
        }
        seriesDao.upsertSeriesCategories(categories)

        // 2. Fetch and save all series
        val remoteSeries = xtreamApi.getSeriesList(baseUrl, server.username, server.password, null).getOrThrow()
        val series = remoteSeries.map { s ->
            SeriesEntity(
                id = s.seriesId.toString(),
                title = s.name,
                icon = s.cover,
                categoryId = s.categoryId,
                genre = s.genre,
                plot = s.plot,
                cast = s.cast,
                rating = s.rating,
                director = s.director,
                releaseDate = s.releaseDate
            )
        }
        seriesDao.upsertSeries(series)

        return series.size
    }

    /**
     * Picks the sync by storage.title, as the loaders do. Exceptions from either sync reach the
     * caller, which in the rotation loop counts them as zero.
     */
    suspend fun syncSeries(): Int {
        val count = if (storage.title == "credentials") {
            syncXtreamSeries()
        } else {
            syncAllSeries()
        }

        System.currentTimeMillis()
        return count
    }

    /**
     * Searches remotely; when the request fails, filters the stored series by title.
     */
    suspend fun searchSeries(query: String): Result<List<SeriesEntity>> {
        return runCatching {
            // A blank query returns an empty list without making any request.
            if (query.isBlank()) {
                emptyList()
            } else {
                val device = deviceIdentity()

                val result = panelApi.searchSeries(device, query)
                // Only a failed panel result falls back to the database. The fallback is a
                // case-insensitive substring match on title, so "Dark" matches "The Darkness", and
                // rows with a null title never match.
                if (result.isSuccess) {
                    result.getOrThrow().map { toSeriesEntity(it) }
                } else {
                    val lowerQuery = query.lowercase()
                    seriesDao.getAllSeries().filter { item -> item.title?.lowercase()?.contains(lowerQuery) == true }
                }
            }
        }
    }
}
