/*
 * Sets one channel's favourite flag in the live table, addressed by its numeric stream id.
 */
package app.livetv

class FavoriteByIdWriter(
    private val viewModel: LiveTvViewModel,
    private val streamId: Long,
    private val isFavorite: Boolean
) {
    suspend fun run() {
        viewModel.repository.liveDao.setFavoriteById(isFavorite, streamId)
    }
}
