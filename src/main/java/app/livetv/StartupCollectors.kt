package app.livetv

import androidx.media3.ui.AspectRatioFrameLayout
import app.movies.CategoryAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Every channel (for the search over all of them); an open search is run again. */
class AllChannelsCollector(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.channels.collect {
        fragment.allChannels = it
        if (fragment.channelQuery.isNotEmpty()) fragment.filterChannels()
    }
}

/** The categories with their favourites: the category list. */
class CategoriesCollector(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.categoriesWithFavorites.collect {
        fragment.categories = it.first
        fragment.filterCategories()
    }
}

/** The shown category: its row is marked in the category list. */
class CurrentCategoryCollector(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.currentCategoryId.collect { id ->
        (fragment.categoryList?.adapter as? CategoryAdapter)?.setSelectedKey(id?.toString())
    }
}

/** The live video fit setting: contain, fill or cover as the player view's resize mode (fit, fill, zoom). */
class VideoFitCollector(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.settingsRepository.settingsStateRef
        .map { it.liveVideoFit }.distinctUntilChanged().collect { fit ->
        fragment.resizeMode = when (fit) {
            "fill" -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            "cover" -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        fragment.playerView?.resizeMode = fragment.resizeMode
    }
}
