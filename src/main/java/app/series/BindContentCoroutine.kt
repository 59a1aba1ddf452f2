package app.series

import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.selvabex.saas.ui.widgets.EmptyStateView
import com.selvabex.saas.ui.widgets.SidebarPanelHeader

import app.navigation.NavigationAdapter

import androidx.lifecycle.repeatOnLifecycle

private suspend fun bindContent(viewModel: BrowseFragment, navAdapter: NavigationAdapter, sidebarHeader: SidebarPanelHeader, sidebarList: RecyclerView, listAdapter: GridAdapter, progressBar: ProgressBar, emptyView: EmptyStateView, recyclerView: RecyclerView) {
    // This suspends while Q_2.h runs with uiState and a collector that holds every view passed in.
    viewModel.uiState().repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, CollectContentCoroutine(viewModel, navAdapter, sidebarHeader, sidebarList, listAdapter, progressBar, emptyView, recyclerView))
}
