package Y

import androidx.datastore.core.DataStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Adapter: androidx.datastore.core.DataStoreImpl (datastore 1.1, internal) under the name the code
 * uses, over a DataStore of this build: i = its in-memory cache (a() = the current state),
 * b(store, requireLock) = readDataAndUpdateCache (reads the current data into the cache; 1.0.0
 * serialises reads itself, so requireLock changes nothing). Kotlin, because b is a suspend function.
 */
class L_2(val store: DataStore<*>) {
    val i = Cache()

    /** DataStoreInMemoryCache: a() = currentState. */
    class Cache {
        @Volatile
        var state: X_2 = Z.INSTANCE

        fun a(): X_2 = state
    }

    companion object {
        @JvmStatic
        suspend fun b(store: L_2, requireLock: Boolean) {
            store.i.state = try {
                c_2(store.store.data.first())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                O_2(e)
            }
        }
    }
}
