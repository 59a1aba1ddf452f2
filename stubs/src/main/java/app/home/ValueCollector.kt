package app.home

/** The name the code uses for kotlinx.coroutines.flow.FlowCollector (a type alias: Kotlin code overrides with it). */
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
