package app.series

import androidx.recyclerview.widget.RecyclerView

import com.selvabex.saas.ui.widgets.SidebarPanelHeader

import app.navigation.NavigationAdapter

import kotlinx.coroutines.flow.combine

private suspend fun loadSidebar(viewModel: BrowseFragment, navAdapter: NavigationAdapter, sidebarHeader: SidebarPanelHeader, sidebarList: RecyclerView) {
    // The navigator is re-rendered whenever either flow emits, and not until both have emitted
    // once.
    combine(viewModel.gridViewModel.gridInputs, viewModel.gridViewModel.favoritesFlow) { inputs, favs ->
        Pair(inputs, favs)
    }.collect { (inputs, favs) ->
        SidebarBinder.renderNavigator(navAdapter, sidebarHeader, sidebarList, viewModel, inputs, favs)
    }
}
