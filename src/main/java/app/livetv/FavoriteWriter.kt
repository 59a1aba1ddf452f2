/*
 * Sets one channel's favourite flag through the live DAO's setFavorite, addressing it by a string
 * stream id.
 */
package app.livetv

class FavoriteWriter(
    private val viewModel: LiveTvViewModel,
    private val streamId: String,
    private val isFavorite: Boolean
) {
    suspend fun run() {
        viewModel.repository.liveDao.setFavorite(isFavorite, streamId)
    }
}
