package app.livetv

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun LiveTvFragment.CategoryLockToggler(categoryId: String) {
    // Nothing changes or shows unless b_2.H returns true.
    if (!android.support.v4.media.session.b_2.H(requireContext(), storage)) return
    val category = categories.find { it.id == categoryId } ?: return
    // Any nonzero isLocked counts as locked and is unlocked.
    val shouldLock = category.isLocked == 0
    val vm = viewModel
    vm.viewModelScope.launch { vm.setCategoryLocked(categoryId, shouldLock) }
    val msg = if (shouldLock) "Category locked" else "Category unlocked"
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}
