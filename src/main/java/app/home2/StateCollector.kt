package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.home.PanelEventHandler

class StateCollector(private val fragment: HomeFragment) {
    suspend fun collect() {
        // Collection stops when the view drops below STARTED and restarts on return.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.uiState.collect(PanelEventHandler(fragment))
        }
    }
}
