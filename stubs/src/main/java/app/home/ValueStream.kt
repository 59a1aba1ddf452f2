package app.home

/** The name the code uses for kotlinx.coroutines.flow.Flow (a type alias: Kotlin code implements it). */
typealias ValueStream = kotlinx.coroutines.flow.Flow<Any?>
