/*
 * Collects the home view model's uiState into a FlowActionCollector holding the fragment,
 * restarting collection each time the fragment's view reaches STARTED.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.home.FlowActionCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StateCollector(
    private val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Each restart reads fragment.viewModel.value again, and the cast throws
        // ClassCastException unless that value is a HomeViewModel.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (fragment.viewModel.value as HomeViewModel).uiState.collect(FlowActionCollector(4, fragment))
        }
    }
}
