package app.movies

import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.ui.widgets.EmptyStateView
import com.selvabex.saas.ui.widgets.SidebarPanelHeader
import kotlinx.coroutines.CoroutineScope

/**
 * The block MoviesFragment launches on its view: while the view is STARTED, LoadScreenCoroutine binds
 * the sidebar and the grid (and again each time it is STARTED anew).
 */
class MoviesStateObserver(
    private val host: MoviesFragment,
    private val categoryAdapter: CategoryAdapter,
    private val header: SidebarPanelHeader,
    private val rvCategories: RecyclerView,
    private val gridAdapter: MovieAdapter,
    private val progressBar: ProgressBar,
    private val emptyState: EmptyStateView,
    private val rvGrid: RecyclerView,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val block = LoadScreenCoroutine(host, categoryAdapter, header, rvCategories, gridAdapter, progressBar, emptyState, rvGrid, null)
        host.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)
    }
}
