package app.settings

import androidx.datastore.preferences.core.Preferences
import app.notifications.NotificationItem
import datastore.Final
import datastore.ReadException
import datastore.State
import datastore.UnInitialized
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow operators that transform each emitted value before passing it on to [delegate].
 *
 * - when mode == 0: maps Preferences to a Snapshot
 * - when mode == 1: counts the items of a NotificationItem list that are not hidden
 * - else: unwraps a DataStore state into its value
 */
internal class DataStoreFlowMapper(
	private val delegate: FlowCollector<Any?>,
	private val mode: Int, // 0, 1 or other
) : FlowCollector<Any?> {
	/**
	 * Each mode assumes a fixed element type; a mismatched value fails the cast with
	 * ClassCastException before anything is emitted.
	 */
	override suspend fun emit(value: Any?) {
		when (mode) {
			0 -> {
				// emitted object is expected to be Preferences
				val prefs: Preferences = value as Preferences
				delegate.emit(Snapshot.of(prefs))
			}

			1 -> {
				// emitted object is expected to be list of categories
				val list: List<NotificationItem> = (value as List<NotificationItem>)
				var count = 0
				for (e in list) {
					if (!e.hidden) {
						// Past Int.MAX_VALUE the counter wraps negative, so the check below throws
						// instead of emitting a wrong count.
						count++
						if (count < 0) throw ArithmeticException("Count overflow has happened.")
					}
				}
				// An empty list, or one where every item is hidden, emits 0.
				delegate.emit(count)
			}

			else -> {
				// expected to be a DataStore State
				when (val x: State = value as State) {
					is ReadException -> {
						// A failed state rethrows its stored throwable into the collector, which
						// ends the flow.
						throw x.readException
					}

					is datastore.Data -> {
						delegate.emit(x.value)
					}

					is Final, is UnInitialized -> {
						// These two states are treated as unreachable at this point.
						throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
					}

					else -> {
						// should not happen
						throw NoWhenBranchMatchedException()
					}
				}
			}
		}
	}
}
