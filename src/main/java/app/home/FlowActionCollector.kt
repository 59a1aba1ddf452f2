/*
 * Routes each value a flow emits to one action picked by kind, with target cast to whatever that
 * action needs. Kind 0 stores one value in a reference and stops the flow. Kind 1 copies panel and
 * server hosts into stored settings, and kind 2 publishes a settings snapshot. Kind 3 drives a
 * counter badge, kind 4 fills the home screen rows and hero banner, and kind 5 refreshes a data
 * store cache. Kinds 6 and 7 run movie and series searches, and any other kind shows a reconnect
 * toast.
 */
package app.home

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.datastore.preferences.core.edit
import com.selvabex.saas.App
import com.selvabex.saas.R
import com.selvabex.saas.ui.shell.MainActivity
import flow.FlowExceptions
import app.home2.BannerAutoRotator
import app.home2.HomeFragment
import app.home2.HomeItemClickHandler
import app.home2.HomeSections
import app.home2.MultiActionClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.movies.MoviesViewModel
import security.KeyHolder
import app.series.SeriesViewModel
import app.settings.SaveServerConfigAction
import app.settings.ServerConfig
import app.settings.SetPanelHostAction
import app.settings.SettingsRepository
import app.settings.Snapshot

/**
 * A collector whose behaviour depends on kind; target must have the type that the matching branch
 * casts it to.
 */
