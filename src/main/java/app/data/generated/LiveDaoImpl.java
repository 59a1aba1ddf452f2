/*
 * Implements the live-TV DAO over one AppDatabase_Impl. The constructor creates two insert
 * adapters and six mutation statements once, as public fields that LiveDao and the lock tasks read
 * when they run their SQL. The two insert methods wrap the given list in a MultiActionLambda and
 * hand it to RoomDatabaseKt.withTransaction, so the whole list is written in one transaction and
 * the caller suspends through the continuation.
 */
package app.data.generated;

import androidx.room.RoomDatabaseKt;

import com.selvabex.saas.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public final class LiveDaoImpl extends LiveDao {
    public final AppDatabase_Impl database;
    public final MultiEntityInsertAdapter categoryInserter;
    public final MultiEntityInsertAdapter channelInserter;
    public final MutationStatement deleteNonFavoriteChannelsStatement;
    public final MutationStatement favoriteStatement;
    public final MutationStatement channelLockStatement;
    public final MutationStatement categoryLockStatement;
    public final MutationStatement deleteCategoriesStatement;
    public final MutationStatement deleteChannelsStatement;
    /**
     * Each statement and adapter is built once per DAO and reused on every call; they are told
     * apart only by the integer passed with the database.
     */
    public LiveDaoImpl(AppDatabase_Impl appDb) {
        this.database = appDb;
        this.categoryInserter = new MultiEntityInsertAdapter(appDb, 2);
        this.channelInserter = new MultiEntityInsertAdapter(appDb, 1);
        this.deleteNonFavoriteChannelsStatement = new MutationStatement(appDb, 3);
        this.favoriteStatement = new MutationStatement(appDb, 4);
        this.channelLockStatement = new MutationStatement(appDb, 5);
        this.categoryLockStatement = new MutationStatement(appDb, 6);
        this.deleteCategoriesStatement = new MutationStatement(appDb, 7);
        this.deleteChannelsStatement = new MutationStatement(appDb, 8);
    }
    /**
     * The kind passed to MultiActionLambda (0 here, 1 for categories) is all that separates the
     * two inserts; the result is whatever withTransaction returns, which may be the coroutine
     * suspend marker.
     */
    public final Object insertChannels(List data, kotlin.coroutines.Continuation completion) {
        MultiActionLambda block = new MultiActionLambda(this, 0, data);
        return RoomDatabaseKt.withTransaction(this.database, block, completion);
    }
    public final Object insertCategories(List data, kotlin.coroutines.Continuation completion) {
        MultiActionLambda block = new MultiActionLambda(this, 1, data);
        return RoomDatabaseKt.withTransaction(this.database, block, completion);
    }
}
