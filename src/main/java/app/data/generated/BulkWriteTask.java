package app.data.generated;

import com.selvabex.saas.data.db.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class BulkWriteTask implements Callable {
    public final int mode;
    public final ChannelRepository repo;
    public final List items;
    @Override public final Object call() {
        switch (mode) {
            case 0: {
                AppDatabase db = repo.database;
                db.b();
                try {
                    repo.channelInserter.insertAll(items);
                    db.p();
                    return c4.k.a;
                } finally {
                    db.i();
                }
            }
            default: {
                AppDatabase db = repo.database;
                db.b();
                try {
                    repo.categoryInserter.insertAll(items);
                    db.p();
                    return c4.k.a;
                } finally {
                    db.i();
                }
            }
        }
    }
    public BulkWriteTask(ChannelRepository repo, List items, int mode) {
        this.mode = mode; this.repo = repo; this.items = items;
    }
}
