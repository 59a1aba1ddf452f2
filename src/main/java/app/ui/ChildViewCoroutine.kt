/*
 * Yields the view, then all of its descendants if it is a ViewGroup. A group with two children
 * therefore yields three views, root first.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class ChildViewCoroutine internal constructor(private val view: View) {
    suspend operator fun SequenceScope<View>.invoke() {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
