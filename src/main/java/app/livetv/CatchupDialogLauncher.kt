package app.livetv

import app.data.generated.MultiActionLambda
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Open the catch-up schedule dialog for the channel.
suspend fun LiveTvFragment.openCatchupDialog(ch: LiveChannelEntity) {
    delay(150)
    val catchupFrag = EpgFragment()
    // Listings are read once when the dialog opens; later changes do not reach it.
    catchupFrag.entries = viewModel.epgListings.value
    // A picked programme plays from the archive (timeshift.php), then the sheet closes.
    catchupFrag.onEntryPicked = MultiActionLambda(this, 2, ch)
    catchupFrag.show(childFragmentManager, "catchup")
}

/** The archive button task. */
class CatchupDialogLauncher(
    private val fragment: LiveTvFragment,
    private val ch: LiveChannelEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.openCatchupDialog(ch)
}
