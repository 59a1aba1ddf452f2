/*
 * One class plays many unrelated roles, and the integer kind chosen at construction decides which
 * one. The payload holds the object that role works on, and each interface method casts payload to
 * the type its role expects, so calling a method that belongs to another kind throws
 * ClassCastException. Secondary constructors pick the kind and build the payload: a ContentInfo
 * builder (18), a built ContentInfo (19), a thread pool (16), a flow block (4), and others. The
 * companion creates and checks the Room schema, and createTables and validateDatabase must
 * describe the same tables, columns and indexes.
 */
package app.compat

import android.content.ClipData
import android.content.ClipDescription
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContentInfo
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.accessibility.ExtraDataNodeProviderAdapter
import app.accessibility.NodeProviderAdapter
import app.bitmap.LazyDrawableResource
import app.callback.HandlerCallback
import android.view.inputmethod.InputContentInfo as PlatformInputContent
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.selvabex.saas.data.db.AppDatabase
import app.engine.CachedResource
import app.flow.ChannelCollectBlock
import app.flow.CheckedCollector
import app.flow.ScopeContinuation
import app.function.Mapper
import app.flow.ChannelStream
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import app.image.ResourceConverter
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as ChildLayoutParams
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.bumptech.glide.load.Options as LoadOptions
import app.model.SourceValue
import androidx.lifecycle.viewmodel.CreationExtras
import app.parse.InstanceSupplier
import com.google.gson.internal.reflect.ReflectionHelper
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Index as IndexSpec
import app.source.SourceConfig
import app.transform.ValueTransform
import app.content.ContentInfoBuilder
import app.content.ContentDetails
import app.content.ContentItem
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.work.InstrumentedLocatorScopeProvider
import app.work.ScopeListener
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.Optional
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool

/**
 * Shared implementation whose behaviour is selected by [kind]; [payload] holds the wrapped object.
 */
