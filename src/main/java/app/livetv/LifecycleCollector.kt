package app.livetv

import androidx.lifecycle.repeatOnLifecycle

// Run a block bound to the view lifecycle.
suspend fun LiveTvFragment.LifecycleCollector() {
    viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) { }
}
