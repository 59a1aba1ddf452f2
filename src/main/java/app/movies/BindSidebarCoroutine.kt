package app.movies

import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.R
import com.selvabex.saas.data.db.entities.MovieCategoryEntity
import com.selvabex.saas.ui.widgets.SidebarPanelHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Keeps the sidebar in step with the categories matching the search, the favourite categories and the
 * selection: the Favorites, Continue and New rows first, then the categories, favourites before the
 * others (each group in stored order), numbered from 1. The header counts the categories shown.
 */
class BindSidebarCoroutine(
    private val host: MoviesFragment,
    private val adapter: CategoryAdapter,
    private val header: SidebarPanelHeader,
    private val rvCategories: RecyclerView,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = host.getViewModel()
        combine(viewModel.visibleCategories, viewModel.favoriteCategories, viewModel.selectedCategory) { categories, favorites, selected ->
            Triple(categories as List<*>, favorites as Set<*>, selected as String?)
        }.collect { (categories, favorites, selected) ->
            val (favorite, other) = categories.map { it as MovieCategoryEntity }.partition { it.id in favorites }
            val rows = listOf(
                CategoryRow("__favorites__", "Favorites", R.drawable.ic_favorite, false, null, false, 0x70),
                CategoryRow("__continue__", "Continue Watching", 0, false, null, false, 0x74),
                CategoryRow("__new__", "New", 0, false, null, false, 0x74),
            ) + (favorite + other).mapIndexed { index, category ->
                CategoryRow(category.id, category.name.orEmpty(), 0, category.id in favorites, index + 1, false, 0x44)
            }
            // Only the first list this view gets moves focus to its first row.
            val firstTime = adapter.currentList.isEmpty()
            adapter.submitList(rows, DefaultSelectionRunnable(firstTime, rvCategories, host, rows, 0))
            adapter.setSelectedKey(selected)
            header.setCount(categories.size)
        }
    }
}