class WrapperHolder(val kind: Int, var payload: Any?) : RoomOpenHelper.Delegate(1),
    ResourceConverter, ValueTransform, OnApplyWindowInsetsListener, Flow<Any?>, ObjectConstructor<Any?>, InstanceSupplier,
    ContentInfoBuilder, ContentDetails, Mapper {

    /**
     * Only valid on a kind 18 holder. The platform builder produces a ContentInfo, which goes
     * through the ContentInfo constructor, so the returned item wraps a new kind 19 holder where
     * clip, flags, source and toString work. Setters must be called before this to show up in the
     * result.
     */
    override fun build(): ContentItem {
        return ContentItem(WrapperHolder((payload as ContentInfo.Builder).build()))
    }

    /**
     * Needs a kind 19 holder; on a kind 18 builder holder the cast fails.
     */
    override fun clip(): ClipData {
        return (payload as ContentInfo).clip
    }

    /**
     * Returns the payload object itself, not a new ContentInfo.
     */
    override fun contentInfo(): ContentInfo {
        return payload as ContentInfo
    }

    /**
     * Always returns null, whatever id is passed.
     */
    fun getItemAt(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Always returns null, whatever focus value is passed.
     */
    fun getHeaderAt(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * A null payload counts as released. A non-null payload that is not a CreationExtras throws on the
     * cast instead of returning false.
     */
    fun isReleased(): Boolean {
        return (payload as CreationExtras?) == null
    }

    /**
     * Always reports the action as not handled, for every id, action and bundle.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Reads the flags from the built ContentInfo, so it needs kind 19.
     */
    override fun flags(): Int {
        return (payload as ContentInfo).flags
    }

    /**
     * Like flags, this reads from the built ContentInfo and needs kind 19.
     */
    override fun source(): Int {
        return (payload as ContentInfo).source
    }

    /**
     * Never consumes or changes the insets. It returns the same object, so views further down see
     * them as they arrived.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only holders whose payload is a CoordinatorLayout can serve as this listener; any other
        // payload throws here.
        val coordinatorLayout = payload as CoordinatorLayout
        // Insets equal to the last ones stored on the layout skip all work, including the relayout
        // below.
        if (coordinatorLayout.lastWindowInsets != insets) {
            // coordinatorLayout.p = insets: mLastInsets is private; CoordinatorLayout's own insets listener stores it
            // A top inset of 0 turns this off, and any positive value such as 24 turns it on.
            val drawStatusBar = insets.getSystemWindowInsetTop() > 0
            // coordinatorLayout.q = drawStatusBar: mDrawStatusBarBackground is private; set by that same listener
            // Drawing is skipped only when there is nothing to draw: no top inset and no
            // background. If either is present, onDraw still runs.
            coordinatorLayout.setWillNotDraw(!drawStatusBar && coordinatorLayout.background == null)
            // Children are checked only while the insets are still unconsumed.
            if (!insets.isConsumed()) {
                val childCount = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val childAt = coordinatorLayout.getChildAt(i)
                    // The walk goes in child index order and stops at the first child that fits
                    // system windows, has a behavior in its CoordinatorLayout params, and sees the
                    // insets as consumed.
                    if (childAt.fitsSystemWindows && (childAt.layoutParams as ChildLayoutParams).behavior != null && insets.isConsumed()) {
                        break
                    }
                }
            }
            // Requests a new layout pass so the layout is measured again with the new insets.
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    /**
     * Writes into the builder payload, so it works only on kind 18 and only before build().
     */
    override fun setFlags(flags: Int) {
        (this.payload as ContentInfo.Builder).setFlags(flags)
    }

    /**
     * A null bundle is passed straight to the builder.
     */
    override fun setExtras(bundle: Bundle?) {
        (this.payload as ContentInfo.Builder).setExtras(bundle)
    }

    /**
     * A null uri is passed on unchanged, like the bundle in setExtras.
     */
    override fun setLinkUri(uri: Uri?) {
        (this.payload as ContentInfo.Builder).setLinkUri(uri)
    }

    /**
     * A null resource returns null without reading payload. Otherwise the resource is wrapped
     * together with the payload Resources. The options argument is not read.
     */
    override fun applyTransform(resource: CachedResource?, options: LoadOptions?): CachedResource? {
        return if (resource == null) null else LazyDrawableResource(this.payload as Resources, resource)
    }

    /**
     * The input must be a SourceValue: any other type, or null, throws at the cast. The wrapped
     * Mapper gives the answer, and a null answer becomes Optional.empty() rather than null.
     */
    override fun findOptional(input: Any?): Any? {
        val value = input as SourceValue
        return Optional.ofNullable(
            (this.payload as Mapper).findOptional(value)
        )
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 4 runs a stored block, and every other kind treats the payload as a ChannelStream.
        when (kind) {
            4 -> {
                // Runs the stored block against a checked collector and releases it afterwards.
                val safeCollector = CheckedCollector(collector, coroutineContext)
                // The finally makes release run whether the block finishes, throws or is
                // cancelled.
                try {
                    @Suppress("UNCHECKED_CAST")
                    val block = payload as suspend (FlowCollector<Any?>) -> Unit
                    block(safeCollector)
                } finally {
                    safeCollector.release()
                }
            }

            else -> {
                // Reached for every kind except 4, so the payload must be a ChannelStream here.
                val channelStream = payload as ChannelStream
                val block = ChannelCollectBlock(channelStream, collector, null)
                // Whatever the start call returns, either a value or the suspension marker,
                // becomes this call's outcome. When it is the marker, collect suspends until the
                // ScopeContinuation resumes the caller.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = ScopeContinuation(continuation, continuation.context)
                    app.flow.Undispatched.startUndispatchedOrReturn(scope, scope, block)
                }
            }
        }
    }

    /**
     * Kind 18: a mutable builder on which setFlags, setExtras, setLinkUri and then build are
     * called.
     */
    constructor(clipData: ClipData, source: Int) :
            this(
                18,
                ContentInfo.Builder(clipData, source)
            )

    /**
     * Kind 19 wraps a finished ContentInfo. build() also goes through this constructor.
     */
    constructor(info: ContentInfo) : this(19, info)

    /**
     * API 25 and above use the platform input content class. Older releases fall back to the
     * legacy one, InputContentInfoCompat.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) : this(
        24,
        if (Build.VERSION.SDK_INT >= 25) PlatformInputContent(contentUri, description, linkUri)
        else InputContentInfoCompat(contentUri, description, linkUri)
    )

    /**
     * Kind 6 keeps the SourceConfig itself as the payload.
     */
    constructor(source: SourceConfig) : this(6, source) {
        Collections.synchronizedMap(HashMap<Any?, Any?>())
    }

    /**
     * Kind 7 keeps the tracker as the payload.
     */
    constructor(tracker: InstrumentedLocatorScopeProvider, listener: ScopeListener) : this(7, tracker)

    /**
     * Kind 16 runs tasks on a pool with no core threads and no real upper limit. The
     * SynchronousQueue hands each task straight to a thread, so three tasks sent at once with no
     * idle thread make three new threads through threadFactory. Threads that stay idle for 60
     * seconds are ended.
     */
    constructor(threadFactory: ThreadFactory) : this(
        16, ThreadPoolExecutor(
            0, Int.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(), threadFactory
        )
    )

    /**
     * Kind 4: collect later runs this block against a checked collector.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(4, block)

    /**
     * Leaves the payload null and skips the per-kind setup that the one-argument constructor does.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * The primary constructor first sets payload to null, and the when below then replaces it
     * based on kind.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {

            // The pool shares the global TaskRunner, and its time unit is minutes.
            12 -> {
                // In OkHttp's pool, the two 5s are the most idle connections kept and how long
                // each may stay idle.
                payload = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
            }

            // Iteration follows insertion order. A duplicate add does not change its place.
            17 -> payload = LinkedHashSet<Any?>()

            // On API 26 and above the adapter that supports extra data is used; API 25, for
            // example, gets the plain adapter. Both receive this holder.
            22 ->
                payload =
                    if (Build.VERSION.SDK_INT >= 26) ExtraDataNodeProviderAdapter(this) else NodeProviderAdapter(this)

            // The payload is a bare Object. A Handler on the main looper is also built here, with
            // a HandlerCallback given 0 and this holder.
            23 -> {
                payload = Any()
                Handler(Looper.getMainLooper(), HandlerCallback(0, this))
            }

            // Starts the counter at zero.
            28 -> payload = AtomicInteger(0)

            else -> {
                // Every kind not listed above gets an empty, unordered HashSet.
                payload = HashSet<Any?>()
            }
        }
    }

    /**
     * Gson calls this to make one new object. Kind 13 allocates without any constructor. Every
     * other kind calls a stored no-argument Constructor.
     */
    override fun construct(): Any? {
        when (kind) {

            13 -> {
                // For kind 13 the payload is the Class to allocate, not a Constructor.
                val rawType = this.payload as Class<*>
                return try {
                    // No constructor runs, so fields keep their JVM defaults, such as 0, false and
                    // null, until Gson fills them.
                    UnsafeAllocator.INSTANCE.newInstance(rawType)
                } catch (e: Exception) {
                    // Any failure is rethrown with the class name and advice on how to register a
                    // way to build the type.
                    throw RuntimeException(
                        "Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    );
                }
            }

            else -> {
                // For other kinds, the payload must be a Constructor that takes no arguments.
                val constructor = this.payload as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e
                    );
                } catch (e: InvocationTargetException) {
                    // The cause here is the exception the constructor itself threw, not the
                    // reflection wrapper around it.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e.cause
                    );
                } catch (e: IllegalAccessException) {
                    // Exceptions not caught above, such as unchecked ones, pass through unchanged.
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    );
                }
            }
        }
    }

    /**
     * Kind 19 shows the wrapped ContentInfo inside "ContentInfoCompat{...}". Other kinds use the
     * superclass text.
     */
    public override fun toString(): String {
        return when (kind) {
            19 -> "ContentInfoCompat{" + (payload as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /** Kind 10: Room's open-helper delegate of the AppDatabase_Impl held in the payload. */
    override fun createAllTables(db: SupportSQLiteDatabase) = createTables(db)

    /**
     * IF EXISTS lets a table that is already missing be skipped without an error. The backticks
     * quote names such as liveCat_table as written.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in AppDatabase.TABLES) db.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    /**
     * Does nothing, so creating a new database has no step beyond createAllTables.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {}

    /**
     * Passes the call to the AppDatabase in the payload, and fails on any other kind.
     */
    override fun onOpen(db: SupportSQLiteDatabase) = (payload as AppDatabase).onOpen(db)

    /**
     * Checks the schema with the companion validator, which stops at the first table that differs.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase) = validateDatabase(db)

    /**
     * State here is static and shared by every holder, whatever its kind.
     */
    companion object {
        // Volatile makes a write from one thread visible to reads on other threads.
        @Volatile
        @JvmField
        var sharedInstance: WrapperHolder? = null

        // Not volatile, unlike sharedInstance, so there is no such visibility promise between
        // threads.
        @JvmField
        var cachedInstance: WrapperHolder? = null

        // Every statement uses IF NOT EXISTS, so running this on a database that already has these
        // tables and indexes leaves them unchanged. Indexes are created right after their table.
        @JvmStatic
        fun createTables(db: SupportSQLiteDatabase) {
            // streamId is the primary key. id is a separate, nullable INTEGER column.
            db.execSQL("CREATE TABLE IF NOT EXISTS `live_table` (`streamId` INTEGER NOT NULL, `id` INTEGER, `streamDisplayName` TEXT, `categoryId` INTEGER, `streamIcon` TEXT, `viewOrder` INTEGER, `tvArchive` INTEGER NOT NULL, `hasEPG` INTEGER NOT NULL, `streamUrl` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`streamId`))")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_live_table_categoryId` ON `live_table` (`categoryId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_live_table_isFavorite` ON `live_table` (`isFavorite`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` TEXT NOT NULL, `categoryName` TEXT, `categoryType` INTEGER, `categoryIcon` TEXT, `viewOrder` TEXT, `chCount` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `parent` INTEGER, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `movie_table` (`id` TEXT NOT NULL, `streamDisplayName` TEXT, `categoryId` TEXT, `streamIcon` TEXT, `backdrop` TEXT, `viewOrder` TEXT, `plot` TEXT, `rating` TEXT, `genre` TEXT, `cast` TEXT, `year` TEXT, `streamUrl` TEXT, `favorite` INTEGER NOT NULL, `addedDate` TEXT, `containerExtension` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_movie_table_categoryId` ON `movie_table` (`categoryId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_movie_table_favorite` ON `movie_table` (`favorite`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `movie_Cat_table` (`catId` TEXT NOT NULL, `catName` TEXT, `catIcon` TEXT, `isLocked` INTEGER NOT NULL, `streamCount` INTEGER NOT NULL, `catOrder` TEXT, `parentId` TEXT, PRIMARY KEY(`catId`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `series_table` (`id` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `catid` TEXT, `iconBig` TEXT, `backdrop` TEXT, `genre` TEXT, `plot` TEXT, `cast` TEXT, `rating` TEXT, `director` TEXT, `releaseDate` TEXT, `viewOrder` TEXT, `favorite` INTEGER NOT NULL, `addedDate` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_series_table_catid` ON `series_table` (`catid`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_series_table_favorite` ON `series_table` (`favorite`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCat_table` (`catId` TEXT NOT NULL, `catName` TEXT, `catIcon` TEXT, `isLocked` INTEGER NOT NULL, `streamCount` INTEGER NOT NULL, `catOrder` TEXT, `parentId` TEXT, PRIMARY KEY(`catId`))")
            // AUTOINCREMENT gives each new row an id larger than any id used before in this table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT, `origin` TEXT, `itemOrder` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL)")
            // Rejects a second row with the same entityId and origin. Both columns are nullable,
            // and SQLite treats NULLs in a unique index as distinct, so two rows with a null
            // origin and the same entityId are both allowed.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_item_settings_table_entityId_origin` ON `item_settings_table` (`entityId`, `origin`)")
            // The primary key spans both columns, and neither may be null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `watch_history_table` (`entityId` TEXT NOT NULL, `origin` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`entityId`, `origin`))")
            // Room keeps its own bookkeeping table next to the app tables.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, overwritten on each run.
            // Room compares this identity hash with the one it expects when it opens the database.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79ca3ccf2049e5819eb7f5cf1b118033')")
        }

        // Tables are checked in a fixed order: live, live categories, movies, movie categories,
        // series, series categories, item settings, watch history. The first difference returns
        // false with an Expected and Found message. True is returned only when all eight match.
        // Every column passes null as its default, matching the missing DEFAULT clauses in
        // createTables.
        @JvmStatic
        fun validateDatabase(db: SupportSQLiteDatabase): ValidationResult {
            // Each map's capacity equals its column count, 11 here. In each Column, the third
            // argument is true exactly for the NOT NULL columns in createTables, and the fourth is
            // the column's position in the primary key (0 means not part of it).
            val liveColumns = HashMap<String, TableInfo.Column>(11)
            // A primary key position of 1 together with notNull true matches the INTEGER NOT NULL
            // streamId key.
            liveColumns.put("streamId", TableInfo.Column("streamId", "INTEGER", true, 1, null, 1))
            liveColumns.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
            liveColumns.put("streamDisplayName", TableInfo.Column("streamDisplayName", "TEXT", false, 0, null, 1))
            // INTEGER here but TEXT in movie_table. Each table is compared with its own map, so
            // the two must not be mixed up.
            liveColumns.put("categoryId", TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1))
            liveColumns.put("streamIcon", TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1))
            liveColumns.put("viewOrder", TableInfo.Column("viewOrder", "INTEGER", false, 0, null, 1))
            liveColumns.put("tvArchive", TableInfo.Column("tvArchive", "INTEGER", true, 0, null, 1))
            liveColumns.put("hasEPG", TableInfo.Column("hasEPG", "INTEGER", true, 0, null, 1))
            liveColumns.put("streamUrl", TableInfo.Column("streamUrl", "TEXT", false, 0, null, 1))
            liveColumns.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
            liveColumns.put("isLocked", TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1))
            // No table in this schema declares a foreign key, so every foreign key set is empty.
            val liveForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            // Both entries are non-unique, single-column, ascending indexes. Their names must
            // match the CREATE INDEX statements in createTables.
            val liveIndices = HashSet<IndexSpec>(2)
            liveIndices.add(IndexSpec(
                "index_live_table_categoryId",
                false,
                Arrays.asList(*arrayOf("categoryId")),
                Arrays.asList(*arrayOf("ASC"))
            )
            )
            liveIndices.add(IndexSpec(
                "index_live_table_isFavorite",
                false,
                Arrays.asList(*arrayOf("isFavorite")),
                Arrays.asList(*arrayOf("ASC"))
            )
            )
            // The expected table description, built from the maps above.
            val liveExpected = TableInfo("live_table", liveColumns, liveForeignKeys, liveIndices)
            // Reads the columns, foreign keys and indexes the database really has for this table.
            val liveFound = TableInfo.read(db, "live_table")
            // On a mismatch the method returns here, so later tables are not checked.
            if (!liveExpected.equals(liveFound)) {
                return ValidationResult(
                    false,
                    "live_table(com.selvabex.saas.data.db.entities.LiveChannelEntity).\n Expected:\n$liveExpected\n Found:\n$liveFound"
                )
            }
            // Eight columns. viewOrder is TEXT here but INTEGER in live_table.
            val liveCatColumns = HashMap<String, TableInfo.Column>(8)
            liveCatColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
            liveCatColumns.put("categoryName", TableInfo.Column("categoryName", "TEXT", false, 0, null, 1))
            liveCatColumns.put("categoryType", TableInfo.Column("categoryType", "INTEGER", false, 0, null, 1))
            liveCatColumns.put("categoryIcon", TableInfo.Column("categoryIcon", "TEXT", false, 0, null, 1))
            liveCatColumns.put("viewOrder", TableInfo.Column("viewOrder", "TEXT", false, 0, null, 1))
            liveCatColumns.put("chCount", TableInfo.Column("chCount", "INTEGER", true, 0, null, 1))
            liveCatColumns.put("isLocked", TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1))
            liveCatColumns.put("parent", TableInfo.Column("parent", "INTEGER", false, 0, null, 1))
            val liveCatForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            // This table has no indexes, so the expected set is empty.
            val liveCatIndices = HashSet<IndexSpec>(0)
            val liveCatExpected = TableInfo("liveCat_table", liveCatColumns, liveCatForeignKeys, liveCatIndices)
            val liveCatFound = TableInfo.read(db, "liveCat_table")
            if (!liveCatExpected.equals(liveCatFound)) {
                return ValidationResult(
                    false,
                    "liveCat_table(com.selvabex.saas.data.db.entities.LiveCategoryEntity).\n Expected:\n$liveCatExpected\n Found:\n$liveCatFound"
                )
            }
            // Fifteen columns, with id as the only key column.
            val movieColumns = HashMap<String, TableInfo.Column>(15)
            movieColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
            movieColumns.put("streamDisplayName", TableInfo.Column("streamDisplayName", "TEXT", false, 0, null, 1))
            movieColumns.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, 1))
            movieColumns.put("streamIcon", TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1))
            movieColumns.put("backdrop", TableInfo.Column("backdrop", "TEXT", false, 0, null, 1))
            movieColumns.put("viewOrder", TableInfo.Column("viewOrder", "TEXT", false, 0, null, 1))
            movieColumns.put("plot", TableInfo.Column("plot", "TEXT", false, 0, null, 1))
            movieColumns.put("rating", TableInfo.Column("rating", "TEXT", false, 0, null, 1))
            movieColumns.put("genre", TableInfo.Column("genre", "TEXT", false, 0, null, 1))
            movieColumns.put("cast", TableInfo.Column("cast", "TEXT", false, 0, null, 1))
            movieColumns.put("year", TableInfo.Column("year", "TEXT", false, 0, null, 1))
            movieColumns.put("streamUrl", TableInfo.Column("streamUrl", "TEXT", false, 0, null, 1))
            // The only NOT NULL column besides the key.
            movieColumns.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, 1))
            movieColumns.put("addedDate", TableInfo.Column("addedDate", "TEXT", false, 0, null, 1))
            movieColumns.put(
                "containerExtension",
                TableInfo.Column("containerExtension", "TEXT", false, 0, null, 1)
            )
            val movieForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            // Two ascending indexes, on categoryId and favorite.
            val movieIndices = HashSet<IndexSpec>(2)
            movieIndices.add(
                IndexSpec(
                    "index_movie_table_categoryId",
                    false,
                    Arrays.asList(*arrayOf("categoryId")),
                    Arrays.asList(*arrayOf("ASC"))
                )
            )
            movieIndices.add(
                IndexSpec(
                    "index_movie_table_favorite",
                    false,
                    Arrays.asList(*arrayOf("favorite")),
                    Arrays.asList(*arrayOf("ASC"))
                )
            )
            // The expected table, built from the fifteen columns and two indexes above.
            val movieExpected = TableInfo("movie_table", movieColumns, movieForeignKeys, movieIndices)
            val movieFound = TableInfo.read(db, "movie_table")
            if (!movieExpected.equals(movieFound)) {
                return ValidationResult(
                    false,
                    "movie_table(com.selvabex.saas.data.db.entities.MovieEntity).\n Expected:\n$movieExpected\n Found:\n$movieFound"
                )
            }
            // Seven columns, keyed on catId.
            val movieCatColumns = HashMap<String, TableInfo.Column>(7)
            movieCatColumns.put("catId", TableInfo.Column("catId", "TEXT", true, 1, null, 1))
            movieCatColumns.put("catName", TableInfo.Column("catName", "TEXT", false, 0, null, 1))
            movieCatColumns.put("catIcon", TableInfo.Column("catIcon", "TEXT", false, 0, null, 1))
            movieCatColumns.put("isLocked", TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1))
            movieCatColumns.put("streamCount", TableInfo.Column("streamCount", "INTEGER", true, 0, null, 1))
            movieCatColumns.put("catOrder", TableInfo.Column("catOrder", "TEXT", false, 0, null, 1))
            movieCatColumns.put("parentId", TableInfo.Column("parentId", "TEXT", false, 0, null, 1))
            val movieCatForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val movieCatIndices = HashSet<IndexSpec>(0)
            // The name keeps its capital C and underscore exactly as createTables writes it.
            val movieCatExpected = TableInfo("movie_Cat_table", movieCatColumns, movieCatForeignKeys, movieCatIndices)
            val movieCatFound = TableInfo.read(db, "movie_Cat_table")
            if (!movieCatExpected.equals(movieCatFound)) {
                return ValidationResult(
                    false,
                    "movie_Cat_table(com.selvabex.saas.data.db.entities.MovieCategoryEntity).\n Expected:\n$movieCatExpected\n Found:\n$movieCatFound"
                )
            }
            // Fifteen columns. The category column is spelled catid here, unlike movie_table's
            // categoryId.
            val seriesColumns = HashMap<String, TableInfo.Column>(15)
            seriesColumns.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
            seriesColumns.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
            seriesColumns.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, 1))
            seriesColumns.put("catid", TableInfo.Column("catid", "TEXT", false, 0, null, 1))
            seriesColumns.put("iconBig", TableInfo.Column("iconBig", "TEXT", false, 0, null, 1))
            seriesColumns.put("backdrop", TableInfo.Column("backdrop", "TEXT", false, 0, null, 1))
            seriesColumns.put("genre", TableInfo.Column("genre", "TEXT", false, 0, null, 1))
            seriesColumns.put("plot", TableInfo.Column("plot", "TEXT", false, 0, null, 1))
            seriesColumns.put("cast", TableInfo.Column("cast", "TEXT", false, 0, null, 1))
            seriesColumns.put("rating", TableInfo.Column("rating", "TEXT", false, 0, null, 1))
            seriesColumns.put("director", TableInfo.Column("director", "TEXT", false, 0, null, 1))
            seriesColumns.put("releaseDate", TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1))
            seriesColumns.put("viewOrder", TableInfo.Column("viewOrder", "TEXT", false, 0, null, 1))
            seriesColumns.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, 1))
            seriesColumns.put("addedDate", TableInfo.Column("addedDate", "TEXT", false, 0, null, 1))
            val seriesForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val seriesIndices = HashSet<IndexSpec>(2)
            // The index column must be the lowercase catid used in the table and in the CREATE
            // INDEX statement.
            seriesIndices.add(
                IndexSpec("index_series_table_catid", false, java.util.Arrays.asList("catid"), java.util.Arrays.asList(
                    *arrayOf<String>("ASC")
                )
                )
            )
            // A non-unique ascending index on favorite, matching the CREATE INDEX in createTables.
            seriesIndices.add(
                IndexSpec(
                    "index_series_table_favorite",
                    false,
                    java.util.Arrays.asList("favorite"),
                    java.util.Arrays.asList(*arrayOf<String>("ASC"))
                )
            )
            val seriesExpected = TableInfo("series_table", seriesColumns, seriesForeignKeys, seriesIndices)
            val seriesFound = TableInfo.read(db, "series_table")
            if (!seriesExpected.equals(seriesFound)) {
                return ValidationResult(
                    false,
                    "series_table(com.selvabex.saas.data.db.entities.SeriesEntity).\n Expected:\n$seriesExpected\n Found:\n$seriesFound"
                )
            }
            // Same columns and types as movie_Cat_table, compared under a different table name.
            val seriesCatColumns = HashMap<String, TableInfo.Column>(7)
            seriesCatColumns.put("catId", TableInfo.Column("catId", "TEXT", true, 1, null, 1))
            seriesCatColumns.put("catName", TableInfo.Column("catName", "TEXT", false, 0, null, 1))
            seriesCatColumns.put("catIcon", TableInfo.Column("catIcon", "TEXT", false, 0, null, 1))
            seriesCatColumns.put("isLocked", TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1))
            seriesCatColumns.put("streamCount", TableInfo.Column("streamCount", "INTEGER", true, 0, null, 1))
            seriesCatColumns.put("catOrder", TableInfo.Column("catOrder", "TEXT", false, 0, null, 1))
            seriesCatColumns.put("parentId", TableInfo.Column("parentId", "TEXT", false, 0, null, 1))
            val seriesCatForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val seriesCatIndices = HashSet<IndexSpec>(0)
            val seriesCatExpected = TableInfo("seriesCat_table", seriesCatColumns, seriesCatForeignKeys, seriesCatIndices)
            val seriesCatFound = TableInfo.read(db, "seriesCat_table")
            if (!seriesCatExpected.equals(seriesCatFound)) {
                return ValidationResult(
                    false,
                    "seriesCat_table(com.selvabex.saas.data.db.entities.SeriesCategoryEntity).\n Expected:\n$seriesCatExpected\n Found:\n$seriesCatFound"
                )
            }
            // Six columns. Only id is part of the primary key.
            val itemSettingsColumns = HashMap<String, TableInfo.Column>(6)
            // notNull true and key position 1 match the id column declared INTEGER PRIMARY KEY
            // AUTOINCREMENT NOT NULL.
            itemSettingsColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
            itemSettingsColumns.put("entityId", TableInfo.Column("entityId", "TEXT", false, 0, null, 1))
            itemSettingsColumns.put("origin", TableInfo.Column("origin", "TEXT", false, 0, null, 1))
            itemSettingsColumns.put("itemOrder", TableInfo.Column("itemOrder", "INTEGER", true, 0, null, 1))
            itemSettingsColumns.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
            itemSettingsColumns.put("isLocked", TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1))
            val itemSettingsForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val itemSettingsIndices = HashSet<IndexSpec>(1)
            // The true flag marks this index as unique, matching CREATE UNIQUE INDEX. Column order
            // matters: entityId first, then origin.
            itemSettingsIndices.add(
                IndexSpec(
                    "index_item_settings_table_entityId_origin",
                    true,
                    java.util.Arrays.asList("entityId", "origin"),
                    java.util.Arrays.asList(
                        *arrayOf<String>("ASC", "ASC")
                    )
                )
            )
            val itemSettingsExpected = TableInfo("item_settings_table", itemSettingsColumns, itemSettingsForeignKeys, itemSettingsIndices)
            val itemSettingsFound = TableInfo.read(db, "item_settings_table")
            if (!itemSettingsExpected.equals(itemSettingsFound)) {
                return ValidationResult(
                    false,
                    "item_settings_table(com.selvabex.saas.data.db.entities.ItemSettingsEntity).\n Expected:\n$itemSettingsExpected\n Found:\n$itemSettingsFound"
                )
            }
            // Five columns, all NOT NULL.
            val watchHistoryColumns = HashMap<String, TableInfo.Column>(5)
            watchHistoryColumns.put("entityId", TableInfo.Column("entityId", "TEXT", true, 1, null, 1))
            // Key position 2 puts origin second after entityId, matching PRIMARY KEY(`entityId`,
            // `origin`). Swapping the positions would make the check fail.
            watchHistoryColumns.put("origin", TableInfo.Column("origin", "TEXT", true, 2, null, 1))
            watchHistoryColumns.put("positionMs", TableInfo.Column("positionMs", "INTEGER", true, 0, null, 1))
            watchHistoryColumns.put("durationMs", TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1))
            watchHistoryColumns.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1))
            val watchHistoryForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val watchHistoryIndices = HashSet<IndexSpec>(0)
            val watchHistoryExpected = TableInfo("watch_history_table", watchHistoryColumns, watchHistoryForeignKeys, watchHistoryIndices)
            val watchHistoryFound = TableInfo.read(db, "watch_history_table")
            // The last table decides the result either way.
            return if (!watchHistoryExpected.equals(watchHistoryFound)) {
                ValidationResult(
                    false,
                    "watch_history_table(com.selvabex.saas.data.db.entities.WatchHistoryEntity).\n Expected:\n$watchHistoryExpected\n Found:\n$watchHistoryFound"
                )
            } else {
                // Every table matched, so the result is valid and has no message.
                ValidationResult(true, null)
            }
        }
    }
}
