package com.bumptech.glide

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import dagger.hilt.EntryPoints
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Adapter: a bag of two library helpers under one name (neither is Glide):
 * O(db, block) = androidx.room.withTransaction(db, block), the block being a compiled suspend block
 * (a Function1 taking the continuation); u(type, component) = dagger.hilt.EntryPoints.get(component,
 * type). Kotlin, because Kotlin callers call O as a suspend function; Java callers pass the
 * continuation as the third argument.
 */
object d_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun O(db: RoomDatabase, block: Function1<*, *>): Any? =
        db.withTransaction {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                (block as Function1<Any?, Any?>).invoke(continuation)
            }
        }

    @JvmStatic
    fun u(type: Class<*>, component: Any): Any = EntryPoints.get(component, type)
}
