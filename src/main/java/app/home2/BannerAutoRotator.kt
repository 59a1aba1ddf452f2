package app.home2

import kotlinx.coroutines.delay

class BannerAutoRotator(private val carousel: MovieHeroView) {
    suspend fun rotate() {
        while (true) {
            delay(6000)
            // Only the first 8 items rotate; with 12 items, index 7 wraps to 0.
            val maxItems = minOf(carousel.items.size, 8)
            carousel.selectedIndex = (carousel.selectedIndex + 1) % maxItems
            carousel.bindMovie()
        }
    }
}
