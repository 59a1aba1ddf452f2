package app.livetv

// Run a block bound to the view lifecycle.
suspend fun LiveTvFragment.LifecycleCollector() {
    androidx.lifecycle.Q_2.h(viewLifecycleOwner) { }
}
