/*
 * Advances the hero carousel by one item every six seconds until its coroutine is cancelled.
 */
package app.home2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BannerAutoRotator(
    private val carousel: MovieHeroView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = rotate()

    suspend fun rotate() {
        while (true) {
            delay(6000)
            val maxItems = minOf(carousel.items.size, 8)
            // Only the first eight items rotate: with ten items at index 7, (7+1)%8 gives 0, so it
            // wraps to the start.
            carousel.selectedIndex = (carousel.selectedIndex + 1) % maxItems
            carousel.bindMovie()
        }
    }
}
