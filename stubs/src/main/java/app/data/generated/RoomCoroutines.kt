package app.data.generated

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Adapter: androidx.room.CoroutinesRoom.execute under the name the code uses, outside a transaction,
 * with the named arguments db, cancellationSignal and task. Kotlin, because its callers call it as a
 * suspend function with named arguments, which a Java method cannot take.
 */
object RoomCoroutines {
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, cancellationSignal: CancellationSignal?, task: Callable<R>): R =
        CoroutinesRoom.execute(db, false, cancellationSignal, task)
}
