/*
 * Toggles a category's lock after the parental PIN check, choosing the opposite of its isLocked
 * flag, and CategoryLockToggler runs this as a coroutine block.
 */
package app.livetv

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LiveTvFragment.toggleCategoryLock(categoryId: String) {
    // Nothing changes or shows unless the PIN check passes.
    if (!checkParentalPin(requireContext(), storage)) return
    // An id missing from the loaded categories ends the call silently, with no toast.
    val category = categories.find { it.id == categoryId } ?: return
    val shouldLock = category.isLocked == 0
    val vm = viewModel
    // The save runs in the view model's own scope and is not awaited, so the toast shows before it
    // finishes.
    vm.viewModelScope.launch { vm.setCategoryLocked(categoryId, shouldLock) }
    val msg = if (shouldLock) "Category locked" else "Category unlocked"
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}

/** The category long-press task ChannelActionHandler launches. */
class CategoryLockToggler(
    private val fragment: LiveTvFragment,
    private val categoryId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.toggleCategoryLock(categoryId)
}
