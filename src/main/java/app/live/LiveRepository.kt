/*
 * Keeps Room's live category and channel tables filled from a remote source and reads them back.
 * refreshAll picks either the Xtream path or the panel path from a stored setting, then stamps
 * lastSyncTime. refreshChannelsIfStale and refreshCountIfStale return the cached channel count and
 * sync only when the channel table is empty or the stamp is at least six hours old. refresh tries
 * panel packages with inline channels, then the panel's flat channel list, then Xtream with stored
 * credentials, and otherwise stores categories alone. The mutex serializes guarded syncs, and
 * construction starts two background coroutines on an IO scope the repository owns.
 */
package app.live

import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import api.DeviceIdentity
import api.PanelApi
import api.XtreamClient
import api.getLiveCategories
import auth.AuthStore
import app.data.generated.LiveDaoImpl
import app.data.generated.QueryListTask
import app.settings.SettingsRepository
import com.selvabex.saas.data.db.entities.LiveCategoryEntity
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LiveRepository(
    val liveDao: LiveDaoImpl,
    internal val panel: PanelApi,
    private val xtream: XtreamClient,
    private val storage: SettingsRepository,
    internal val auth: AuthStore
) {

    /**
     * Mutex is not reentrant, so code already holding it must call refreshAll directly and not
     * refreshSafely or refreshChannelsIfStale, or it would suspend forever.
     */
    private val syncMutex = Mutex()

    /** Epoch ms of last successful refresh — used by [refreshChannelsIfStale] */
    @Volatile internal var lastSyncTime = 0L

    /**
     * SupervisorJob keeps a failure in one launched job from cancelling the other job or the
     * scope.
     */
    private val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Properties run their initializers in declaration order, so syncMutex, lastSyncTime and
     * repositoryScope already exist when these jobs start; a property declared below this block
     * would not.
     */
    init {
        // Background jobs tied to this repository's lifetime.
        repositoryScope.launch { LiveRotateCoroutine(this@LiveRepository)() }

        repositoryScope.launch { LiveLogoutCoroutine(this@LiveRepository)() }
    }

    suspend fun loadCategories(): List<LiveCategoryEntity> {
        // The integer cast sorts numeric text by value, so "2" comes before "10"; equal casts fall
        // back to plain text order.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM liveCat_table ORDER BY CAST(viewOrder AS INTEGER) ASC, viewOrder ASC", 0)
        // Runs the query through Room's coroutine helper without a transaction and returns the
        // mapped rows.
        return CoroutinesRoom.execute(liveDao.database, false, CancellationSignal(), QueryListTask<LiveCategoryEntity>(liveDao, query, 2))
    }

    suspend fun refreshAll(): Int {
        // Any exception from either branch propagates, and then lastSyncTime is not updated.
        val total= if (storage.title == "credentials") {
            // Xtream credentials mode: sync categories and channels from Xtream endpoints
            this.syncXtreamCategories()
        } else {
            // Panel mode
             this.refresh()
        }
        // Record the sync timestamp for the staleness checks
        lastSyncTime = System.currentTimeMillis()
        return total
    }

    /**
     * Returns the cached channel count, or runs a full sync when the cache is empty
     * or at least [SYNC_INTERVAL_MS] old. Calls are serialized by [syncMutex].
     */

    suspend fun refreshChannelsIfStale(): Int = syncMutex.withLock {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM live_table ORDER BY viewOrder ASC", 0)
        val cached = CoroutinesRoom.execute(liveDao.database, false, CancellationSignal(), QueryListTask<LiveChannelEntity>(liveDao, query, 0))
        // lastSyncTime starts at 0, so the first check is always stale; with a sync 5 hours ago
        // the gap is 18,000,000 ms, below 21,600,000, so the cache is used.
        val isStale = System.currentTimeMillis() - lastSyncTime >= SYNC_INTERVAL_MS
        if (cached.isNotEmpty() && !isStale) {
            // Cache is fresh — return immediately without hitting the network
            cached.size
        } else {
            // The sync runs while the lock is held, so a second caller waits and then sees the new
            // timestamp and cached rows.
            refreshAll()
        }
    }



    /**
     * This check runs without the lock, and any exception becomes a failed Result.
     */
    suspend  fun refreshCountIfStale(): Result<Int> = runCatching {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM live_table ORDER BY viewOrder ASC", 0)
        val cached = CoroutinesRoom.execute(liveDao.database, false, CancellationSignal(), QueryListTask<LiveChannelEntity>(liveDao, query, 0))
        val isStale = System.currentTimeMillis() - lastSyncTime >= SYNC_INTERVAL_MS
        if (cached.isNotEmpty() && !isStale) {
            // Cache is fresh — return immediately without hitting the network
            cached.size
        }else{
            // Delegating repeats the check under the lock, so concurrent callers trigger a single
            // sync; the lock is not held here, so this nested call cannot deadlock.
            refreshChannelsIfStale()
        }
    }




    /**
     * Full sync from the panel or Xtream into Room, serialized by [syncMutex].
     * Failures come back as a failed [Result].
     */
    suspend fun refreshSafely(): Result<Int> = runCatching {
        // The lock covers the whole sync, and runCatching also catches failures thrown while
        // waiting or syncing.
        syncMutex.withLock { refreshAll() }
    }

     suspend fun refresh(): Int {
        // Empty stored strings become null before the identity is built.
        val identity = DeviceIdentity.of(storage.imageUrl.ifEmpty { null }, storage.description.ifEmpty { null })

        // 1. Try V6 mode=packages — returns categories WITH their channels inline!
        Log.i("LiveRepo", "refresh: calling getLivePackages...")
        // Panel settings are loaded again before each panel request, here and before
        // fetchChannels.
        storage.loadPanelSettings()
        // A failed packages call is rethrown, so neither the channels request nor the Xtream
        // fallback runs.
        val packagesResult = panel.fetchPackages(identity)
            packagesResult.exceptionOrNull()?.let { error ->
                Log.w("LiveRepo", "getLivePackages FAILED: ${error.message}")
                // Throw the exception instead of continuing
                throw error
            }
        val packages = packagesResult.getOrThrow()
        Log.i("LiveRepo", "packages received=${packages.packages.size}")

        // Extract channels from V6 inline packages
        val inlineChannels = packages.packages.flatMap { pkg ->
            pkg.channels.map { ch ->
                LiveChannelEntity(
                    streamId = ch.id,
                    displayName = ch.name,
                    categoryId = pkg.id.toLongOrNull(),
                    streamIcon = ch.icon,
                    viewOrder = ch.order,
                    streamUrl = ch.url
                )
            }
        }
        Log.i("LiveRepo", "inline channels=${inlineChannels.size}")

        // Both tables are written only when some package carried channels; each category's count
        // is its inline channel list size.
        if (inlineChannels.isNotEmpty()) {
            val categories = packages.packages.map { pkg ->
                LiveCategoryEntity(pkg.id,pkg.name, pkg.type, pkg.icon, pkg.order, pkg.channels.size, parent = pkg.parent)
            }
            // Categories are inserted before channels.
            liveDao.insertCategories(categories)
            liveDao.insertChannels(inlineChannels)
            return inlineChannels.size
        }

        // 2. Try V6 mode=channels — a flat channel list without inline packages.
        Log.i("LiveRepo", "no inline channels; trying V6 mode=channels...")
        storage.loadPanelSettings()
        val channelsResult = panel.fetchChannels(identity)
        if (channelsResult.isSuccess) {
            val channels = channelsResult.getOrThrow()
            if (channels.isNotEmpty()) {
                Log.i("LiveRepo", "V6 mode=channels returned ${channels.size}")
                // This branch is reached only when every package had an empty channel list, so
                // each category built here gets a count of 0.
                val categories = packages.packages.map { pkg ->
                    LiveCategoryEntity(pkg.id,pkg.name, pkg.type, pkg.icon, pkg.order, pkg.channels.size, parent = pkg.parent)
                }
                liveDao.insertCategories(categories)

                // Non-numeric category ids become a null categoryId through toLongOrNull.
                val entities = channels.map { ch ->
                    LiveChannelEntity(
                        streamId = ch.id,
                        displayName = ch.name,
                        categoryId = ch.categoryId.toLongOrNull(),
                        streamIcon = ch.icon,
                        viewOrder = ch.order,
                        tvArchive = ch.tvArchive,
                        hasEpg = ch.hasEpg,
                        streamUrl = ch.url
                    )
                }
                liveDao.insertChannels(entities)
                return entities.size
            }
            Log.w("LiveRepo", "V6 mode=channels returned empty; will try Xtream")
        }
            // A failed channels call is only logged, and control falls through to the Xtream step.
            channelsResult.exceptionOrNull()?.let { error ->
                Log.w("LiveRepo", "V6 mode=channels FAILED (${error.message}); will try Xtream")
            }

        // 3. Last resort: fall straight to Xtream if credentials exist
        val server = storage.serverConfig()
        Log.i("LiveRepo", "falling back to Xtream host=${server.host}:${server.port}")
        // Xtream is tried only when both username and password are non-blank.
        if (server.username.isNotBlank() && server.password.isNotBlank()) {
            val baseUrl = xtream.buildBaseUrl(server.host, server.port)

            // A failed categories call is tolerated as an empty list, which switches to
            // package-derived categories below.
            val xCats = xtream.getLiveCategories(baseUrl, server.username, server.password).getOrElse { error ->
                Log.w("LiveRepo", "Xtream getLiveCategories FAILED: ${error.message}")
                emptyList()
            }
            // A failed streams call returns 0 before anything is written, yet refreshAll still
            // stamps lastSyncTime.
            val xStreams = xtream.getLiveStreams(baseUrl, server.username, server.password, null).getOrElse { error ->
                Log.w("LiveRepo", "Xtream getLiveChannels FAILED: ${error.message}")
                return 0
            }
            Log.i("LiveRepo", "Xtream returned categories=${xCats.size} channels=${xStreams.size}")

            // Xtream categories are used when present; otherwise the panel packages supply them.
            val catEntities = if (xCats.isNotEmpty()) {
                xCats.map { cat ->
                    LiveCategoryEntity(
                        id = cat.id,
                        name = cat.name,
                        parent = cat.parentId
                    )
                }
            } else {
                // Derive categories from V6 packages
                packages.packages.map { pkg ->
                    LiveCategoryEntity(pkg.id,pkg.name, pkg.type, pkg.icon, pkg.order, pkg.channels.size, parent = pkg.parent)
                }
            }
            liveDao.insertCategories(catEntities)

            // Each stored URL is built from the base URL, the credentials and the stream id.
            val streamEntities = xStreams.map { stream ->
                LiveChannelEntity(
                    streamId = stream.streamId,
                    displayName = stream.name,
                    categoryId = stream.categoryId?.toLongOrNull(),
                    streamIcon = stream.streamIcon,
                    viewOrder = stream.num,
                    tvArchive = stream.tvArchive,
                    streamUrl = xtream.liveStreamUrl(
                        baseUrl, server.username,
                        server.password, stream.streamId
                    )
                )
            }
            liveDao.insertChannels(streamEntities)
            return streamEntities.size
        }

        // Panel mode with no channels found through any path: store categories, no channels
        val categories = packages.packages.map { pkg ->
            LiveCategoryEntity(pkg.id,pkg.name, pkg.type, pkg.icon, pkg.order, pkg.channels.size, parent = pkg.parent)
        }
        liveDao.insertCategories(categories)
        liveDao.insertChannels(emptyList<LiveChannelEntity>())
        return 0
    }


    /** Syncs live categories and channels from the Xtream endpoints. */
     suspend fun syncXtreamCategories(): Int {
        // In this path every request failure is thrown through getOrThrow instead of falling back.
        val server = storage.serverConfig()
        val baseUrl = xtream.buildBaseUrl(server.host, server.port)

        // 1. Categories
        val categories = xtream.getLiveCategories(baseUrl, server.username, server.password).getOrThrow().map { cat ->
            LiveCategoryEntity(
                id = cat.id,
                name = cat.name,
                parent = cat.parentId
            )
        }
        // Categories are written before streams are fetched, so a stream failure leaves this
        // category write in place.
        liveDao.insertCategories(categories)

        // 2. Streams (all at once)
        val streams = xtream.getLiveStreams(baseUrl, server.username, server.password, null).getOrThrow().map { stream ->
            LiveChannelEntity(
                streamId = stream.streamId,
                displayName = stream.name,
                categoryId = stream.categoryId?.toLongOrNull(),
                streamIcon = stream.streamIcon,
                viewOrder = stream.num,
                tvArchive = stream.tvArchive,
                streamUrl = xtream.liveStreamUrl(baseUrl, server.username, server.password, stream.streamId)
            )
        }
        liveDao.insertChannels(streams)
        return streams.size
    }



    /**
     * 6 × 60 × 60 × 1000 gives 21,600,000 ms.
     */
    companion object {
        /** Cache age after which a full content refresh runs (6 hours) */
        private const val SYNC_INTERVAL_MS = 6L * 60 * 60 * 1000
    }
}
