package app.series

import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.selvabex.saas.ui.widgets.EmptyStateView
import com.selvabex.saas.ui.widgets.SidebarPanelHeader

import app.movies.CategoryAdapter

import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun bindContent(fragment: SeriesFragment, navAdapter: CategoryAdapter, sidebarHeader: SidebarPanelHeader, sidebarList: RecyclerView, listAdapter: ContentAdapter, progressBar: ProgressBar, emptyView: EmptyStateView, recyclerView: RecyclerView) {
    // This suspends while the view's lifecycle runs a collector that holds every view passed in,
    // restarting it each time the view is STARTED again.
    fragment.viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, CollectContentCoroutine(fragment, navAdapter, sidebarHeader, sidebarList, listAdapter, progressBar, emptyView, recyclerView))
}

/** The block run while STARTED: the sidebar and the grid are bound side by side in its scope. */
private class CollectContentCoroutine(
    private val fragment: SeriesFragment,
    private val navAdapter: CategoryAdapter,
    private val sidebarHeader: SidebarPanelHeader,
    private val sidebarList: RecyclerView,
    private val listAdapter: ContentAdapter,
    private val progressBar: ProgressBar,
    private val emptyView: EmptyStateView,
    private val recyclerView: RecyclerView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { loadSidebar(fragment, navAdapter, sidebarHeader, sidebarList) }
        scope.launch { loadList(fragment, listAdapter, progressBar, emptyView, recyclerView) }
    }
}

/** The launch block SeriesFragment starts on its view (the completion argument is not used). */
class BindContentCoroutine(
    private val fragment: SeriesFragment,
    private val navAdapter: CategoryAdapter,
    private val sidebarHeader: SidebarPanelHeader,
    private val sidebarList: RecyclerView,
    private val listAdapter: ContentAdapter,
    private val progressBar: ProgressBar,
    private val emptyView: EmptyStateView,
    private val recyclerView: RecyclerView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        bindContent(fragment, navAdapter, sidebarHeader, sidebarList, listAdapter, progressBar, emptyView, recyclerView)
}