class FlowActionCollector(
    val kind: Int,
    val target: Any
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each instance keeps only kind and target, so one collector always runs the same branch
        // for every value it receives.
        when (kind) {
            0 -> {
                // Keeps the value and aborts the collection
                (target as Ref.ObjectRef<Any?>).element = value
                // The abort exception is built with this collector, so collection stops right
                // after the first value and the reference holds exactly that value.
                throw FlowExceptions.abortFlowException(this)
            }
            // The emitted value is ignored here, and each emission only triggers a fresh
            // comparison of the panel's hosts against the stored settings.
            1 -> syncPanelHosts()
            2 -> {
                val s = value as Snapshot
                val repository = target as SettingsRepository
                // The snapshot is published before the key and loaded steps, so anything reading
                // settingsStateRef already sees it when loaded completes.
                repository.settingsStateRef.value = s
                // The override is trimmed and set only if something is left, so an override made
                // only of spaces leaves KeyHolder.key as it was.
                if (s.xorKeyOverride.isNotEmpty()) {
                    val key = s.xorKeyOverride.trim()
                    if (key.isNotEmpty()) KeyHolder.key = key
                }
                val settingsFlow = repository.loaded
                // loaded completes on the first snapshot only, which resumes anything awaiting the
                // initial load, while later snapshots only update the state.
                if (!settingsFlow.isCompleted) settingsFlow.complete(Unit)
            }
            3 -> {
                val v = (value as Number).toInt()
                val tv = target as TextView
                // A count of zero or less hides the badge. For example, 42 shows "42" and 150
                // shows "99+".
                tv.visibility = if (v > 0) View.VISIBLE else View.GONE
                tv.text = if (v > 99) "99+" else v.toString()
            }
            4 -> {
                val sections = value as HomeSections
                val fragment = target as HomeFragment
                fragment.continueAdapter.submitList(sections.continueWatching)
                fragment.favMoviesAdapter.submitList(sections.favoriteMovies)
                fragment.favSeriesAdapter.submitList(sections.favoriteSeries)
                fragment.newMoviesAdapter.submitList(sections.newMovies)
                fragment.topMoviesAdapter.submitList(sections.topMovies)
                fragment.latestMoviesAdapter.submitList(sections.latestMovies)
                fragment.topSeriesAdapter.submitList(sections.topSeries)
                fragment.latestSeriesAdapter.submitList(sections.latestSeries)

                // Each row is hidden when its list is empty, so rows whose lists came back empty
                // disappear instead of showing blank strips.
                fragment.continueRow.visibility =
                    if (sections.continueWatching.isEmpty()) View.GONE else View.VISIBLE
                fragment.favMoviesRow.visibility =
                    if (sections.favoriteMovies.isEmpty()) View.GONE else View.VISIBLE
                fragment.newMoviesRow.visibility =
                    if (sections.newMovies.isEmpty()) View.GONE else View.VISIBLE
                fragment.topMoviesRow.visibility =
                    if (sections.topMovies.isEmpty()) View.GONE else View.VISIBLE
                fragment.latestMoviesRow.visibility =
                    if (sections.latestMovies.isEmpty()) View.GONE else View.VISIBLE

                // The series divider shows if any one of the three series lists has items, even
                // when the matching rows for the others are hidden.
                val hasSeries = sections.topSeries.isNotEmpty()
                        || sections.latestSeries.isNotEmpty()
                        || sections.favoriteSeries.isNotEmpty()
                fragment.seriesDivider.visibility = if (hasSeries) View.VISIBLE else View.GONE
                fragment.favSeriesRow.visibility =
                    if (sections.favoriteSeries.isEmpty()) View.GONE else View.VISIBLE
                fragment.topSeriesRow.visibility =
                    if (sections.topSeries.isEmpty()) View.GONE else View.VISIBLE
                fragment.latestSeriesRow.visibility =
                    if (sections.latestSeries.isEmpty()) View.GONE else View.VISIBLE

                // The hero banner uses at most the first 8 top movies. For example, 12 top movies
                // give 8 hero items and 8 indicator dots.
                val heroItems = sections.topMovies.take(8)
                if (heroItems.isNotEmpty()) {
                    fragment.heroView.visibility = View.VISIBLE
                    val heroView = fragment.heroView
                    // Handler kinds 3 and 4 are tied to the play and info buttons, which the
                    // listeners below pass as action 0 and action 1.
                    val onPlay = HomeItemClickHandler(fragment, 3)
                    val onInfo = HomeItemClickHandler(fragment, 4)
                    heroView.items = heroItems
                    heroView.selectedIndex = 0
                    // Old dots are removed first, so a new emission replaces the indicator row and
                    // does not add to it.
                    heroView.chipContainer.removeAllViews()
                    val ctx = heroView.context
                    val density = heroView.resources.displayMetrics.density
                    // Dot size and gap are in dp and turned into pixels. At density 2.0 a dot is
                    // 12 px and the gap is 8 px.
                    val dot = (6 * density).toInt()
                    val gap = (4 * density).toInt()
                    // One indicator dot per hero item
                    for (i in heroView.items.indices.take(8)) {
                        val v = View(ctx)
                        val lp = LinearLayout.LayoutParams(dot, dot)
                        lp.marginStart = if (i == 0) 0 else gap
                        v.layoutParams = lp
                        v.background = v.resources.getDrawable(R.drawable.hero_dot_bg, ctx.theme)
                        heroView.chipContainer.addView(v)
                    }
                    // Since selectedIndex was just reset to 0, only the first dot starts selected.
                    for (i in 0 until heroView.chipContainer.childCount) {
                        heroView.chipContainer.getChildAt(i).isSelected = i == heroView.selectedIndex
                    }
                    heroView.bindMovie()
                    heroView.playButton.setOnClickListener(
                        MultiActionClickListener(heroItems, heroView, onPlay, 0)
                    )
                    heroView.infoButton.setOnClickListener(
                        MultiActionClickListener(heroItems, heroView, onInfo, 1)
                    )
                    heroView.playButton.nextFocusRightId = heroView.infoButton.id
                    // Any running rotation job is cancelled before a new one may start, so
                    // repeated emissions never leave two rotators moving the same banner.
                    heroView.pendingRequest?.cancel()
                    // A banner with a single item stays still, because rotation starts only when
                    // there are at least two items.
                    if (heroView.items.size > 1) {
                        heroView.pendingRequest =
                            heroView.scope.launch(block = BannerAutoRotator(heroView, null))
                    }
                } else {
                    fragment.heroView.visibility = View.GONE
                }

                // The loading view is hidden only once some section has content. If every list is
                // empty, it stays visible.
                if (sections.continueWatching.isNotEmpty()
                    || sections.favoriteMovies.isNotEmpty()
                    || sections.favoriteSeries.isNotEmpty()
                    || sections.newMovies.isNotEmpty()
                    || sections.topMovies.isNotEmpty()
                    || sections.latestMovies.isNotEmpty()
                    || sections.topSeries.isNotEmpty()
                    || sections.latestSeries.isNotEmpty()
                ) {
                    fragment.loadingView.visibility = View.GONE
                }
            }
            5 -> {
                val store = target as datastore.DataStoreImpl
                // A fresh read into the cache happens only while the cache has not reached its
                // final state.
                if (store.inMemoryCache.currentState() !is datastore.Final) datastore.DataStoreImpl.readDataAndUpdateCache(store, true)
            }
            // Kinds 6 and 7 both go to search, which branches on kind again: 6 searches movies and
            // 7 falls through to series.
            6 -> search(value as String)
            7 -> search(value as String)
            else -> Toast.makeText(target as MainActivity, "Reconnecting…", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Search for kind 6 (movies) or any other kind (series). A blank query clears the result and
     * skips the loading flag.
     */
    suspend fun search(query: String) {
        when (kind) {
            6 -> {
                val vm = target as MoviesViewModel
                if (query.isBlank()) {
                    vm.searchResults.value = null
                    return
                }
                // The loading flag is raised only for non-blank queries and lowered after the
                // result is handled.
                vm.loading.value = true
                val result = vm.repo.searchMovies(query)
                // On failure the previous result stays and the message is stored; a later success
                // does not clear the error.
                if (result.isSuccess) vm.searchResults.value = result.getOrNull()
                result.exceptionOrNull()?.let { e -> vm.error.value = e.message }
                vm.loading.value = false
            }
            else -> {
                val vm = target as SeriesViewModel
                if (query.isBlank()) {
                    vm.searchResults.value = null
                    return
                }
                vm.loading.value = true
                val result = vm.repo.searchSeries(query)
                // As with movies, a failure keeps the earlier results and stores only the error
                // message.
                if (result.isSuccess) vm.searchResults.value = result.getOrNull()
                result.exceptionOrNull()?.let { e -> vm.error.value = e.message }
                vm.loading.value = false
            }
        }
    }

    /**
     * Each host is written only when the panel reports a non-empty value that differs from the
     * stored one, so an unchanged host triggers no datastore write.
     */
    suspend fun syncPanelHosts() {
        val app = target as App
        val newHost = app.panel.panelHost()
        if (newHost.isNotEmpty() && newHost != app.settings().settingsStateRef.value.panelHost) {
            val settings = app.settings()
            settings.dataStore.edit(SetPanelHostAction(null, newHost) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
        }
        val newUrl = app.panel.serverHost()
        // A new server URL is saved only when a username is already stored, and it keeps the
        // stored port, username and password.
        if (newUrl.isNotEmpty() && newUrl != app.settings().settingsStateRef.value.host) {
            val cfg = app.settings().serverConfig()
            if (cfg.username.isNotEmpty()) {
                val settings = app.settings()
                settings.dataStore.edit(SaveServerConfigAction(null, ServerConfig(newUrl, cfg.port, cfg.username, cfg.password)) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
            }
        }
    }
}
