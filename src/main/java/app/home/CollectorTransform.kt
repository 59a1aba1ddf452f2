package app.home

import kotlinx.coroutines.flow.FlowCollector
import app.movies.GridInputs
import app.movies.SortOrder

/**
 * Wraps a transform in a collector step; kind picks how the incoming value is unpacked and which
 * function type transform is cast to.
 */
class CollectorTransform(
    val transform: Any,
    val kind: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * The one-argument form always uses case 0, so the transform takes the value unchanged.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            // Emits the transformed value
            0 -> collector.emit((transform as suspend (Any?) -> Any?)(value))
            // Cases 1 and 2 unpack the combined values in order and emit the result of the transform
            1 -> {
                // Array slots must match the order of the combined sources; a swapped source makes
                // the casts below throw ClassCastException.
                val array = value as Array<*>
                val filter = array[0] as GridInputs
                val favoriteIds = array[1] as Set<*>
                val history = array[2] as List<*>
                val sort = array[3] as SortOrder
                val loader = transform as suspend (GridInputs, Set<*>, List<*>, SortOrder) -> Any?
                collector.emit(loader(filter, favoriteIds, history, sort))
            }
            else -> {
                // Same ordering rule, but with five slots.
                val array = value as Array<*>
                val movies = array[0] as List<*>
                val series = array[1] as List<*>
                val favoriteMovieIds = array[2] as Set<*>
                val favoriteSeriesIds = array[3] as Set<*>
                val history = array[4] as List<*>
                val combiner = transform as suspend (List<*>, List<*>, Set<*>, Set<*>, List<*>) -> Any?
                collector.emit(combiner(movies, series, favoriteMovieIds, favoriteSeriesIds, history))
            }
        }
    }
}
