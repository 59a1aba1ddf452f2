package app.connection;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

/**
 * Adapter: okhttp3.ConnectionPool() as the code builds it (task runner and time unit given; 5 idle
 * connections kept 5 units, the defaults the merged code dropped).
 */
public final class IdleConnectionPool {
    public final ConnectionPool pool;

    public IdleConnectionPool(TaskRunner taskRunner, TimeUnit timeUnit) {
        this.pool = new ConnectionPool(new RealConnectionPool(taskRunner, 5, 5L, timeUnit));
    }
}
