package app.data.generated;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvabex.saas.data.db.AppDatabase;
import com.selvabex.saas.data.db.entities.ItemSettingsEntity;
import com.selvabex.saas.data.db.entities.WatchHistoryEntity;

import java.util.concurrent.Callable;
import kotlin.Unit;

/** Generated callable that persists a single entity. */
public final class InsertEntityCallable implements Callable {
    public final Object owner;
    public final Object entity;
    /**
     * kind 0 expects an ItemSettingsDao owner and an ItemSettingsEntity; any other kind
     * expects a WatchHistoryDao owner and a WatchHistoryEntity, or the casts throw ClassCastException.
     */
    public final int kind;

    public InsertEntityCallable(Object owner, Object entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                final dao.ItemSettingsDao source = (dao.ItemSettingsDao) owner;
                final AppDatabase database = source.database;
                // beginTransaction() comes first, setTransactionSuccessful() is reached only when binding and
                // executeInsert() did not throw, and endTransaction() runs on every path, including after an exception.
                database.beginTransaction();
                try {
                    final MultiEntityInsertAdapter insertAdapter = source.insertAdapter;
                    final ItemSettingsEntity entity = (ItemSettingsEntity) this.entity;
                    final SupportSQLiteStatement statement = insertAdapter.acquire();
                    try {
                        insertAdapter.bindEntity(statement, entity);
                        statement.executeInsert();
                    } finally {
                        // The statement is handed back through release before setTransactionSuccessful() is
                        // called, even when binding throws.
                        insertAdapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                final dao.WatchHistoryDao source = (dao.WatchHistoryDao) owner;
                final AppDatabase database = source.database;
                database.beginTransaction();
                try {
                    final MultiEntityInsertAdapter insertAdapter = source.insertAdapter;
                    final WatchHistoryEntity entity = (WatchHistoryEntity) this.entity;
                    final SupportSQLiteStatement statement = insertAdapter.acquire();
                    try {
                        insertAdapter.bindEntity(statement, entity);
                        statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
