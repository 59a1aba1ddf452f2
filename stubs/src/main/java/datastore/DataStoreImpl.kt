package datastore

import androidx.datastore.core.DataStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Adapter: androidx.datastore.core.DataStoreImpl (datastore 1.1, internal) over a DataStore of this
 * build: inMemoryCache is its in-memory cache (currentState() = the current state),
 * readDataAndUpdateCache(store, requireLock) reads the current data into the cache (1.0.0 serialises
 * reads itself, so requireLock changes nothing). Kotlin, because readDataAndUpdateCache is a suspend
 * function.
 */
class DataStoreImpl(val store: DataStore<*>) {
    val inMemoryCache = Cache()

    /** DataStoreInMemoryCache: currentState(). */
    class Cache {
        @Volatile
        var state: State = UnInitialized.INSTANCE

        fun currentState(): State = state
    }

    companion object {
        @JvmStatic
        suspend fun readDataAndUpdateCache(store: DataStoreImpl, requireLock: Boolean) {
            store.inMemoryCache.state = try {
                Data(store.store.data.first())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ReadException(e)
            }
        }
    }
}
