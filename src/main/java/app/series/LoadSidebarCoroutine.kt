package app.series

import androidx.recyclerview.widget.RecyclerView

import com.selvabex.saas.R
import com.selvabex.saas.data.db.entities.SeriesCategoryEntity
import com.selvabex.saas.ui.widgets.SidebarPanelHeader

import app.movies.CategoryAdapter
import app.movies.CategoryRow
import app.movies.DefaultSelectionRunnable

import kotlinx.coroutines.flow.combine

internal suspend fun loadSidebar(fragment: SeriesFragment, navAdapter: CategoryAdapter, sidebarHeader: SidebarPanelHeader, sidebarList: RecyclerView) {
    // The navigator is re-rendered whenever the categories, the favourites or the selection
    // change, and not until each has emitted once.
    combine(fragment.viewModel.visibleCategories, fragment.viewModel.favoriteCategories, fragment.viewModel.selectedId) { inputs, favs, _ ->
        Pair(inputs as List<*>, favs as Set<*>)
    }.collect { (inputs, favs) ->
        SidebarBinder.renderNavigator(navAdapter, sidebarHeader, sidebarList, fragment, inputs, favs)
    }
}

internal object SidebarBinder {
    /**
     * The Favorites and New rows come first, then the categories matching the search, favourite
     * categories before the others (each group in stored order), numbered from 1. The header counts
     * the categories shown.
     */
    fun renderNavigator(navAdapter: CategoryAdapter, sidebarHeader: SidebarPanelHeader, sidebarList: RecyclerView, fragment: SeriesFragment, categories: List<*>, favorites: Set<*>) {
        val (favorite, other) = categories.map { it as SeriesCategoryEntity }.partition { it.id in favorites }
        val rows = listOf(
            CategoryRow("__favorites__", "Favorites", R.drawable.ic_favorite, false, null, false, 0x70),
            CategoryRow("__new__", "New", 0, false, null, false, 0x74),
        ) + (favorite + other).mapIndexed { index, category ->
            CategoryRow(category.id, category.name.orEmpty(), 0, category.id in favorites, index + 1, false, 0x44)
        }
        // Only the first list this view gets moves focus to its first row.
        val firstTime = navAdapter.currentList.isEmpty()
        navAdapter.submitList(rows, DefaultSelectionRunnable(firstTime, sidebarList, fragment, rows, 1))
        navAdapter.setSelectedKey(fragment.viewModel.selectedId.value as String?)
        sidebarHeader.setCount(categories.size)
    }
}
